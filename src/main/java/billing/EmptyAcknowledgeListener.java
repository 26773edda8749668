/*
 * Passed by handlePurchases to billingClient.acknowledgePurchase as a no-op listener, so
 * acknowledgement outcomes never reach the app.
 */
package billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

public final class EmptyAcknowledgeListener implements AcknowledgePurchaseResponseListener {

    // The acknowledgement result is ignored.
    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    }
}
