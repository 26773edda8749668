/*
 * Reads the ad settings JSON saved under the preference key "ad_json" and parses it with Gson into
 * an AdSlotConfig, passing a built-in Base64-encoded default to getString. Every getter reloads
 * and reparses that text, then returns one entry by index from one of the five lists. No parsed
 * copy is kept between calls, so the next call sees the text written by saveConfig. Callers get
 * null when the text is empty or fails to parse.
 */
package ads.core;

import android.util.Base64;

import com.google.gson.Gson;
import com.obrorix.recovery.myTool.AppPrefs;

import app.core.AppSettings;

/**
 * Helper để đọc và lưu cấu hình quảng cáo
 */
public class AdConfig {

    public static AdSlotConfig loadConfig() {
        // Java evaluates the default argument before getString runs, so the default is decoded on
        // every call, even when "ad_json" is set.
        String configJson = AppPrefs.getInstance().getString("ad_json", new String(Base64.decode("ewogICJjYWNoZV90aW1lIjogMzYwMCwKICAiY2xpY2tfbGltaXQiOiA1LAogICJvcGVuX2FkIjogWwogICAgewogICAgICAiaWQiOiAiY2EtYXBwLXB1Yi03NTk2MjA3MjkxMjY3ODc2LzM5Mzg4ODU1OTQiLAogICAgICAicHJpb3JpdHkiOiAxLAogICAgICAibmFtZSI6ICJvcGVuX3NwbGFzaCIsCiAgICAgICJ0eXBlIjogInR5cGVfb3BlbiIKICAgIH0KICBdLAogICJpbnNlcnRfYWQiOiBbCiAgICB7CiAgICAgICJpZCI6ICJjYS1hcHAtcHViLTc1OTYyMDcyOTEyNjc4NzYvMjk4NjMwMTU0OCIsCiAgICAgICJwcmlvcml0eSI6IDEsCiAgICAgICJuYW1lIjogImluc2VydF9zY2FuX2JhY2siLAogICAgICAidHlwZSI6ICJ0eXBlX2luc2VydCIKICAgIH0sCiAgICB7CiAgICAgICJpZCI6ICJjYS1hcHAtcHViLTc1OTYyMDcyOTEyNjc4NzYvNzQ0OTkwNTEzMyIsCiAgICAgICJwcmlvcml0eSI6IDIsCiAgICAgICJuYW1lIjogImluc2VydF9iYWNrX2V4dHJhIiwKICAgICAgInR5cGUiOiAidHlwZV9pbnNlcnQiCiAgICB9LAogICAgewogICAgICAiaWQiOiAiY2EtYXBwLXB1Yi03NTk2MjA3MjkxMjY3ODc2LzQ4MTI5ODM1NjgiLAogICAgICAicHJpb3JpdHkiOiAzLAogICAgICAibmFtZSI6ICJpbnNlcnRfcHJldmlldyIsCiAgICAgICJ0eXBlIjogInR5cGVfaW5zZXJ0IgogICAgfQogIF0sCiAgIm5hdGl2ZV9hZCI6IFsKICAgIHsKICAgICAgImlkIjogImNhLWFwcC1wdWItNzU5NjIwNzI5MTI2Nzg3Ni8xMzQ0NTExODQwIiwKICAgICAgInByaW9yaXR5IjogMSwKICAgICAgIm5hbWUiOiAibmF0aXZlX21haW4iLAogICAgICAidHlwZSI6ICJ0eXBlX25hdGl2ZSIKICAgIH0sCiAgICB7CiAgICAgICJpZCI6ICJjYS1hcHAtcHViLTc1OTYyMDcyOTEyNjc4NzYvNTA5MjE4NTE2NiIsCiAgICAgICJwcmlvcml0eSI6IDIsCiAgICAgICJuYW1lIjogIm5hdGl2ZV9leHRyYSIsCiAgICAgICJ0eXBlIjogInR5cGVfbmF0aXZlIgogICAgfQogIF0sCiAgInJfaW5zZXJ0X2FkIjogWwogICAgewogICAgICAiaWQiOiAiY2EtYXBwLXB1Yi03NTk2MjA3MjkxMjY3ODc2Lzc0MTI2MzE3MTQiLAogICAgICAicHJpb3JpdHkiOiAxLAogICAgICAibmFtZSI6ICJyX2luc2VydF9jb21tb24iLAogICAgICAidHlwZSI6ICJ0eXBlX3JfaW5zZXJ0IgogICAgfQogIF0sCiAgInJld2FyZF9hZCI6IFsKICAgIHsKICAgICAgImlkIjogImNhLWFwcC1wdWItNzU5NjIwNzI5MTI2Nzg3Ni82NjQ4ODA5NDE4IiwKICAgICAgInByaW9yaXR5IjogMSwKICAgICAgIm5hbWUiOiAicmV3YXJkX2NvbW1vbiIsCiAgICAgICJ0eXBlIjogInR5cGVfcmV3YXJkIgogICAgfQogIF0KfQ==", Base64.DEFAULT)));

        // Empty text returns null without calling Gson.
        if (configJson.isEmpty()) return null;

        try {
            return new Gson().fromJson(configJson, AdSlotConfig.class);
        } catch (Exception e) {
            // Malformed JSON or a value of the wrong type is printed and returned as null, the
            // same result as empty text.
            e.printStackTrace();
            return null;
        }
    }

    public static AdSlotConfig.NativeAdConfig getNativeAdItem(int index) {
        AdSlotConfig cfg = loadConfig();
        if (cfg == null) return null;
        // Only this getter copies cache_time into AppSettings, and only after the config has
        // parsed.
        AppSettings.setAdCacheTime(cfg.getCacheTime());

        // index must be from 0 to size minus one, and the native_ad list must be present, or get
        // throws.
        return cfg.getNativeAd().get(index);
    }

    public static AdSlotConfig.AdSourceEntry getOpenAdItem(int index) {
        AdSlotConfig cfg = loadConfig();
        if (cfg == null) return null;

        // Entries are picked by list position, not by their priority field.
        return cfg.getOpenAd().get(index);
    }

    public static AdSlotConfig.AdSourceItem getInsertAdItem(int index) {
        AdSlotConfig cfg = loadConfig();
        if (cfg == null) return null;

        return cfg.getInsertAd().get(index);
    }

    public static AdSlotConfig.InterstitialAdConfig getRInsertAdItem(int index) {
        AdSlotConfig cfg = loadConfig();
        if (cfg == null) return null;

        return cfg.getRInsertAd().get(index);
    }

    public static AdSlotConfig.RewardAdItem getRewardAdItem(int index) {
        AdSlotConfig cfg = loadConfig();
        if (cfg == null) return null;

        return cfg.getRewardAd().get(index);
    }

    /**
     * The argument is Base64 of the JSON text. It is stored decoded and is not parsed, so bad JSON
     * shows up only as null on the next load.
     */
    public static void saveConfig(String base64Json) {
        byte[] decodedBytes = Base64.decode(base64Json, Base64.DEFAULT);
        AppPrefs.getInstance().putString("ad_json", new String(decodedBytes));
    }
}
