/*
 * Shows a centered progress popup while a scan runs, loads a native ad into it when shown, and
 * later switches in place to a completed or failed state. The caller drives it: setCount updates
 * the running count, then showCompleteState or showFailedState stops the progress and reveals the
 * action button, whose click reports the outcome to the listener. The dismissible flag ties back
 * handling to these calls.
 */
package com.obrorix.recovery.popups;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.obrorix.recovery.R;
import com.obrorix.recovery.databinding.PopupScanningBinding;
import com.lxj.xpopup.core.CenterPopupView;

import ads.core.AdConfig;
import ads.core.AdData;
import ads.core.AdManager;
import ads.core.AdSlotConfig;

import callbacks.PopupScanningListener;

/////////////////////////////////////////////////////////////////////////
// 扫描中的Popup
//
@SuppressLint("ViewConstructor")
public class PopupScanning extends CenterPopupView {

    // 控件
    public PopupScanningBinding binding;

    // 扫描状态的回调
    public final PopupScanningListener callback;

    public boolean dismissible = true;
    public boolean success = true;
    public final Activity activity;

    // 构造函数
    public PopupScanning(@NonNull Context context, PopupScanningListener callback) {
        super(context);
        // The cast requires an Activity context; any other Context throws ClassCastException. The
        // activity is used for the ad call and string lookups.
        this.activity = (Activity) context;
        this.callback = callback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_scanning;
    }


    @Override
    public void onCreate() {

        binding = PopupScanningBinding.bind(getPopupImplView());

        dismissible = true;
        binding.complete.setOnClickListener(this::onActionClick);
    }

    // 加载扫描中的原生广告
    @Override
    public void onShow() {
        // Uses the native ad slot at index 1 from the ad configuration; with no such slot the
        // popup shows without an ad.
        AdSlotConfig.NativeAdConfig adConfig = AdConfig.getNativeAdItem(1);
        if (adConfig == null)
            return;

        AdData data = new AdData(adConfig.getId(), adConfig.getName(), adConfig.getType());


        AdManager.getInstance(activity).showNativeAd(activity, binding.scanProgressNative, data, "native_scanning");
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public boolean onBackPressed() {
        // Once showCompleteState or showFailedState has run, dismissible is false and back presses
        // no longer reach the listener.
        if (dismissible) {
            if (callback != null)
                callback.onDismiss();
        }

        return false;
    }

    /**
     * Like showFailedState and setCount, this uses binding from onCreate, so call it only after
     * the popup has been created.
     */
    public void showCompleteState() {
        dismissible = false;
        success = true;
        binding.tvScanning.setText(activity.getString(R.string.scan_complete));
        binding.progress.setVisibility(GONE);
        binding.complete.setVisibility(VISIBLE);
    }

    public void showFailedState(String errorMessage) {
        dismissible = false;
        success = false;
        binding.tvScanning.setText(activity.getString(R.string.scan_failed));
        binding.complete.setText(activity.getString(R.string.scan_know));
        binding.tvScanFailed.setVisibility(VISIBLE);
        binding.tvScanFailed.setText(errorMessage);
        binding.llScanCount.setVisibility(GONE);
        binding.progress.setVisibility(GONE);
        binding.complete.setVisibility(VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    public void setCount(int count) {
        // Appending "" turns the int into its decimal text, e.g. 42 becomes "42".
        binding.tvScanCount.setText(count + "");
    }

    // 处理完成按钮的点击事件
    private void onActionClick(View v) {
        // success holds the outcome of the last final state shown and is true until
        // showFailedState runs.
        if (callback != null) {
            callback.onAction(success);
        } else {
            onBackPressed();
        }
    }

}
