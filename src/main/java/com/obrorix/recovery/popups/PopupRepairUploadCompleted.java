/*
 * Shown after the repair upload finishes. "No thanks" only closes it; "View" closes it and opens
 * the repair progress dialog through DialogManager.
 */
package com.obrorix.recovery.popups;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.obrorix.recovery.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.media.DialogManager;

public class PopupRepairUploadCompleted extends CenterPopupView {

    public PopupRepairUploadCompleted(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_repair_upload_completed;
    }

    @Override
    public void onCreate() {
        findViewById(R.id.tvNoThanks).setOnClickListener(view -> onNoThanksClick(view));
        findViewById(R.id.tvView).setOnClickListener(view -> onViewClick(view));
    }

    private void onNoThanksClick(View view) {
        dismiss();
    }

    private void onViewClick(View view) {
        // Dismissed before the progress dialog is requested, so the two dialogs are not stacked.
        dismiss();
        DialogManager.getInstance().showRepairProgressDialog(getContext());
    }
}
