/*
 * Offers an upload-for-repair step. "No thanks" resets the stored media scan size to zero and
 * closes the dialog. Upload opens the uploading dialog through DialogManager and then closes this
 * one.
 */
package com.obrorix.recovery.popups;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.obrorix.recovery.R;
import com.obrorix.recovery.databinding.PopupRepairBinding;
import com.obrorix.recovery.myTool.AppPrefs;
import com.lxj.xpopup.core.CenterPopupView;

import app.media.DialogManager;

public class PopupRepair extends CenterPopupView {

    public final Context context;

    public PopupRepairBinding binding;

    public PopupRepair(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_repair;
    }

    @Override
    public void onCreate() {
        binding = PopupRepairBinding.bind(getPopupImplView());
        bindClickListeners();
    }

    public final void bindClickListeners() {
        // Writes 0 under "media_scan_size", clearing the size that earlier steps stored for the
        // repair.
        binding.tvNoThanks.setOnClickListener(view -> onResetScanSizeClick(view));
        binding.tvUpload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next dialog is requested before dismissing, while this popup's activity is
                // still at hand.
                DialogManager.getInstance().showRepairUploading(getActivity());
                dismiss();
            }
        });
    }

    private void onResetScanSizeClick(View view) {
        AppPrefs.getInstance().putLong("media_scan_size", 0L);
        dismiss();
    }
}
