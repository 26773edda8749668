/*
 * Posts recovery-related notifications on two channels: a maximum-importance media channel for
 * pushes and a low-importance service channel for a foreground service. The constructor prepares
 * two PendingIntents that open SplashActivity and two reusable builders. showRecoverNotice and
 * showPushNotice post under the same id, so each replaces the other. On API 26 and later,
 * createChannels must run before either channel is used. Below API 26, NotificationManagerCompat
 * skips channel creation.
 */
package notification;

import app.activity.SplashActivity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.obrorix.recovery.R;

import java.util.Random;

public class RecoverNotifier{

    public static final String MEDIA_CHANNEL_ID = "c_recover_media";
    public static final String SERVICE_CHANNEL_ID = "c_recover_service";

    /**
     * Resolved once, when the class is first loaded.
     */
    public static final String PUSH_CHANNEL_NAME = StringUtils.getString(R.string.notify_channel_push, null);
    public static final String SERVICE_CHANNEL_NAME =  StringUtils.getString(R.string.notify_channel_service, null);

    public static RecoverNotifier instance;

    public final Context context;
    public final NotificationManager manager;
    /**
     * Shared by every showRecoverNotice call, which overwrites its custom views each time.
     */
    public NotificationCompat.Builder mediaBuilder;

    public NotificationCompat.Builder serviceBuilder;

    /**
     * contentIntent carries action 5 with request code 0. lookIntent carries action 1 with request
     * code nf_restore_protect. The different request codes keep the two PendingIntents apart.
     */
    public PendingIntent contentIntent;
    public PendingIntent lookIntent;

    public static RecoverNotifier getInstance(final Context context){
        if (instance == null){
            instance = new RecoverNotifier(context);
        }
        return instance;
    }

    public RecoverNotifier(final Context context){
        this.context = context.getApplicationContext();
        this.manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Builders and intents are ready before any show method can run.
        initNotifications();
    }

    /**
     * Returns this so the call can be chained after getInstance.
     */
    public RecoverNotifier createChannels(){

        NotificationManagerCompat.from(context).createNotificationChannel(
                new NotificationChannelCompat.Builder(SERVICE_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                        .setName(SERVICE_CHANNEL_NAME)
                        .build());

        NotificationManagerCompat.from(context).createNotificationChannel(
                new NotificationChannelCompat.Builder(MEDIA_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_MAX)
                        .setName(PUSH_CHANNEL_NAME)
                        .build());
        return this;
    }

    public final void initNotifications(){
        Intent intentScan = new Intent(context, SplashActivity.class);
        // With SINGLE_TOP and CLEAR_TOP, an existing SplashActivity is reused and the activities
        // above it are closed, instead of stacking a new copy.
        intentScan.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentScan.putExtra("action_intent", 5);
        // Borrows NotificationHelper's flags, which give FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE.
        contentIntent = PendingIntent.getActivity(context, 0, intentScan, NotificationHelper.getInstance(context).getPendingFlags(PendingIntent.FLAG_UPDATE_CURRENT, false));

        Intent intentLook = new Intent(context, SplashActivity.class);
        intentLook.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentLook.putExtra("action_intent", 1);
        lookIntent = PendingIntent.getActivity(context, R.id.nf_restore_protect, intentLook,
                NotificationHelper.getInstance(context).getPendingFlags(PendingIntent.FLAG_UPDATE_CURRENT, false));

        // Tapping opens contentIntent and dismisses the notification, and every post may alert
        // again.
        mediaBuilder = new NotificationCompat.Builder(context, MEDIA_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_HIGH).setContentIntent(contentIntent)
                .setAutoCancel(true).setOngoing(false).setOnlyAlertOnce(false).setShowWhen(false);

        serviceBuilder = new NotificationCompat.Builder(context, SERVICE_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOngoing(true).setOnlyAlertOnce(true).setShowWhen(false)
                .setContentIntent(contentIntent);
    }

    public void showRecoverNotice(final String url, final int type){

        // The large layout is used only above API 26 and only for types 1 and 2. Example: type 3
        // uses the small layout for both views.
        boolean isBigStyle= Build.VERSION.SDK_INT > Build.VERSION_CODES.O &&
                (type == 1 || type == 2);

        RemoteViews mRemoteViews;

        if(isBigStyle){
            //大视图
            mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_notify_recover_push);
            try {
                // Glide's get() blocks until the image loads and rejects calls from the main
                // thread. Any failure lands in the catch, which hides the image and still posts
                // the notification.
                Bitmap bitmap = Glide.with(context).asBitmap().load(url).submit().get();
                mRemoteViews.setImageViewBitmap(R.id.restore_image, bitmap);
            } catch (Exception e) {
                e.printStackTrace();
                mRemoteViews.setViewVisibility(R.id.restore_image, View.GONE);
            }
        }
        else{
            //小视图
            mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_notify_recover_push_small);
        }

        mRemoteViews.setOnClickPendingIntent(R.id.btn_restore_look, contentIntent);
        mRemoteViews.setImageViewResource(R.id.icon, R.drawable.icon);
        mRemoteViews.setTextViewText(R.id.notif_title, context.getString(R.string.app_name));
        mRemoteViews.setTextViewText(R.id.notif_msg, context.getString(R.string.notify_save_bin));

        // The collapsed view always uses the small layout, with the launcher foreground icon in
        // place of R.drawable.icon.
        RemoteViews littleViews = new RemoteViews(context.getPackageName(), R.layout.layout_notify_recover_push_small);
        littleViews.setOnClickPendingIntent(R.id.btn_restore_look, contentIntent);
        littleViews.setImageViewResource(R.id.icon, R.mipmap.ic_launcher_foreground);
        littleViews.setTextViewText(R.id.notif_title, context.getString(R.string.app_name));
        littleViews.setTextViewText(R.id.notif_msg, context.getString(R.string.notify_save_bin));

        Notification notification = mediaBuilder.setCustomContentView(littleViews).setCustomBigContentView(mRemoteViews).build();
        // Cancelling first drops any earlier notice with this id, such as a push notice, before
        // the new one is posted.
        manager.cancel(R.id.nf_restore_protect);
        manager.notify(R.id.nf_restore_protect, notification);
    }

    /**
     * Shows a push notice on the media channel whose message is one of two strings, each picked
     * with even odds.
     */
    public void showPushNotice(){

        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_notify_recover_push_small);
        mRemoteViews.setOnClickPendingIntent(R.id.btn_restore_look, lookIntent);
        mRemoteViews.setTextViewText(R.id.notif_title, context.getString(R.string.app_name));

        Random random = new Random();
        if(random.nextInt(2) == 0){
            mRemoteViews.setTextViewText(R.id.notif_msg, context.getString(R.string.notify_push_msg1));
        }
        else{
            mRemoteViews.setTextViewText(R.id.notif_msg, context.getString(R.string.notify_push_msg2));
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, MEDIA_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher_foreground)
                .setOngoing(false)
                .setOnlyAlertOnce(false)
                .setShowWhen(false)
                .setContentIntent(lookIntent)
                .setCustomContentView(mRemoteViews)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);
        // The decorated frame is applied only above API 31.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.S){
            builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        }

        Notification notification = builder.build();

        // Shares its id with showRecoverNotice, so the two notices replace each other.
        manager.cancel(R.id.nf_restore_protect);
        manager.notify(R.id.nf_restore_protect, notification);

    }

    public void startForegroundNotice(Service service, CharSequence msg){
        // Reuses serviceBuilder, so each call overwrites the previous content text. The id differs
        // from the push id, so the service notice and push notices coexist.
        Notification notification = serviceBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(StringUtils.getString(R.string.app_name,null))
                .setContentText(msg)
                .build();

        service.startForeground(R.id.nf_restore_protect_service, notification);
    }
}
