/*
 * Presents a centred popup with two subscription actions: opening the store's subscription page or
 * starting an upgrade purchase. onCreate binds the inflated layout and disables the upgrade button
 * when SubscriptionStatus reports an upgrade, and only then wires the click handlers. Both
 * handlers dismiss the popup right after starting their action.
 */
package com.obrorix.recovery.popups;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.obrorix.recovery.R;
import com.obrorix.recovery.databinding.PopupExitSubsBinding;
import com.lxj.xpopup.core.CenterPopupView;

import subscription.SubscriptionStatus;

import billing.BillingManager;

public class PopupExitSubs extends CenterPopupView {

    public PopupExitSubsBinding binding;
    /**
     * Kept from the constructor and handed to BillingManager when the upgrade is launched.
     */
    public Context context;

    public PopupExitSubs(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_exit_subs;
    }

    @Override
    public void onCreate() {
        binding = PopupExitSubsBinding.bind(getPopupImplView());

        updateUpgradeButton();
        setListeners();
    }

    public final void setListeners() {
        binding.tvManage.setOnClickListener(this::onManageClick);
        binding.tvUpgrade.setOnClickListener(this::onUpgradeClick);
    }

    public final void updateUpgradeButton() {
        if (SubscriptionStatus.isUpgraded()) {
            // Only the upgraded case changes the button; otherwise it keeps the state the layout
            // gives it.
            binding.tvUpgrade.setEnabled(false);
            binding.tvUpgrade.getHelper().i0(0xFF756F5F);
        }
    }

    private void onManageClick(View view) {
        if (SubscriptionStatus.isUpgraded()) {
            // The product ID sent to the store page follows the subscription status: upgraded
            // users get subscription_3_free, all others get extra.
            openSubscriptionPage(getActivity(), "subscription_3_free");
        } else {
            openSubscriptionPage(getActivity(), "extra");
        }
        dismiss();

    }

    private void onUpgradeClick(View view) {
        BillingManager.getInstance().launchUpgrade(
                context,
                new PopupSubs.PurchaseListener() {}
        );
        // Dismissal does not wait for the purchase flow, and the listener passed above overrides
        // no methods.
        dismiss();

    }

    public final void openSubscriptionPage(Context context, String productId) {
        Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + productId
                + "&package=com.recovery.indepth.photo.pro");
        // Needs a Context that can start activities; onManageClick passes the popup's hosting
        // activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.android.vending"); // Ensures that it opens in the Play Store app
        context.startActivity(intent);
    }
}
