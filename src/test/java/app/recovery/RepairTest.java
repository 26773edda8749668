/*
 * Robolectric tests of the repair flow started from the recovery tab, which moves through popups
 * for start, upload, progress and completion and keeps its state in AppPrefs. Each test grants
 * storage, opens MainActivity and takes the recovery fragment by its tag f0. Time is moved on with
 * Tests.idleFor and Tests.pause. Some steps are set up by writing the preference keys the flow
 * reads, such as repair_doc_size, media_scan_size and is_upload.
 */
package app.recovery;

import static app.Tests.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obrorix.recovery.R;
import com.obrorix.recovery.myTool.AppPrefs;
import com.obrorix.recovery.popups.PopupRepair;
import com.obrorix.recovery.popups.PopupRepairUploadCompleted;
import com.obrorix.recovery.popups.PopupRepairUploading;
import com.obrorix.recovery.popups.PopupRepairing;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.Tests;
import app.activity.MainActivity;
import app.recovery.fragment.RecoveryFragment;

@RunWith(RobolectricTestRunner.class)
public class RepairTest {
    private MainActivity home;
    private RecoveryFragment tab;
    private AppPrefs prefs;

    @Before
    public void openRecoveryTab() {
        Tests.grantStorage();
        prefs = AppPrefs.getInstance();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab = (RecoveryFragment) home.getSupportFragmentManager().findFragmentByTag("f0");
    }

    @Test
    public void repairWalksStartUploadAndProgressToItsEnd() {
        tab.binding.debrisRepair.performClick();
        popup(home, PopupRepair.class).binding.tvUpload.performClick();
        assertNotNull(popup(home, PopupRepairUploading.class));
        // Idling 8 × 1800 ms carries the upload to its end; the stored scan size must then lie
        // between 1.5 GB and 2.5 GB in bytes.
        Tests.idleFor(8 * 1800);
        assertTrue(prefs.isRepairStarted());
        long bytes = prefs.getMediaScanSize();
        assertTrue(bytes >= 1536L * 1024 * 1024 && bytes <= 2560L * 1024 * 1024);

        popup(home, PopupRepairUploadCompleted.class).findViewById(R.id.tvView).performClick();
        PopupRepairing repairing = popup(home, PopupRepairing.class);
        String before = repairing.binding.tvRecovered.getText().toString();
        Tests.idleFor(6000);
        assertNotEquals(before, repairing.binding.tvRecovered.getText().toString());
        // tvRepairSize shows the target in whole megabytes; for example, 2147483648 bytes gives
        // 2048.0 and prints 2048MB.
        assertEquals(String.format("%.0fMB", bytes / (1024f * 1024)), repairing.binding.tvRepairSize.getText().toString());

        // the last step reaches the target
        prefs.putFloat("repair_doc_size", bytes / (1024f * 1024) - 0.001f);
        // The wait covers the next progress step, after which the completed flag is set and the
        // title shows content_repair_success.
        Tests.idleFor(3000 + 2000);
        assertTrue(prefs.isRepairCompleted());
        assertEquals(home.getString(R.string.content_repair_success), repairing.binding.tvTitle.getText().toString());
    }

    /** Presses speed-up in the repair dialog and returns what it added to the repaired size. */
    private float speedUp(PopupRepairing repairing) {
        Tests.pause(550);
        float size = prefs.getRepairDocSize();
        repairing.binding.tvAccelerate.performClick();
        Tests.idle();
        // Returns the size added by one press: 50 while under the daily limit, 0 once the press is
        // refused.
        return prefs.getRepairDocSize() - size;
    }

    /**
     * The upload is marked done with a 2048 MB target, so the click opens PopupRepairing directly.
     * Each of the MAX_DAILY_SPEED presses adds 50, and the next adds 0 and shows the limit toast.
     */
    @Test
    public void speedUpAddsAfterTheRewardedAdAndIsRefusedPastTheDailyLimitUntilTheNextDay() {
        prefs.putBoolean("is_upload", true);
        prefs.putLong("media_scan_size", 2048L * 1024 * 1024);
        tab.binding.debrisRepair.performClick();
        PopupRepairing repairing = popup(home, PopupRepairing.class);
        Tests.idle();
        for (int i = 1; i <= PopupRepairing.MAX_DAILY_SPEED; i++) {
            assertEquals(50, speedUp(repairing), 0.01);
        }
        assertEquals(0, speedUp(repairing), 0.01);
        assertEquals(home.getString(R.string.msg_speed_repair_limit), Tests.toast());
        repairing.dismiss();
        Tests.idle();

        // a day later, the day the dialog stored on its first open is yesterday
        long day = prefs.getLong(PopupRepairing.REPAIR_CLICK_TIME_KEY, 0);
        assertTrue(day > 0);
        // Moving the stored value back by 86,400,000 ms, one day, makes the reopened dialog count
        // presses afresh, so its first press adds 50 again.
        prefs.putLong(PopupRepairing.REPAIR_CLICK_TIME_KEY, day - 86_400_000L);
        Tests.pause(550);
        tab.binding.debrisRepair.performClick();
        Tests.idle();
        PopupRepairing reopened = popup(home, PopupRepairing.class);
        assertEquals(50, speedUp(reopened), 0.01);

        // the closed dialogs no longer follow the repair, so its end waits for the next open
        reopened.dismiss();
        tab.completeRepair(2048f, 2048f);
        Tests.idleFor(2000);
        assertFalse(prefs.isRepairCompleted());
    }

    @Test
    public void progressAndCatchUpArithmetic() {
        prefs.putFloat("repair_doc_size", 100f);
        prefs.putLong("exit_app_time", System.currentTimeMillis() - 60 * 60_000L - 30_000L);
        // one twentieth of the total per 72 hours, counted in whole minutes
        assertEquals(100f + 1440f / 20 / (72 * 60) * 60, tab.computeRepairedSize(1440f), 0.0001);
        // Equal repaired and total sizes return true and store progress 100; 1023.9 of 1024
        // returns false and leaves progress at 0.
        assertTrue(tab.completeRepair(1024f, 1024f));
        assertEquals(100, prefs.getInt("repair_progress", 0));
        prefs.putInt("repair_progress", 0);
        assertTrue(!tab.completeRepair(1024f, 1023.9f));
        assertEquals(0, prefs.getInt("repair_progress", 0));
    }
}
