package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String format(long millis, String pattern) {
        // SimpleDateFormat keeps state, so one is made per call; default locale and time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** Now in seconds, the unit of MediaStore's date columns. */
    public static long currentTime() {
        return System.currentTimeMillis() / 1000;
    }
}
