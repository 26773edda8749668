/*
 * String keys: tags such as clickTag and introTag, state names such as REFERRER_STATE, one name
 * per kind of media, and further names such as SCAN_COUNT_CHANGE and BC_START_REPAIR.
 */
package app.core;

public class ExtraKeys {


    public static final String CLICK_TAG = "clickTag";
    public static final String RATE_TAG = "rateTag";
    public static final String REC_FIRST_IMAGE = "recFirstImage";
    public static final String REC_FIRST_VIDEO = "recFirstVideo";
    public static final String INTRO_TAG = "introTag";

    public static final String REFERRER_STATE = "REFERRER_STATE";
    public static final String RECOVER_RATE_KEY = "RECOVER_RATE";
    public static final String RECOVER_RATE_ALT_KEY = "RECOVER_RATE";
    // File types
    public static final String PHOTO_EASY_MEDIA = "photoEasyMedia";
    /**
     * Each media key names one kind of media: easy, thorough and power photos, then video,
     * document, audio and recent.
     */
    public static final String PHOTO_THOROUGH_MEDIA = "photoThoroughMedia";
    public static final String PHOTO_POWER_MEDIA = "photoPowerMedia";
    public static final String VIDEO_MEDIA = "videoMedia";
    public static final String DOCUMENT_MEDIA = "documentMedia";
    public static final String AUDIO_MEDIA = "audioMedia";
    public static final String RECENT_MEDIA = "recentMedia";
    /**
     * The string value is the key itself, so changing a value changes what every reader and writer
     * of that key must match.
     */
    public static final String RECYCLEBIN_ITEM_CHANGE = "recyclebin_item_change";
    public static final String SCAN_COUNT_CHANGE = "SCAN_COUNT_CHANGE";
    public static final String PRELOAD_REC_AD = "PRELOAD_REC_AD";
    public static final String BC_START_REPAIR = "BC_START_REPAIR";
    public static final String BC_UPDATE_REPAIR = "BC_UPDATE_REPAIR";
    public static final String TEST_SUBS = "test_subs";
    public static final String SPACE_UNLOCK = "space_unlock";
}
