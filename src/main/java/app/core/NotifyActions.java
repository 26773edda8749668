/*
 * The two action strings that close the lock and function notifications, both under the same
 * package-style prefix.
 */
package app.core;

public class NotifyActions {
    public static final String LOCK_CLOSE_ACTION = "com.recovery.indepth.photo.pro.ACTION_NOTIFY_LOCK_CLOSE";
    public static final String FUNCTION_CLOSE_ACTION = "com.recovery.indepth.photo.pro.ACTION_NOTIFY_FUNCTION_CLOSE";
}
