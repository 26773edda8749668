package ads.dialog;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Both methods default to no-ops, so an implementer overrides only the events it needs.
 */
public interface DialogListener {

    /**
     * Được gọi khi Dialog hiển thị
     */
    default void onShow(AppCompatDialog dialog) {
    }

    /**
     * Được gọi khi Dialog bị dismiss
     */
    default void onDismiss(AppCompatDialog dialog) {
    }
}
