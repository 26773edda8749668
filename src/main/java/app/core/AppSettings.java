/*
 * App-wide constants plus static getter and setter pairs over AppPrefs. Each pair reads and writes
 * one key, and the getter returns a default when the key is absent. getCachePercent and
 * getHugeFileValue store a random value on first use, so later calls return the same number.
 * mediaScanSize lives only in a static field until resetMediaScanSize writes it to prefs.
 */
package app.core;

import com.blankj.utilcode.util.PathUtils;
import com.obrorix.recovery.myTool.AppPrefs;

import java.util.Random;

public class AppSettings {
    // File sizes in bytes
    public static final int KB = 1024;
    public static final String APP_NAME = "InDepth Recovery";
    /**
     * The (long) cast makes the product long: 100 * 1024 * 1024 is 104,857,600 bytes.
     */
    public static final long MIN_HUGE_FILE_SIZE = 100 * (long) KB * KB; // 100 MB
    /**
     * 1536 * 1024 * 1024 is 1,610,612,736 bytes. Together with MIN_HUGE_FILE_SIZE it bounds the
     * value seeded by getHugeFileValue.
     */
    public static final long MAX_HUGE_FILE_SIZE = 1536 * (long) KB * KB; // 1.5 GB
    public static final String DEFAULT_IN_APP_PRICE = "$7.99";
    public static final String DEFAULT_SUBS_PRICE = "$5.99";
    /**
     * Read once, when the class is first loaded.
     */
    public static final String EXTERNAL_STORAGE_PATH = PathUtils.getExternalStoragePath();
    /**
     * Held in memory only; setMediaScanSize changes it without touching prefs.
     */
    public static long mediaScanSize;

    public static int getAdCacheTime() {
        // Returns 3600 when no cache time has been stored.
        return AppPrefs.getInstance().getInt("ad_cache_time", 3600);
    }

    public static void setAdCacheTime(int adCacheTime) {
        AppPrefs.getInstance().putInt("ad_cache_time", adCacheTime);
    }

    public static long getAdLoadTime(String adId) {
        // The key is the ad id plus _load_time, so an id of banner reads banner_load_time. A
        // result of 0 means no load time was saved.
        return AppPrefs.getInstance().getLong(adId + "_load_time", 0L);
    }

    public static void saveAdLoadTime(String adId) {
        // Stores the current wall clock time in milliseconds under the same per-ad key that
        // getAdLoadTime reads.
        AppPrefs.getInstance().putLong(adId + "_load_time", System.currentTimeMillis());
    }

    public static boolean isAdSource() {
        return AppPrefs.getInstance().getBoolean("IS_AD_SOURCE", false);
    }

    public static void setAdSource(boolean isAdSource) {
        AppPrefs.getInstance().putBoolean("IS_AD_SOURCE", isAdSource);
    }

    public static int getCacheCount() {
        return AppPrefs.getInstance().getInt("CACHE_COUNT", 0);
    }

    public static void setCacheCount(int cacheCount) {
        AppPrefs.getInstance().putInt("CACHE_COUNT", cacheCount);
    }

    public static int getCachePercent() {
        // -1 marks an unset value. The first call stores a random percent once, and after that the
        // stored one is returned unchanged. The result is read back from prefs rather than taken
        // from the value just set.
        if (AppPrefs.getInstance().getInt("CACHE_PERCENT", -1) == -1) {
            setCachePercent(83 + new Random().nextInt(10)); // 83 - 92
        }
        return AppPrefs.getInstance().getInt("CACHE_PERCENT", -1);
    }

    public static void setCachePercent(int cachePercent) {
        AppPrefs.getInstance().putInt("CACHE_PERCENT", cachePercent);
    }

    public static int getCapacityCount() {
        return AppPrefs.getInstance().getInt("CAPACITY_COUNT", 0);
    }

    public static void setCapacityCount(int capacityCount) {
        AppPrefs.getInstance().putInt("CAPACITY_COUNT", capacityCount);
    }

    public static String getCurrencyCode() {
        return AppPrefs.getInstance().getString("CURRENCY_CODE", "");
    }

    public static void setCurrencyCode(String currencyCode) {
        AppPrefs.getInstance().putString("CURRENCY_CODE", currencyCode);
    }

    public static int getHugeFileCount() {
        return AppPrefs.getInstance().getInt("HUGE_FILE_COUNT", 0);
    }

    public static void setHugeFileCount(int hugeFileCount) {
        AppPrefs.getInstance().putInt("HUGE_FILE_COUNT", hugeFileCount);
    }

    public static long getHugeFileValue() {
        if (AppPrefs.getInstance().getLong("HUGE_FILE_VALUE", -1) == -1) {
            // MAX minus MIN plus 1 is 1,505,755,137, and nextDouble is below 1. The offset is
            // therefore 0 to 1,505,755,136, and the stored sum never goes past MAX_HUGE_FILE_SIZE.
            long rValue = (long) (new Random().nextDouble() * (MAX_HUGE_FILE_SIZE - MIN_HUGE_FILE_SIZE + 1));
            setHugeFileValue(MIN_HUGE_FILE_SIZE + rValue); // 100M - 1.5G
        }
        return AppPrefs.getInstance().getLong("HUGE_FILE_VALUE", -1);
    }

    public static void setHugeFileValue(long hugeFileValue) {
        AppPrefs.getInstance().putLong("HUGE_FILE_VALUE", hugeFileValue);
    }

    public static String getInAppFormatPrice() {
        // Falls back to DEFAULT_IN_APP_PRICE until a formatted price is stored.
        return AppPrefs.getInstance().getString("IN_APP_FORMAT_PRICE", DEFAULT_IN_APP_PRICE);
    }

    public static void setInAppFormatPrice(String inAppFormatPrice) {
        AppPrefs.getInstance().putString("IN_APP_FORMAT_PRICE", inAppFormatPrice);
    }

    public static long getInAppLongPrice() {
        // 0 means no numeric price has been stored.
        return AppPrefs.getInstance().getLong("IN_APP_LONG_PRICE", 0);
    }

    public static void setInAppLongPrice(long inAppLongPrice) {
        AppPrefs.getInstance().putLong("IN_APP_LONG_PRICE", inAppLongPrice);
    }

    public static boolean isInAppsState() {
        return AppPrefs.getInstance().getBoolean("IS_IN_APPS_STATE", false);
    }

    public static void setInAppsState(boolean isInAppsState) {
        AppPrefs.getInstance().putBoolean("IS_IN_APPS_STATE", isInAppsState);
    }

    public static boolean isJunkValueCleared() {
        // Defaults to true when unset, unlike the ad source, in-app and subscription flags, which
        // default to false.
        return AppPrefs.getInstance().getBoolean("IS_JUNK_VALUE_CLEARED", true);
    }

    public static void setJunkValueCleared(boolean isJunkValueCleared) {
        AppPrefs.getInstance().putBoolean("IS_JUNK_VALUE_CLEARED", isJunkValueCleared);
    }

    public static long getJunkValueTime() {
        return AppPrefs.getInstance().getLong("JUNK_VALUE_TIME", 0);
    }

    public static void saveJunkValueTime() {
        AppPrefs.getInstance().putLong("JUNK_VALUE_TIME", System.currentTimeMillis());
    }

    public static long getNotifyLockTime() {
        return AppPrefs.getInstance().getLong("NOTIFY_LOCK_TIME", 0);
    }

    public static void setNotifyLockTime(long notifyLockTime) {
        AppPrefs.getInstance().putLong("NOTIFY_LOCK_TIME", notifyLockTime);
    }

    public static void setMediaScanSize(long mediaScanSize) {
        // Updates only the static field; resetMediaScanSize is what writes it to prefs.
        AppSettings.mediaScanSize = mediaScanSize;
    }


    public static String getSimCode() {
        return AppPrefs.getInstance().getString("sim_code", "");
    }

    public static void setSimCode(String simCode) {
        AppPrefs.getInstance().putString("sim_code", simCode);
    }

    public static String getSubsFormatPrice() {
        // Falls back to DEFAULT_SUBS_PRICE until a formatted price is stored.
        return AppPrefs.getInstance().getString("SUBS_FORMAT_PRICE", DEFAULT_SUBS_PRICE);
    }

    public static void setSubsFormatPrice(String subsFormatPrice) {
        AppPrefs.getInstance().putString("SUBS_FORMAT_PRICE", subsFormatPrice);
    }

    public static long getSubsLongPrice() {
        return AppPrefs.getInstance().getLong("SUBS_LONG_PRICE", 0);
    }

    public static void setSubsLongPrice(long subsLongPrice) {
        AppPrefs.getInstance().putLong("SUBS_LONG_PRICE", subsLongPrice);
    }

    public static long getFreeSubsStartTime() {
        return AppPrefs.getInstance().getLong("FREE_SUBS_START_TIME", 0);
    }

    public static void saveFreeSubsStartTime() {
        AppPrefs.getInstance().putLong("FREE_SUBS_START_TIME", System.currentTimeMillis());
    }

    public static boolean isSubsState() {
        return AppPrefs.getInstance().getBoolean("IS_SUBS_STATE", false);
    }

    public static void setSubsState(boolean isSubsState) {
        AppPrefs.getInstance().putBoolean("IS_SUBS_STATE", isSubsState);
    }

    public static boolean isUmpConsentState() {
        // Defaults to true when no consent state has been stored.
        return AppPrefs.getInstance().getBoolean("UMP_CONSENT_STATE", true);
    }

    public static void setUmpConsentState(boolean ump_consent_state) {
        AppPrefs.getInstance().putBoolean("UMP_CONSENT_STATE", ump_consent_state);
    }

    public static void resetMediaScanSize() {
        // Writes the in-memory mediaScanSize under media_scan_size without clearing the field.
        AppPrefs.getInstance().putLong("media_scan_size", mediaScanSize);
    }
}
