/*
 * Shows a centred purchase dialog for a one-time in-app product and reports the outcome of the
 * billing flow. While it exists it is the purchase listener of the shared BillingManager: tapping
 * the price starts the flow, and a success callback stores the unlocked state, shows a message and
 * closes the dialog. Dismissing the dialog removes the listener again.
 */
package com.obrorix.recovery.popups;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.StringUtils;
import com.obrorix.recovery.R;
import com.obrorix.recovery.databinding.PopupInAppsBinding;
import com.lxj.xpopup.core.CenterPopupView;

import app.core.AppSettings;
import billing.BillingManager;
import helpers.MessageHelper;

public class PopupInApps extends CenterPopupView implements BillingManager.PurchaseListener {

    public PopupInApps(@NonNull Context context) {
        super(context);
        // The context must be an Activity, because the purchase flow is launched from it; any
        // other Context throws ClassCastException here.
        activity = (Activity) context;
        // Replaces whatever listener the singleton held, so only the most recently built popup
        // receives billing callbacks until onDismiss clears it.
        BillingManager.getInstance().setListener(this);
    }

    public final Activity activity;
    public PopupInAppsBinding binding;

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_in_apps;
    }

    @Override
    public void onCreate() {
        binding = PopupInAppsBinding.bind(getPopupImplView());
        binding.priceText.setText(AppSettings.getInAppFormatPrice());
        binding.priceText.setOnClickListener(view -> onBuyClick(view));
    }

    @Override
    public void onDismiss() {
        BillingManager.getInstance().clearListener();
    }

    @Override
    public void onPurchased(Purchase purchase) {
        // The unlocked state is stored before the message and dismissal, so it is kept even if the
        // dialog is already closing.
        AppSettings.setInAppsState(true);
        MessageHelper.show((StringUtils.getString(R.string.purchase_success, null)));
        dismiss();
    }

    @Override
    public void onBillingError(String error) {
        // A failed purchase keeps the dialog open so the user can tap the price again.
        MessageHelper.show(StringUtils.getString(R.string.purchase_failed, null));
    }

    private void onBuyClick(View view) {
        BillingManager.getInstance().launchPurchaseFlow(activity, "space_unlock", "inapp");
    }
}
