package util;

import java.util.Locale;

/** Byte counts as text with two decimals, e.g. 1536 gives "1.50KB". */
public class FileSizeUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /** With si the units step by 1000, as storage makers count; otherwise by 1024. */
    public static String formatSize(long bytes, boolean si) {
        int step = si ? 1000 : 1024;
        double value = bytes;
        int unit = 0;
        // Stops at TB, so larger counts stay in TB; 999 stays "999.00B", and with si 1500 gives
        // "1.50KB".
        while (value >= step && unit < UNITS.length - 1) {
            value /= step;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, UNITS[unit]);
    }
}
