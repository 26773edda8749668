/*
 * Checks the launch path under Robolectric: the splash shows the app name, and after SPLASH_MILLIS
 * it starts MainActivity and finishes. The home screen's pager and bottom bar each have three
 * entries, and the bar drives the pager.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.obrorix.recovery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.activity.MainActivity;
import app.activity.SplashActivity;
import app.core.Analytics;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensSplashThenTheHomeScreenWithThreeTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        assertEquals(splash.getString(R.string.app_name), splash.binding.appNameText.getText().toString());
        // the application has set up what every screen uses
        Analytics.getInstance();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_MILLIS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing shows the splash closed itself rather than staying beneath the home screen.
        assertTrue(splash.isFinishing());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The pager adapter and the bottom bar menu must agree on three pages for tab selection to
        // map one to one.
        assertEquals(3, home.pager.getAdapter().getItemCount());
        assertEquals(3, home.bottomBar.getMenu().size());
        // Selecting tabMy must move the pager to index 2, so tabMy is the third page.
        home.bottomBar.setSelectedItemId(R.id.tabMy);
        assertEquals(2, home.pager.getCurrentItem());
    }
}
