/*
 * A Firebase messaging service. On creation it registers a high-importance notification channel on
 * Android O and later, and it requests the current registration token, passing the completed task
 * to checkTask. For each incoming message it reads the notification's title and body when present,
 * and the "message" entry when the data payload is non-empty.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FcmService extends FirebaseMessagingService {
    public static final String TAG = "RemoteFCMService";

    /**
     * Called with the token task once it completes. The exception is fetched only for a task that
     * did not succeed.
     */
    public static void checkTask(Task task) {
        if (!task.isSuccessful()) {
            task.getException();
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        createChannel();
        // The token request is asynchronous, and the listener runs when the task finishes,
        // successfully or not.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> checkTask(task));
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        if (remoteMessage.getNotification() != null) {
            remoteMessage.getNotification().getTitle();
            remoteMessage.getNotification().getBody();

        }
        if (remoteMessage.getData().size() > 0) {
            String message = remoteMessage.getData().get("message");

        }
    }

    @Override
    public void onNewToken(@NonNull String token) {

    }

    public final void createChannel() {
        // NotificationChannel exists only from API 26, so older devices get no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The same string resource supplies both the channel id and its display name.
            final String notification_channel_id = StringUtils.getString(com.obrorix.recovery.R.string.my_fcm_channel, null);
            NotificationChannel channel = new NotificationChannel(
                    StringUtils.getString(com.obrorix.recovery.R.string.my_fcm_channel, null),
                    notification_channel_id,
                    NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
    }

}
