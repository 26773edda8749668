/*
 * String constants naming analytics events, pages and entries: optimize and scan actions, click
 * and page names, ad value slots, purchase results and menu items. Their casing varies: some are
 * PascalCase, some lower snake case, and some contain spaces.
 */
package app.core;

public class AnalyticsEvents {
    public static final String OPTIMIZE_NOW = "OptimizeNow";
    public static final String OPTIMIZE_MEMORY = "OptimizeMemory";
    public static final String OPTIMIZE_CAPACITY = "OptimizeCapacity";
    public static final String OPTIMIZE_HUGE_FILES = "OptimizeHugeFiles";
    public static final String OPTIMIZE_DUPLICATE_PHOTO = "OptimizeDuplicatePhoto";
    public static final String SIMILAR_VALUE = "SimilarValue";
    /**
     * The five ad value names differ only in their three-digit suffix, 001 to 005.
     */
    public static final String AD_VALUE_1 = "ad_value_001";
    public static final String AD_VALUE_2 = "ad_value_002";
    public static final String AD_VALUE_3 = "ad_value_003";
    public static final String AD_VALUE_4 = "ad_value_004";
    public static final String AD_VALUE_5 = "ad_value_005";
    public static final String INSTALL_REFERRER = "INSTALL_REFERRER";
    public static final String SUBS_SUCCESS = "Subs_Success";
    public static final String IN_APPS_SUCCESS = "In_Apps_Success";
    /**
     * CLICK and MAIN_CLICK are separate names that differ in case and prefix, so they log as two
     * different events.
     */
    public static final String CLICK = "Click";
    public static final String MAIN_CLICK = "main_click";
    public static final String AD_SHOW = "ad_show";
    public static final String LTV_REVENUE = "LTV_Revenue";
    public static final String NOTIFICATION_SHOW = "notification_show";
    public static final String RECYCLE_CLICK = "recycle_click";
    public static final String CLEAN_CLICK = "clean_click";
    public static final String PROFILE_CLICK = "profile_click";
    public static final String RECYCLE_PAGE = "RecyclePage";
    public static final String CLEAN_PAGE = "CleanPage";
    public static final String CLEAN_RESULT_PAGE = "CleanResultPage";
    public static final String CLEAN_LOCK_NOTIFY = "CleanLockNotify";
    public static final String CLEAN_FUNCTION_SMALL_NOTIFY = "CleanFunctionSmallNotify";
    public static final String CLEAN_FUNCTION_BIG_NOTIFY = "CleanFunctionBigNotify";
    public static final String SCAN_SIMPLE_PHOTO = "ScanSimplePhoto";
    public static final String SCAN_DEEP_PHOTO = "ScanDeepPhoto";
    public static final String SCAN_POWER_PHOTO = "ScanPowerPhoto";
    public static final String SCAN_RECENT_FILE = "ScanRecentFile";
    public static final String SCAN_VIDEO = "ScanVideo";
    public static final String SCAN_AUDIO = "ScanAudio";
    public static final String SCAN_DOCUMENT = "ScanDocument";
    public static final String DEBRIS_REPAIR = "DebrisRepair";
    /**
     * This value and the others with a space are not valid as they stand for
     * Analytics.sanitizeName. Passed through it, the space becomes an underscore, so Recycle bin
     * becomes Recycle_bin and Free App becomes Free_App.
     */
    public static final String RECYCLE_BIN = "Recycle bin";
    public static final String FREE_APP = "Free App";
    public static final String QUIT = "Quit";
    public static final String PERSONAL_PAGE = "Personal page";
}
