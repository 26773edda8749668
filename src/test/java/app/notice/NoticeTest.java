/*
 * Tests the app's notifications: the ongoing notice that NotifyService posts in the foreground and
 * its four shortcuts, the recover and push notices, the notice raised on unlock with its hour and
 * spacing rules, and FcmService. Shortcut PendingIntents are followed through SplashActivity to
 * MainActivity to see which screen each one opens. Tests that depend on the local hour move the
 * default TimeZone with zoneAt, and restoreZone puts the saved zone back after each test so later
 * tests are not shifted.
 */
package app.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.obrorix.recovery.R;
import com.obrorix.recovery.myTool.LinkOpener;
import com.obrorix.recovery.popups.PopupRepair;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import app.Tests;
import app.activity.MainActivity;
import app.activity.ScanActivity;
import app.activity.SettingsActivity;
import app.activity.SplashActivity;
import app.core.AppSettings;
import notification.FcmService;
import notification.NotificationHelper;
import notification.NotifyService;
import notification.RecoverNotifier;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    /**
     * Captured when the test instance is created, before any test changes the default.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) Tests.app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Opens the app as the shortcut's PendingIntent does and returns the home screen it reaches. */
    private static MainActivity openFrom(PendingIntent shortcut) {
        // The saved intent must target SplashActivity. The splash is built with it, and the looper
        // runs for SPLASH_MILLIS so that it can start MainActivity with the shortcut's extras.
        Intent intent = shadowOf(shortcut).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        Tests.idleFor(SplashActivity.SPLASH_MILLIS);
        return Tests.next(splash, MainActivity.class).get();
    }

    @Test
    public void theStartPostsTheOngoingNoticeWhoseShortcutsOpenTheirScreens() throws Exception {
        Tests.grantStorage();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starting MainActivity must start NotifyService. The service is built from that same
        // intent, so it runs as the app started it.
        Intent started = shadowOf(Tests.app()).getNextStartedService();
        assertEquals(NotifyService.class.getName(), started.getComponent().getClassName());
        NotifyService service = Robolectric.buildService(NotifyService.class, started).create().get();
        Notification ongoing = shadowOf(service).getLastForegroundNotification();
        assertNotNull(ongoing);
        // The foreground notice must carry FLAG_ONGOING_EVENT.
        assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // The RemoteViews are inflated against home so the shortcut ids can be found in them.
        View shortcuts = ongoing.contentView.apply(home, new FrameLayout(home));
        int[] ids = {R.id.llPhoto, R.id.llVideo, R.id.llDocument, R.id.llRepair};
        String[] scans = {"photoEasyMedia", "videoMedia", "documentMedia"};
        // Actions 1 to 3 use ids and scans at index action - 1, and each must start ScanActivity
        // with the photo, video or document model type. Action 4 must instead show the repair
        // popup after idling.
        for (int action = 1; action <= 4; action++) {
            assertNotNull(shortcuts.findViewById(ids[action - 1]));
            MainActivity opened = openFrom(NotificationHelper.createPendingIntent(action, home, PendingIntent.FLAG_IMMUTABLE));
            if (action < 4) {
                Intent scan = shadowOf(opened).getNextStartedActivity();
                assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
                assertEquals(scans[action - 1], scan.getStringExtra(ScanActivity.KEY_MODEL_TYPE));
            } else {
                Tests.idle();
                assertNotNull(Tests.popup(opened, PopupRepair.class));
            }
        }
    }

    @Test
    public void withNotificationsOffNoServiceIsStartedForTheForeground() {
        // With notifications disabled, neither MainActivity's start nor turning the setting back
        // on may start a service.
        shadowOf(notifications()).setNotificationsEnabled(false);
        Robolectric.buildActivity(MainActivity.class).setup();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.binding.notifySwitch.setChecked(false);
        settings.binding.notifySwitch.setChecked(true);
        assertNull(shadowOf(Tests.app()).getNextStartedService());
    }

    @Test
    public void recoverAndPushNoticesPostWithTheirTexts() {
        // showRecoverNotice(null, 3) posts under id nf_restore_protect on MEDIA_CHANNEL_ID with
        // the save-bin message.
        RecoverNotifier.getInstance(Tests.app()).showRecoverNotice(null, 3);
        Notification recover = shadowOf(notifications()).getNotification(R.id.nf_restore_protect);
        View view = recover.contentView.apply(Tests.app(), new FrameLayout(Tests.app()));
        assertEquals(Tests.app().getString(R.string.notify_save_bin), ((TextView) view.findViewById(R.id.notif_msg)).getText().toString());
        assertEquals(RecoverNotifier.MEDIA_CHANNEL_ID, recover.getChannelId());

        // The push notice uses the same id, so it replaces the recover notice. Its message is one
        // of two strings, and either one is accepted.
        RecoverNotifier.getInstance(Tests.app()).showPushNotice();
        Notification push = shadowOf(notifications()).getNotification(R.id.nf_restore_protect);
        String message = ((TextView) push.contentView.apply(Tests.app(), new FrameLayout(Tests.app()))
                .findViewById(R.id.notif_msg)).getText().toString();
        assertTrue(message.equals(Tests.app().getString(R.string.notify_push_msg1))
                || message.equals(Tests.app().getString(R.string.notify_push_msg2)));
    }

    /** A time zone in which it is now the given hour. */
    private static TimeZone zoneAt(int hour) {
        // Builds an offset from the current UTC time. At 09:30 UTC, zoneAt(12) gives (720 - 570) ×
        // 60,000 = +9,000,000 ms, so local time is 12:00, while zoneAt(3) gives -390 minutes.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int minutes = utc.get(Calendar.HOUR_OF_DAY) * 60 + utc.get(Calendar.MINUTE);
        return new SimpleTimeZone((hour * 60 - minutes) * 60_000, "test");
    }

    @Test
    public void unlockPostsTheNoticeWithinTheHoursAndSpacingOnly() {
        AppSettings.setAdSource(true);
        // The service is created first so the broadcasts below reach it. It is destroyed at the
        // end so it does not outlive the test.
        ServiceController<NotifyService> service = Robolectric.buildService(NotifyService.class).create();
        // At local noon an unlock must post the notice and record a lock time.
        TimeZone.setDefault(zoneAt(12));
        Tests.app().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        Tests.idle();
        assertNotNull(shadowOf(notifications()).getNotification(R.id.nf_restore_protect));
        long first = AppSettings.getNotifyLockTime();
        assertTrue(first > 0);

        // The notice is cancelled so a new post would show. A screen-on event right after the
        // first notice must post nothing.
        notifications().cancel(R.id.nf_restore_protect);
        Tests.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        Tests.idle();
        assertNull(shadowOf(notifications()).getNotification(R.id.nf_restore_protect));

        // A lock time eight minutes back leaves the spacing clear, so at 03:00 only the hour can
        // keep the notice away.
        AppSettings.setNotifyLockTime(System.currentTimeMillis() - 8 * 60_000L);
        TimeZone.setDefault(zoneAt(3));
        Tests.app().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        Tests.idle();
        assertNull(shadowOf(notifications()).getNotification(R.id.nf_restore_protect));
        service.destroy();
    }

    @Test
    public void timeWindowRules() {
        Calendar now = Calendar.getInstance();
        Calendar hourAgo = (Calendar) now.clone();
        hourAgo.add(Calendar.HOUR_OF_DAY, -1);
        Calendar inHour = (Calendar) now.clone();
        inHour.add(Calendar.HOUR_OF_DAY, 1);
        // True only when now lies between start and end, and false when the two are swapped.
        assertTrue(LinkOpener.isBetween(hourAgo, inHour));
        assertFalse(LinkOpener.isBetween(inHour, hourAgo));
        // Returns today's date at 06:45:00.
        Calendar at = LinkOpener.getCalendarAt(6, 45, 0);
        assertEquals(6, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, at.get(Calendar.MINUTE));
        assertEquals(now.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        // Exactly seven minutes, 420,000 ms, is not over seven minutes, but one millisecond more
        // is.
        assertTrue(LinkOpener.isOverMinutes(0, 7 * 60_000L + 1, 7));
        assertFalse(LinkOpener.isOverMinutes(0, 7 * 60_000L, 7));
    }

    @Test
    public void fcmServiceMakesItsChannelAndTakesAMessage() {
        FcmService service = Robolectric.buildService(FcmService.class).create().get();
        // The FCM channel must exist right after the service is created.
        assertNotNull(notifications().getNotificationChannel(Tests.app().getString(R.string.my_fcm_channel)));
        // A data message and a new token must both be taken without throwing. Idling then runs
        // anything they post.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("message", "hello").build());
        service.onNewToken("token");
        shadowOf(Looper.getMainLooper()).idle();
        // Play services hands push messages to this receiver, which passes them on to the service
        List<ResolveInfo> receivers = Tests.app().getPackageManager().queryBroadcastReceivers(
                new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(Tests.app().getPackageName()), 0);
        assertEquals("com.google.firebase.iid.FirebaseInstanceIdReceiver", receivers.get(0).activityInfo.name);
    }
}
