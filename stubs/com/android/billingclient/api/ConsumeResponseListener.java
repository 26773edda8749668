package com.android.billingclient.api;

/** Stand-in for Google Play Billing (com.android.billingclient:billing 7.1.1 API): the Play Store's billing service is not on these machines. */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
