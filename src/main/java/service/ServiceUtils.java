package service;

import android.app.Service;

import androidx.core.app.NotificationManagerCompat;

public class ServiceUtils {

    /** The ongoing notice is only worth a foreground service while notifications can show. */
    public static boolean canStartForeground(Service service) {
        return NotificationManagerCompat.from(service).areNotificationsEnabled();
    }
}
