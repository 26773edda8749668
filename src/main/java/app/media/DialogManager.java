/*
 * Holds one eagerly created instance. Every show method wraps a popup in an XPopup builder and
 * shows it at once. showPermissionDialog is the exception: it returns the confirm popup unshown.
 * showMessage shows no popup and picks a toast length from the duration.
 */
package app.media;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.obrorix.recovery.popups.PopupAlreadySubs;
import com.obrorix.recovery.popups.PopupInApps;
import com.obrorix.recovery.popups.PopupRate;
import com.obrorix.recovery.popups.PopupRepair;
import com.obrorix.recovery.popups.PopupRepairUploadCompleted;
import com.obrorix.recovery.popups.PopupRepairUploading;
import com.obrorix.recovery.popups.PopupRepairing;
import com.obrorix.recovery.popups.PopupSubs;

import app.core.AppSettings;

/** Opens the app's popups. */
public class DialogManager {
    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final DialogManager instance = new DialogManager();

    public static DialogManager getInstance() {
        return instance;
    }

    /**
     * Returns the popup XPopup has just shown, which callers may ignore.
     */
    private static BasePopupView show(Context context, BasePopupView popup) {
        return new XPopup.Builder(context).asCustom(popup).show();
    }

    public void showRateDialog(Activity activity, boolean showRating, boolean showHelp) {
        show(activity, new PopupRate(activity, showRating, showHelp));
    }

    public void showStartRepairDialog(Activity activity) {
        show(activity, new PopupRepair(activity));
    }

    public void showRepairUploading(Activity activity) {
        show(activity, new PopupRepairUploading(activity));
    }

    public void showUploadCompleted(Activity activity) {
        show(activity, new PopupRepairUploadCompleted(activity));
    }

    public void showRepairProgressDialog(Context context) {
        show(context, new PopupRepairing(context));
    }

    /** Subscribers see that they are subscribed; others get the offer. */
    public void showSubscribeDialog(Activity activity) {
        // The choice is made when called, so a user who subscribes later gets the subscribed popup
        // next time.
        show(activity, AppSettings.isSubsState() ? new PopupAlreadySubs(activity) : new PopupSubs(activity));
    }

    public void showProDialog(Activity activity) {
        show(activity, new PopupInApps(activity));
    }

    public BasePopupView showPermissionDialog(Activity activity, String title, String content, String cancel,
                                              String confirm, Runnable onConfirm, Runnable onCancel,
                                              @LayoutRes int layoutId) {
        // Built but not shown, so the caller must show it. Both Runnables must be non-null,
        // because onConfirm::run and onCancel::run are evaluated right here and a null receiver
        // throws.
        return new XPopup.Builder(activity).asConfirm(title, content, cancel, confirm, onConfirm::run,
                onCancel::run, false, layoutId);
    }

    public void showMessage(Activity activity, String message, long durationMs) {
        // durationMs only picks the toast length: 2000 gives a short toast and 2001 a long one.
        if (durationMs > 2000) {
            ToastUtils.showLong(message);
        } else {
            ToastUtils.showShort(message);
        }
    }
}
