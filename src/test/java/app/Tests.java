package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.BasePopupView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.AppSettings;
import app.protect.ProtectedFile;
import com.recovery.indepth.room.MediaRestoreDatabase;

/** What the tests share: the device's storage, the looper, the screens the app opens. */
public final class Tests {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The user has allowed access to all files. */
    public static void grantStorage() {
        // Sets the app op Android checks for all-files access.
        shadowOf(app().getSystemService(AppOpsManager.class))
                .setMode(92 /* OP_MANAGE_EXTERNAL_STORAGE */, Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /** A file of the given size under the storage root, modified daysAgo days ago. */
    public static File file(String path, int size, int daysAgo) throws IOException {
        File file = new File(AppSettings.EXTERNAL_STORAGE_PATH, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            byte[] bytes = new byte[size];
            for (int i = 0; i < size; i++) {
                // Bytes depend on path and index, so files of equal size but different paths
                // differ in content.
                bytes[i] = (byte) (path.hashCode() + i);
            }
            out.write(bytes);
        }
        // daysAgo 2 moves the time back 172,800,000 ms; the long literal keeps the product from
        // overflowing int.
        file.setLastModified(System.currentTimeMillis() - daysAgo * 86_400_000L);
        return file;
    }

    /** Runs the work on a thread of its own and waits for it: Room refuses the main thread. */
    private static void offMain(Runnable work) {
        Thread thread = new Thread(work);
        thread.start();
        try {
            // After join the work's results are visible to this thread.
            thread.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The recycle bin's rows. */
    public static List<ProtectedFile> binRows() {
        List<ProtectedFile> rows = new ArrayList<>();
        // One page of 100 rows; rows past the first 100 are not returned.
        offMain(() -> rows.addAll(MediaRestoreDatabase.getInstance(app()).recycleDao().queryPage(1, 100)));
        return rows;
    }

    /** Puts a row in the recycle bin. */
    public static void keep(ProtectedFile file) {
        offMain(() -> MediaRestoreDatabase.getInstance(app()).recycleDao().insert(file));
    }

    /** Real time passes: the app's double-tap guard counts it. */
    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // Then runs what came due on the main looper meanwhile.
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, as work of other threads comes in. */
    public static void await(BooleanSupplier condition) {
        // 20 seconds in nanoseconds; nanoTime does not follow wall-clock changes.
        long end = System.nanoTime() + 20_000_000_000L;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a last pass can still succeed.
            assertTrue("timed out", System.nanoTime() < end);
            try {
                // Gives other threads time to post their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The screen the activity opened last, started as Android would. */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        // On failure the message is the class that was started instead.
        assertTrue(intent.getComponent().getClassName(), type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The text of the last toast, whether shown with a plain text or in a view of its own. */
    public static String toast() {
        // Idle first, so a toast posted to the main looper is shown.
        idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // Null when the toast was built with a view of its own.
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null) {
            return text;
        }
        // The first TextView found, depth first.
        return text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = text(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** The popup of this type shown over the activity, or null. */
    public static <T extends BasePopupView> T popup(Activity activity, Class<T> type) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // From the top child down, so the popup added last is found.
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            View child = decor.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
        }
        return null;
    }
}
