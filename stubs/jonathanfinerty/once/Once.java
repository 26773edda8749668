package jonathanfinerty.once;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Once library (jonathanfinerty:once, not served by Maven Central): remembers when
 * a tag was last marked done, in the app's shared preferences.
 */
public class Once {

    private static SharedPreferences prefs;

    public static void initialise(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("once_tags", Context.MODE_PRIVATE);
    }

    public static boolean beenDone(String tag) {
        return prefs.contains(tag);
    }

    /** True when the tag was marked done less than {@code amount} units ago. */
    public static boolean beenDone(TimeUnit timeUnit, long amount, String tag) {
        return beenDone(tag) && System.currentTimeMillis() - prefs.getLong(tag, 0L) < timeUnit.toMillis(amount);
    }

    public static void markDone(String tag) {
        prefs.edit().putLong(tag, System.currentTimeMillis()).apply();
    }
}
