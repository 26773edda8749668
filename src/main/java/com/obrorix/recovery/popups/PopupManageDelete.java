/*
 * Asks the user to confirm deleting a set of scanned files. The selection (scan type, file list,
 * select-all flag and total size) is fixed when the popup is built. Cancel only closes the dialog.
 * Confirm hands the same values to OptimizingActivity, closes the dialog and then finishes the
 * host activity.
 */
package com.obrorix.recovery.popups;

import app.activity.OptimizingActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.obrorix.recovery.R;
import com.obrorix.recovery.databinding.PopupManageDeleteBinding;
import com.obrorix.recovery.model.ManageScanFile;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

@SuppressLint("ViewConstructor")
public class PopupManageDelete extends CenterPopupView {

    public final Activity activity;
    public final int scanType;
    public final List<ManageScanFile> files;
    public final boolean selectAll;
    public final long totalSize;

    public PopupManageDeleteBinding binding;

    public PopupManageDelete(@NonNull Context context, int scanType, List<ManageScanFile> files, boolean selectAll, long totalSize) {
        super(context);
        // Requires an Activity context, because confirming both starts a new screen from it and
        // finishes it.
        this.activity = (Activity) context;
        this.scanType = scanType;
        this.files = files;
        this.selectAll = selectAll;
        this.totalSize = totalSize;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_manage_delete;
    }

    @Override
    public void onCreate() {
        binding = PopupManageDeleteBinding.bind(getPopupImplView());
        bindClickListeners();
    }

    public final void bindClickListeners() {
        binding.cancelText.setOnClickListener(view -> onCancelClick(view));
        binding.sureText.setOnClickListener(view -> onDeleteClick(view));
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onDeleteClick(View view) {
        // Passes the constructor values unchanged, so the next screen works on exactly the
        // selection the user saw when the dialog was built.
        OptimizingActivity.launchWithFiles(activity, scanType, files, selectAll, totalSize);
        dismiss();
        // Finishing happens after the next activity has been started, so the host screen is closed
        // rather than left behind the deletion screen.
        activity.finish();
    }
}
