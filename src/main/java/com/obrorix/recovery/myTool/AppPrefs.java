package com.obrorix.recovery.myTool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store over one SharedPreferences file. The application sets it up once at
 * start; after that getInstance() serves every caller.
 */
public class AppPrefs {

    /**
     * Null until init runs. getInstance before that returns null.
     */
    public static AppPrefs instance;
    public final SharedPreferences prefs;

    public AppPrefs(Context context) {
        // The application context keeps the shared instance from holding on to an activity.
        prefs = context.getApplicationContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new AppPrefs(context);
    }

    public static AppPrefs getInstance() {
        return instance;
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        // apply writes to disk in the background; a read right after already sees the new value in
        // memory.
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    /** Doubles are kept as their raw long bits. */
    public double getDouble(String key, double defValue) {
        // The contains check returns defValue for a missing key instead of the bits of 0L, which
        // decode as 0.0. For example, 1.5 is stored as the long 0x3FF8000000000000.
        return prefs.contains(key) ? Double.longBitsToDouble(prefs.getLong(key, 0L)) : defValue;
    }

    public void putDouble(String key, double value) {
        // Raw bits keep every value exactly, NaN payloads included. Read it back only with
        // getDouble.
        prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    /** Set when the repair upload has finished and the repair runs. */
    public boolean isRepairStarted() {
        // Backed by the key "is_upload".
        return prefs.getBoolean("is_upload", false);
    }

    public boolean isRepairCompleted() {
        return prefs.getBoolean("is_repair_completed", false);
    }

    /** Size in bytes of the documents the repair works on. */
    public long getMediaScanSize() {
        return prefs.getLong("media_scan_size", 0L);
    }

    /** Size repaired so far, in the unit of the repair target (KB or MB). */
    public float getRepairDocSize() {
        return prefs.getFloat("repair_doc_size", 0f);
    }
}
