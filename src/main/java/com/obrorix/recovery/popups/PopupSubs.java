/*
 * Shows a centered subscription offer with its price and starts a purchase through the shared
 * BillingManager when the subscribe button is tapped. A completed purchase marks the subscription
 * as active in AppSettings, shows a message and closes the popup. A billing error only shows a
 * message and leaves the popup open.
 */
package com.obrorix.recovery.popups;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.StringUtils;
import com.obrorix.recovery.R;
import com.obrorix.recovery.databinding.PopupSubsBinding;
import com.lxj.xpopup.core.CenterPopupView;

import app.core.AppSettings;
import billing.BillingManager;

import helpers.MessageHelper;

/////////////////////////////////////////////////////////////////////////
// 订阅用弹出框
//
public class PopupSubs extends CenterPopupView implements BillingManager.PurchaseListener {

    public final Activity activity;


    public PopupSubsBinding binding;

    // 构造函数
    public PopupSubs(@NonNull Context context) {
        super(context);
        // The cast requires an Activity context, which launchPurchaseFlow later uses; other
        // contexts throw ClassCastException.
        this.activity = (Activity) context;

        // This registers with the shared BillingManager when the popup is constructed, not when it
        // is shown. onDismiss() clears the registration.
        BillingManager.getInstance().setListener(this);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_subs;
    }

    @Override
    public void onCreate() {

        binding = PopupSubsBinding.bind(getPopupImplView());

        binding.ivClose.setOnClickListener(v -> dismiss());
        // The price is read once here, so a price stored later is not shown until the popup is
        // created again.
        binding.tvSubsPrice.setText(StringUtils.getString(R.string.tips_subs_trial, AppSettings.getSubsFormatPrice()));
        binding.subsButton.setOnClickListener(this::onSubscribeClick);
    }

    // 移除购买回调
    @Override
    public void onDismiss() {
        BillingManager.getInstance().clearListener();
    }

    @Override
    public void onPurchased(Purchase purchase) {
        AppSettings.setSubsState(true);
        MessageHelper.show(StringUtils.getString(R.string.purchase_success));
        dismiss();
    }

    @Override
    public void onBillingError(String message) {
        MessageHelper.show(StringUtils.getString(R.string.purchase_failed));
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onSubscribeClick(View v) {

        // subs 是订阅的商品
        BillingManager.getInstance().launchPurchaseFlow(activity, "test_subs", "subs");
    }

}
