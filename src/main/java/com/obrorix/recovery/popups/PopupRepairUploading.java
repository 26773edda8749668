/*
 * Shows an upload progress dialog that advances on a timer. On creation it stores a media scan
 * size picked at random in bytes, then starts a Handler loop. The loop shows the percentage and
 * adds 15 every 1800 ms until it reaches 100. At 100 it sets the "is_upload" flag, resets the scan
 * size, broadcasts "BC_START_REPAIR" locally and dismisses. Any dismissal opens the
 * upload-completed dialog and stops the loop.
 */
package com.obrorix.recovery.popups;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obrorix.recovery.R;
import com.obrorix.recovery.databinding.PopupRepairUploadingBinding;
import com.obrorix.recovery.myTool.AppPrefs;
import com.obrorix.recovery.myTool.LinkOpener;
import com.lxj.xpopup.core.CenterPopupView;

import app.core.AppSettings;

import app.media.DialogManager;

public class PopupRepairUploading extends CenterPopupView {

    /**
     * Starting at 2, the values shown are 2, 17, 32, 47, 62, 77, 92, and then 107 clamped to 100:
     * eight updates over about 12.6 s.
     */
    public int progress = 2;

    public PopupRepairUploadingBinding binding;

    /**
     * Created when the view is built, so ticks run on the thread that constructs the popup.
     */
    public final Handler handler = new Handler();
    public Runnable progressTask = null;

    public PopupRepairUploading(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_repair_uploading;
    }

    @Override
    public void onCreate() {
        binding = PopupRepairUploadingBinding.bind(getPopupImplView());
        reserveStorage();
        startProgress();
    }

    @SuppressLint("SetTextI18n")
    public final void updateProgress() {
        if (progress >= 100) {
            progress = 100;
        }
        binding.tvProgress.setText(progress + "%");

        // Only the clamped last step reaches this branch; every earlier step just adds 15 after
        // showing its value.
        if (progress >= 100) {
            finishUpload();
            dismiss();
        } else {
            progress += 15;
        }
    }

    public final void reserveStorage() {
        // Random size between 1536 and 2560 MB, stored in bytes
        long mb = LinkOpener.randomInt(1536, 2560);
        // Uses long arithmetic, so 2560 MB gives 2,684,354,560 bytes with no int overflow.
        long bytes = mb * 1024 * 1024;
        AppSettings.setMediaScanSize(bytes);
    }

    public final void startProgress() {
        progressTask = () -> onTick();
        // The first tick runs as soon as possible and shows 2%; each later tick is scheduled by
        // onTick itself.
        handler.post(progressTask);
    }

    private void onTick() {
        updateProgress();

        // After the last update the progress is exactly 100, so no further tick is posted and the
        // loop ends.
        if (progress == 100) {
            return;
        }

        handler.postDelayed(progressTask, 1800);
    }

    public final void finishUpload() {
        AppPrefs.getInstance().putBoolean("is_upload", true);
        AppSettings.resetMediaScanSize();
        Intent intent = new Intent("BC_START_REPAIR");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    @Override
    public void dismiss() {
        // Runs on every dismissal, including a back press before 100%, so the completed dialog is
        // requested then too.
        DialogManager.getInstance().showUploadCompleted(getActivity());
        // Removes all pending ticks, so an early dismissal does not keep updating a closed view.
        handler.removeCallbacksAndMessages(null);
        super.dismiss();
    }
}
