/*
 * Builds the app's ongoing foreground notification. startForeground ensures a low-importance
 * channel exists, then buildNotification combines a builder with a custom layout. That layout has
 * four tappable areas, each opening SplashActivity with its own action code in the "action_intent"
 * extra. A single shared instance holds the application context and the NotificationManager.
 */
package notification;

import app.activity.SplashActivity;
import service.ServiceUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.obrorix.recovery.R;

public class NotificationHelper {
    /**
     * Created by getInstance on first use and reused afterwards.
     */
    public static NotificationHelper instance;
    public static final int FOREGROUND_ID = 12;
    public static final String EXTRA_ACTION = "action_intent";
    public static final String CHANNEL_ID = "recycle file";

    /**
     * The application context, so the helper does not keep a reference to whatever context created
     * it.
     */
    public final Context context;
    public NotificationManager manager;

    /**
     * The first caller's context builds the instance, and later contexts are ignored.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    public NotificationHelper(Context context) {
        this.context = context.getApplicationContext();
        manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void startForeground(Service service) {
        // Nothing is posted when ServiceUtils refuses. Otherwise the channel must exist before
        // startForeground posts on it.
        if (ServiceUtils.canStartForeground(service)) {
            createChannel(service);
            service.startForeground(FOREGROUND_ID, buildNotification(service));
        }
    }

    /**
     * Creates the channel only when it does not exist yet, and skips the work below API 26.
     */
    public final void createChannel(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationChannel mChannel = getManager(context).getNotificationChannel(CHANNEL_ID);
        if (mChannel == null) {
            NotificationChannelCompat compat = new NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                    .setName(context.getText(R.string.app_name))
                    .setShowBadge(false).build();
            NotificationManagerCompat.from(context).createNotificationChannel(compat);
        }
    }

    public final Notification buildNotification(Context context) {
        NotificationCompat.Builder builder = createBuilder(context);

        // Set RemoteViews for different notification sizes
        builder.setCustomBigContentView(createRemoteViews(context))
                .setCustomContentView(createRemoteViews(context))
                .setCustomHeadsUpContentView(createRemoteViews(context));

        builder.setOngoing(true); // Make notification uncancellable

        // Build final notification
        return builder.build();
    }

    /**
     * The sound is cleared here. On API 26 and later, the channel's low importance governs
     * alerting.
     */
    public final NotificationCompat.Builder createBuilder(Context context) {
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOnlyAlertOnce(false)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSound(null);
    }

    /**
     * Falls back to a fresh lookup if the field is null, although the constructor already sets it.
     */
    public final NotificationManager getManager(Context context) {
        if (manager == null) {
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    public final RemoteViews createRemoteViews(Context context) {

        // Gives FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE on every API level.
        int pendingFlags = getPendingFlags(PendingIntent.FLAG_UPDATE_CURRENT, false);

        RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.notify_intent_scan);

        // Request codes 1 to 4 match the action codes. Intents that differ only in extras are
        // equal for PendingIntent, so a shared request code would collapse these into one, with
        // the last extra winning.
        remoteViews.setOnClickPendingIntent(R.id.llPhoto, createPendingIntent(1, context, pendingFlags));
        remoteViews.setOnClickPendingIntent(R.id.llVideo, createPendingIntent(2, context, pendingFlags));
        remoteViews.setOnClickPendingIntent(R.id.llDocument, createPendingIntent(3, context, pendingFlags));
        remoteViews.setOnClickPendingIntent(R.id.llRepair, createPendingIntent(4, context, pendingFlags));

        return remoteViews;
    }

    /**
     * Above API 30 the mutable argument chooses FLAG_MUTABLE or FLAG_IMMUTABLE. At API 30 and
     * below, FLAG_IMMUTABLE is added regardless of that argument.
     */
    public int getPendingFlags(int flag, boolean mutable) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            if (mutable) {
                flag |= PendingIntent.FLAG_MUTABLE;
            } else {
                flag |= PendingIntent.FLAG_IMMUTABLE;
            }
        } else {
            flag |= PendingIntent.FLAG_IMMUTABLE;
        }
        return flag;
    }

    public static PendingIntent createPendingIntent(int action, Context context, int flags) {
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK allows launching from a non-activity context. CLEAR_TASK empties the target
        // task first, so SplashActivity starts fresh.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(EXTRA_ACTION, action);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, action, intent, flags);
        return pendingIntent;
    }
}
