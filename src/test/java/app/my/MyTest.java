/*
 * Clicks the rows of the tab found under tag f2, the personal page, the settings screen and the
 * quit progress screen, then reads the intents and services Robolectric recorded. The quit paths
 * are tested through expectExit: a temporary SecurityManager turns System.exit into an exception
 * so the JVM running the tests stays alive, and the previous manager is restored in every case.
 * The Once tag rateTag records whether the app was rated, and it decides whether the rate popup
 * appears again.
 */
package app.my;

import static app.Tests.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obrorix.recovery.R;
import com.obrorix.recovery.popups.PopupRate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

import app.Tests;
import app.activity.MainActivity;
import app.activity.PersonalActivity;
import app.activity.QuitProgressActivity;
import app.activity.SettingsActivity;
import app.recovery.fragment.MyFragment;
import app.recovery.fragment.RecoveryFragment;
import jonathanfinerty.once.Once;
import notification.NotifyService;

@RunWith(RobolectricTestRunner.class)
public class MyTest {

    /**
     * Selecting tabMy and idling lets the fragment be added under tag f2.
     */
    private static MyFragment myTab(MainActivity home) {
        home.bottomBar.setSelectedItemId(R.id.tabMy);
        Tests.idle();
        return (MyFragment) home.getSupportFragmentManager().findFragmentByTag("f2");
    }

    /** The app quits through System.exit; here the exit is stopped and reported instead. */
    private static void expectExit(Runnable action) {
        // Saved so that finally can put it back. If the manager installed here stayed in place,
        // every later exit check would throw.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }

            // Left empty so every other permission check passes, including the setSecurityManager
            // call in finally.
            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            action.run();
            // Reached only when action returns without exiting. fail throws AssertionError, which
            // the SecurityException catch does not take.
            fail("the app did not exit");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(previous);
        }
    }

    private static Intent lastStarted() {
        // Pops the next started intent from the application shadow, so each call reads a new one.
        return shadowOf(Tests.app()).getNextStartedActivity();
    }

    @Test
    public void freeAppOpensTheStorePage() {
        myTab(Robolectric.buildActivity(MainActivity.class).setup().get()).binding.clFreeApp.performClick();
        Intent intent = lastStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void ratingOpensTheStoreAndMarksTheAppRatedSoTheDialogDoesNotComeBack() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyFragment tab = myTab(home);
        tab.binding.clRate.performClick();
        PopupRate rate = popup(home, PopupRate.class);
        // A good rating opens the store page, marks rateTag done and closes the popup. Pressing
        // the rate row again then shows no popup.
        rate.binding.rateGoodLayout.performClick();
        assertEquals(Intent.ACTION_VIEW, lastStarted().getAction());
        assertTrue(Once.beenDone("rateTag"));
        assertNull(popup(home, PopupRate.class));
        tab.binding.clRate.performClick();
        assertNull(popup(home, PopupRate.class));
    }

    @Test
    public void badRatingWritesAMail() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        myTab(home).binding.clRate.performClick();
        popup(home, PopupRate.class).binding.rateBadLayout.performClick();
        // The started intent is a chooser, and the mail intent sits in its EXTRA_INTENT.
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:support@example.com", mail.getDataString());
        // A bad rating leaves the app unmarked as rated.
        assertFalse(Once.beenDone("rateTag"));
    }

    @Test
    public void quitExitsThroughTheRateDialog() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        myTab(home).binding.clQuit.performClick();
        PopupRate rate = popup(home, PopupRate.class);
        // When opened from the quit row, the rate popup shows its quit text. Clicking it must
        // finish the activity and call System.exit.
        assertTrue(rate.binding.quitText.isShown());
        expectExit(rate.binding.quitText::performClick);
        assertTrue(home.isFinishing());
    }

    @Test
    public void personalPageFromTheRecoveryTabOpensSettingsAndRating() {
        Tests.grantStorage();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RecoveryFragment) home.getSupportFragmentManager().findFragmentByTag("f0")).binding.ivMine.performClick();
        PersonalActivity personal = Tests.next(home, PersonalActivity.class).get();
        personal.binding.clSetting.performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(personal).getNextStartedActivity().getComponent().getClassName());
        personal.binding.clRate.performClick();
        assertNotNull(popup(personal, PopupRate.class));
    }

    @Test
    public void settingsDoWhatTheirRowsName() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("1.0", settings.binding.versionText.getText().toString());

        settings.binding.shareLayout.performClick();
        // Sharing also goes through a chooser. The shared text is STORE_URL followed by the
        // package name.
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(SettingsActivity.STORE_URL + settings.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        settings.binding.feedbackLayout.performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:support@example.com", mail.getDataString());

        // The switch starts on. Turning it off must stop NotifyService and turning it on must
        // start it, each read once from the shadow's queues.
        assertTrue(settings.binding.notifySwitch.isChecked());
        settings.binding.notifySwitch.setChecked(false);
        assertEquals(NotifyService.class.getName(), shadowOf(Tests.app()).getNextStoppedService().getComponent().getClassName());
        settings.binding.notifySwitch.setChecked(true);
        assertEquals(NotifyService.class.getName(), shadowOf(Tests.app()).getNextStartedService().getComponent().getClassName());

        settings.binding.backIcon.performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void quitProgressRunsToAHundredAndExits() {
        QuitProgressActivity quit = Robolectric.buildActivity(QuitProgressActivity.class).setup().get();
        quit.binding.btSave.performClick();
        // Runs 101 × 50 = 5,050 ms of looper time. The exit must come within that span, after the
        // text and the bar reach 100.
        expectExit(() -> Tests.idleFor(101 * 50));
        assertEquals("100%", quit.binding.tvProgress.getText().toString());
        assertEquals(100, quit.binding.pgbProgress.getProgress());
    }
}
