/*
 * Keeps a junk size in AppPrefs under "JUNK_SIZE", with its save time in AppSettings.
 * refreshJunkSize replaces the stored value with a random one, and its range depends on the
 * elapsed time and a cleared flag. setJunkSize writes the value, stamps the time and records that
 * flag.
 */
package app.clean;

import java.util.Random;

import com.obrorix.recovery.myTool.AppPrefs;
import app.core.AppSettings;

public class JunkSizeManager {

    public static final long ONE_GB = 1024L * 1024 * 1024;
    public static final long TEN_GB = 10L * ONE_GB;
    public static final long FIFTEEN_MB = 15L * 1024 * 1024;
    public static final long FORTY_FIVE_MB = 45L * 1024 * 1024;
    public static final long THIRTY_MINUTES_MS = 30 * 60 * 1000L;

    public static long getJunkSize() {
        return AppPrefs.getInstance().getLong("JUNK_SIZE", 0L);
    }

    public static long refreshJunkSize() {
        long junkSize = AppPrefs.getInstance().getLong("JUNK_SIZE", 0L);
        long lastCheckTime = AppSettings.getJunkValueTime();

        if (junkSize == 0L && AppSettings.isJunkValueCleared()) {
            long elapsed = System.currentTimeMillis() - lastCheckTime;
            if (elapsed > THIRTY_MINUTES_MS) {
                // nextDouble lies in [0,1); scaling it by the span plus one and adding the offset
                // gives a value from 1 GB up to 10 GB.
                long randomJunkSize = (long) (new Random().nextDouble() * (TEN_GB - ONE_GB + 1)) + ONE_GB;
                // Passing false clears the flag, so the small-range branch runs at most once after
                // each setJunkSize(..., true).
                setJunkSize(randomJunkSize, false);
            } else {
                // Within 30 minutes of a save, with a zero size and the flag set, the value is
                // drawn from 15 MB to 45 MB instead.
                long smallJunkSize = (long) (new Random().nextDouble() * (FORTY_FIVE_MB - FIFTEEN_MB + 1)) + FIFTEEN_MB;
                setJunkSize(smallJunkSize, false);
            }
        } else {
            long elapsed = System.currentTimeMillis() - lastCheckTime;
            if (elapsed > THIRTY_MINUTES_MS) {
                long randomJunkSize = (long) (new Random().nextDouble() * (TEN_GB - ONE_GB + 1)) + ONE_GB;
                setJunkSize(randomJunkSize, false);
            }
        }

        // Read back from prefs, so the caller gets either the value just written or the unchanged
        // one.
        return AppPrefs.getInstance().getLong("JUNK_SIZE", 0L);
    }

    public static void setJunkSize(long size, boolean isAutoScanEnabled) {
        AppPrefs.getInstance().putLong("JUNK_SIZE", size);
        AppSettings.saveJunkValueTime();
        AppSettings.setJunkValueCleared(isAutoScanEnabled);
    }
}
