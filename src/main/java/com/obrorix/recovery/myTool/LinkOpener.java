package com.obrorix.recovery.myTool;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import java.util.Calendar;
import java.util.Random;

/** Opens links and mail, and the small time and number helpers the notices use. */
public class LinkOpener {

    public static void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed because the application context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    public static void sendEmail(Context context, String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        context.startActivity(Intent.createChooser(intent, null));
    }

    /** A whole number from min to max, both included. */
    public static int randomInt(int min, int max) {
        // For example, randomInt(3, 5) takes nextInt(3), which gives 0..2, so the result is 3..5.
        // Equal bounds give min. max below min makes nextInt throw.
        return min + new Random().nextInt(max - min + 1);
    }

    /** Today at the given time of day. */
    public static Calendar getCalendarAt(int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        // Milliseconds are cleared so the moment is exactly the given second.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /** True when now lies between the two moments. */
    public static boolean isBetween(Calendar start, Calendar end) {
        Calendar now = Calendar.getInstance();
        // Both ends are exclusive.
        return now.after(start) && now.before(end);
    }

    /** True when more than the given minutes lie between the two times, in milliseconds. */
    public static boolean isOverMinutes(long from, long to, int minutes) {
        // The long factor keeps the product from overflowing int. For example, 5 minutes is
        // 300,000 ms.
        return to - from > minutes * 60_000L;
    }
}
