package notification;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

/**
 * Keeps the ongoing notification with its scan shortcuts, and listens for the screen being
 * unlocked (those broadcasts only reach a receiver registered at run time).
 */
public class NotifyService extends Service {
    public final ScreenUnlockReceiver unlockReceiver = new ScreenUnlockReceiver();

    @Override
    public void onCreate() {
        super.onCreate();
        // Goes foreground before anything else, as Android requires soon after a foreground start.
        NotificationHelper.getInstance(this).startForeground(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        // Not exported: the system's unlock and screen-on broadcasts still arrive, but other apps
        // cannot send here.
        ContextCompat.registerReceiver(this, unlockReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the process is killed, the system recreates the service, with a null intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Registered once in onCreate, so it is unregistered once here.
        unregisterReceiver(unlockReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
