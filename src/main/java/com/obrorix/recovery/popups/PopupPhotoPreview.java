/*
 * Previews one recovered image full screen, with a back button and a restore button. A restore tap
 * is ignored if it comes within 300 ms of the last one. Otherwise subscribers go straight to
 * RestoreResultActivity with the file model. Other users must first finish a loaded reward ad, and
 * pendingRestore links the ad's reward callback to its close callback.
 */
package com.obrorix.recovery.popups;

import app.activity.RestoreResultActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obrorix.recovery.R;
import com.obrorix.recovery.model.ScanFileModel;
import com.lxj.xpopup.core.ImageViewerPopupView;

import app.core.AppSettings;
import app.recovery.fragment.ScanFragmentBase;

import java.util.concurrent.TimeUnit;

import jonathanfinerty.once.Once;

import ads.core.AdData;
import ads.core.AdManager;

import app.callback.RestoreCallback;

@SuppressLint("ViewConstructor")
public class PopupPhotoPreview extends ImageViewerPopupView implements AdManager.AdListener {
    public ScanFileModel fileModel;
    public Activity activity;
    /**
     * Set true only by onAdRewarded and cleared by openRestoreScreen, so closing an ad without
     * earning the reward never opens the restore screen.
     */
    public boolean pendingRestore = false;
    public String tag;
    public int position;
    public String filePath;

    /**
     * The context must be an Activity, since it is used to start the restore screen and to show
     * ads.
     */
    public PopupPhotoPreview(@NonNull Context context, ScanFileModel model, int position, String filePath, String tag, RestoreCallback callback, boolean autoRestore) {
        super(context);

        fileModel = model;
        this.activity = (Activity) context;
        this.position = position;
        this.filePath = filePath;
        this.tag = tag;
        this.callback = callback;
        this.autoRestore = autoRestore;
    }

    public RestoreCallback callback;
    public boolean autoRestore;

    public void setRecoverGone(boolean recoverGone) {
        // Passing false does nothing; the button is never made visible again here.
        if (recoverGone) {
            findViewById(R.id.clBtRestore).setVisibility(GONE);
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_media_preview;
    }

    @Override
    public void onCreate() {
        findViewById(R.id.ivBack).setOnClickListener(view -> onCancelClick(view));

        bindRestoreClick();

        if (autoRestore) {
            onAutoRestore();
        }
    }

    public final void bindRestoreClick() {
        findViewById(R.id.btRestore).setOnClickListener(view -> onRestoreClick(view));
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onRestoreClick(View view) {
        // Shares the Once tag "clickTag" with other popups, so a tap made within 300 ms of any
        // other tap recorded under that tag is dropped as well.
        if (Once.beenDone(TimeUnit.MILLISECONDS, 300, "clickTag")) {
            return;
        }
        Once.markDone("clickTag");

        if (AppSettings.isSubsState()) {
            openRestoreScreen();
            return;
        }

        // Non-subscribers restore after watching a reward ad
        if (AdManager.getInstance(getContext()).getLoadedAd(ScanFragmentBase.rewardAd) != null) {
            // This popup is the ad listener: the reward sets pendingRestore, and the later close
            // callback opens the restore screen.
            AdManager.getInstance(getContext()).showAd(activity, ScanFragmentBase.rewardAd, this, "reward_scan_restore");
        } else {
            ToastUtils.showShort(StringUtils.getString(R.string.tv_no_ad, null));
        }
    }

    public final void openRestoreScreen() {
        Intent intent = new Intent(activity, RestoreResultActivity.class);
        intent.putExtra("scanFileBean", fileModel);
        activity.startActivity(intent);
        // Resetting here ensures that a subscriber path or an earlier rewarded ad cannot cause a
        // second screen to open on a later ad close.
        pendingRestore = false;
    }

    @Override
    public void onAdRewarded(AdData adData) {
        pendingRestore = true;
    }

    @Override
    public void onAdClosed() {
        if (pendingRestore) {
            openRestoreScreen();
        }
    }

    public final void onAutoRestore() {
    }

    /**
     * Leaves the model, activity and callback null and autoRestore false, so this form is only fit
     * for showing the preview itself.
     */
    public PopupPhotoPreview(@NonNull Context context) {
        super(context);
    }
}
