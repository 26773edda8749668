/*
 * Tells the user a recovery succeeded. Closing it may show a rating dialog: this happens only the
 * first time any instance is closed, tracked through the Once tag "RECOVER_RATE".
 */
package com.obrorix.recovery.popups;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.obrorix.recovery.R;
import com.lxj.xpopup.core.CenterPopupView;

import jonathanfinerty.once.Once;

import app.media.DialogManager;

public class PopupRecoverSuccess extends CenterPopupView {

    public PopupRecoverSuccess(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_recover_success;
    }

    @Override
    public void onCreate() {
        findViewById(R.id.ivClose).setOnClickListener(view -> onCloseClick(view));
    }

    private void onCloseClick(View view) {
        // Dismisses first, so the rating dialog is not stacked over this one.
        dismiss();
        // Ask for a rating only after the first successful recovery
        if (!Once.beenDone("RECOVER_RATE")) {
            DialogManager.getInstance().showRateDialog(getActivity(), true, false);
            // Marked after the rating dialog is requested, so every later close of this popup
            // skips the prompt.
            Once.markDone("RECOVER_RATE");
        }
    }
}
