/*
 * On screen-on or unlock broadcasts, shows RecoverNotifier's push notice, but only if three checks
 * pass in order. AppSettings.isAdSource must allow it, the current time must lie in the window
 * LinkOpener builds from 6:45 to 23:55, and no notice may have been recorded yet or
 * LinkOpener.isOverMinutes must hold for the stored time with 7. Each shown notice stores the
 * current time for the next check.
 */
package notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.core.AppSettings;
import com.obrorix.recovery.myTool.LinkOpener;

public class ScreenUnlockReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), Intent.ACTION_USER_PRESENT) ||
                TextUtils.equals(intent.getAction(), Intent.ACTION_SCREEN_ON)) {

            if(!AppSettings.isAdSource()) return;

            if(!LinkOpener.isBetween(LinkOpener.getCalendarAt(6, 45, 0),
                    LinkOpener.getCalendarAt(23,55,0))) return;

            long lockTime = AppSettings.getNotifyLockTime();
            long now = System.currentTimeMillis();
            // A stored time of 0 means no notice has been recorded yet.
            if(lockTime == 0 || LinkOpener.isOverMinutes(lockTime, now,7)){
                RecoverNotifier.getInstance(context).showPushNotice();
                AppSettings.setNotifyLockTime(now);
            }

        }
    }
}
