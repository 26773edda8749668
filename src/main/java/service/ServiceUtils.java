package service;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class ServiceUtils {

    /** The ongoing notice is only worth a foreground service while notifications can show. */
    public static boolean canStartForeground(Context context) {
        // False when the user has turned off the app's notifications.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
