package app.core;

import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.RegexUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Analytics - A utility class for managing Firebase Analytics.
 * This class facilitates easy logging of various events and parameters.
 */
public class Analytics {

    public static final String TAG = "se.c";

    // Singleton instance
    public static volatile Analytics instance;

    // Firebase Analytics instance
    public final FirebaseAnalytics analytics;
    public final Context appContext;

    /**
     * Creates the manager and tags the user with the channel property.
     *
     * @param context The application context.
     */
    public Analytics(Context context) {

        // Keeps the application context so the singleton never holds on to an Activity.
        this.appContext = context.getApplicationContext();
        this.analytics = FirebaseAnalytics.getInstance(appContext);

        // Runs once per created instance, so every user carries the same CHANNEL value.
        analytics.setUserProperty("CHANNEL", "G_Recycle21");
    }

    /**
     * Provides the singleton instance of Analytics.
     * This should be called after initialize(Context) has been called.
     *
     * @return The singleton instance of Analytics.
     * @throws IllegalStateException if initialize(Context) has not been called.
     */
    public static Analytics getInstance() {
        // Callers must run initialize first. Nothing here creates the instance lazily.
        if (instance == null) {
            throw new IllegalStateException("You should Call FirebaseManager.initialize() first.");
        }
        return instance;
    }

    /**
     * Initializes Analytics with the application context.
     * The instance is only created if none exists yet.
     *
     * @param context The application context.
     */
    public static void initialize(Context context) {
        // Later calls are ignored, so the context passed in the first call stays in use.
        if (instance == null) {
            instance = new Analytics(context);
        }
    }

    /**
     * Logs an event with a given name and an optional Bundle of parameters.
     *
     * @param eventName The name of the event to log.
     * @param params    A Bundle containing parameters associated with the event.
     */
    public void logEvent(String eventName, Bundle params) {
        // Any exception is swallowed and the event is dropped, so logging failures never reach
        // callers.
        try {
            final String sanitizedEventName = sanitizeName(eventName); // 名称清洗
            analytics.logEvent(sanitizedEventName, params);
        } catch (Exception e) {
        }
    }

    /**
     * name-value 简单事件 name 为事件，value 为值
     */
    public void logEventWithValue(String name, String value) {
        // The event name is reused as the parameter key, and the value is sanitized as well. There
        // is no try block here, so exceptions reach the caller.
        final Bundle params = new Bundle();
        final String sanitizedName = sanitizeName(name);      // 名称清洗
        params.putString(sanitizedName, sanitizeName(value)); // 值也要清洗
        analytics.logEvent(sanitizedName, params);
    }

    /**
     * 简单事件 name 为事件，paramName 为参数名，value 为值
     */
    public void logEventWithParam(String name, String paramName, String value) {
        final Bundle params = new Bundle();
        final String sanitizedName = sanitizeName(name);            // 名称清洗
        // Only the parameter name is sanitized. The value is passed unchanged.
        params.putString(sanitizeName(paramName), value);
        analytics.logEvent(sanitizedName, params);
    }

    /**
     * 清洗字符串，去除非法字符
     */
    public final String sanitizeName(String text) {
        // 只保留字母、数字和下划线
        return RegexUtils.getReplaceAll(text, "[^a-zA-Z0-9_]", "_");
    }
}
