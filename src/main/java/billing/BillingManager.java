/*
 * Wraps the Play Billing client as a process-wide singleton that connects, loads product prices
 * into AppSettings, restores owned purchases, launches purchase flows and reports revenue to
 * Analytics. initBillingClient builds the shared static BillingClient once and calls
 * connectAndRestore. On a successful setup, connectAndRestore queries details for both product
 * types and then the owned in-app and subscription purchases. New purchases arrive through
 * purchaseListener, which consumes them, tells the registered PurchaseListener and logs success
 * events. Prices stored by handleSkuDetails are later read by reportRevenue to turn local prices
 * into a USD value, and most billing calls use billingClient directly, so initBillingClient must
 * run first.
 */
package billing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;


import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.obrorix.recovery.model.RateModel;
import com.obrorix.recovery.myTool.AppPrefs;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.annotation.NonNull;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import jonathanfinerty.once.Once;

import currency.ExchangeRates;
import currency.RateRepository;
import app.core.Analytics;
import app.core.AppSettings;

public class BillingManager {

    public static final String TAG = "MyBillingUtils";

    /**
     * Product ids queried as subscriptions in connectAndRestore; purchaseListener,
     * handleSkuDetails and the restore callback match "test_subs" by its literal string rather
     * than through this array.
     */
    public final String[] subsSkus = {
            "test_subs"
    };
    /**
     * Product ids queried as one-time products; "space_unlock" is also matched by literal string
     * in purchaseListener and handleSkuDetails.
     */
    public final String[] inappSkus = {
            "space_unlock"
    };
    public static BillingManager instance;
    public PurchaseListener listener;
    /**
     * Static and volatile, so one client is shared by every BillingManager instance and by the
     * billing callbacks; it stays null until initBillingClient runs.
     */
    public volatile static BillingClient billingClient;
    /**
     * Fixed USD amounts logged by reportRevenue when no exchange rate is available: SUBS_PRICE on
     * the subscription restore path, INAPP_PRICE for space_unlock.
     */
    public static final double SUBS_PRICE = 7.99;
    public static final double INAPP_PRICE = 5.99;

    /**
     * Synchronized so two threads calling at once cannot create two instances.
     */
    public static synchronized BillingManager getInstance() {
        if (instance == null)
            instance = new BillingManager();
        return instance;
    }

    /**
     * Builds the client from the application context rather than the activity, so the static
     * client does not hold the activity. A later call reuses the existing client and only
     * reconnects if it is not ready.
     */
    public void initBillingClient(Activity activity) {
        if (billingClient == null){
            billingClient = BillingClient.newBuilder(activity.getApplication())
                    .setListener(purchaseListener)
                    .enablePendingPurchases()
                    .build();
        }
        connectAndRestore();
    }

    public void clearListener() {
        this.listener = null;
    }

    /**
     * Only a ready client is closed, and the field keeps its value, so a later initBillingClient
     * builds no new client and goes straight to connectAndRestore.
     */
    public void endConnection() {
        if (this.billingClient != null) {
            if (this.billingClient.isReady()) {
                this.billingClient.endConnection();
            }
        }
    }

    /**
     * Receives every purchase update from the client. With response 0 (OK) and a non-empty list,
     * each purchase in state 1 (PURCHASED) is consumed, passed to the listener and logged per
     * product id, while a non-OK code with purchases present does nothing. A null or empty list
     * reports the debug message as an error, even when the code is OK.
     */
    public final PurchasesUpdatedListener purchaseListener = (billingResult, purchases) -> {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        if (purchases != null && !purchases.isEmpty()) {
            if (responseCode == 0) {
                for (Purchase purchase : purchases) {
                    // Purchases in any other state, such as pending ones, are skipped entirely
                    // here, so they are neither consumed nor reported.
                    if (purchase != null && purchase.getPurchaseState() == 1){
                        acknowledgePurchase(purchase);
                        if (listener != null) {
                            listener.onPurchased(purchase);
                        }
                        for (String iap : purchase.getProducts()) {
                            switch (iap) {
                                case "test_subs": {
                                    // The start time is saved only on the first successful
                                    // subscription; connectAndRestore later measures its revenue
                                    // window from it.
                                    if (AppSettings.getFreeSubsStartTime() == 0) {
                                        AppSettings.saveFreeSubsStartTime();
                                    }
                                    Analytics.getInstance().logEventWithValue("Subs_Success", iap);
                                    break;
                                }
                                case "space_unlock": {
                                    // Uses the price in micros that handleSkuDetails stored for
                                    // space_unlock, falling back to INAPP_PRICE when no exchange
                                    // rate is found.
                                    reportRevenue(iap, AppSettings.getInAppLongPrice(), INAPP_PRICE);
                                    Analytics.getInstance().logEventWithValue("In_Apps_Success", iap);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (listener != null) {
                listener.onBillingError(billingResult.getDebugMessage());
            }
            // Item already owned: restore existing purchases
            if (responseCode == 7) {
                // Null callbacks mean handlePurchases only consumes or acknowledges what it finds
                // and reports nothing back.
                queryPurchases("subs", null);
                queryPurchases("inapp", null);
            }
        }
    };

    /**
     * Queries details for the single requested product and launches the flow from the async
     * callback. If the client was never built, it is built and a connection is started, but the
     * query is issued without waiting for setup to finish.
     */
    public void launchPurchaseFlow(final Activity activity, final String sku, final String productType) {
        ArrayList<QueryProductDetailsParams.Product> productList =
                new ArrayList<>();
        productList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(sku)
                .setProductType(productType)
                .build());
        QueryProductDetailsParams params =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();
        if (billingClient == null) {
            initBillingClient(activity);
        }
        billingClient.queryProductDetailsAsync(params,
                (billingResult, purchases) -> launchFlowIfFound(sku, activity, billingResult, purchases));
    }

    /**
     * Launches the billing flow for either product type, not only subscriptions. Only
     * subscriptions get an offer token, taken from the first offer, and an empty string is used
     * when the product has no offers.
     */
    public void launchSubscriptionFlow(Activity activity, ProductDetails skuDetails) {
        String offerToken = "";
        if (skuDetails.getSubscriptionOfferDetails() != null && !skuDetails.getSubscriptionOfferDetails().isEmpty()) {
            offerToken = skuDetails.getSubscriptionOfferDetails().get(0).getOfferToken();
        }
        ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParams = new ArrayList<>();
        BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams
                .newBuilder();
        productDetailsParamsBuilder.setProductDetails(skuDetails);
        // subscriptions are launched with their offer token
        if (skuDetails.getProductType().equals("subs")) {
            productDetailsParamsBuilder.setOfferToken(offerToken);
        }
        productDetailsParams.add(productDetailsParamsBuilder.build());
        BillingFlowParams params = BillingFlowParams
                .newBuilder()
                .setProductDetailsParamsList(productDetailsParams)
                .build();
        // The outcome of the flow arrives in purchaseListener, not here.
        billingClient.launchBillingFlow(activity, params);
    }

    public void setListener(PurchaseListener listener) {
        this.listener = listener;
    }

    /**
     * Runs on the details callback: an empty list or non-OK code launches nothing and gives the
     * listener no error, while each returned product whose id equals sku launches a flow.
     */
    private void launchFlowIfFound(String sku, Activity activity, BillingResult billingResult, List skuDetailsList) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        if (!skuDetailsList.isEmpty() && responseCode == 0) {
            for (ProductDetails skuDetails : (List<ProductDetails>) skuDetailsList) {
                if (sku.equals(skuDetails.getProductId())) {
                    launchSubscriptionFlow(activity, skuDetails);
                }
            }
        }
    }

    /**
     * Static helpers from here on simply forward to the instance member of the given manager.
     */
    public static void queryPurchasesWith(BillingManager billingManager, String type, PurchaseCallback callback) {
        billingManager.queryPurchases(type, callback);
    }

    /**
     * Asks for owned purchases of type "subs" or "inapp" and needs a built, connected client. The
     * callback may be null, and results are handled by handlePurchases.
     */
    public final void queryPurchases(final String type, final PurchaseCallback listener) {
        PurchasesResponseListener purchasesResponseListener =
                (billingResultOne, list) -> {
                    handlePurchases(listener, type, billingResultOne, list);
                };
        QueryPurchasesParams params =
                QueryPurchasesParams.newBuilder()
                        .setProductType(type)
                        .build();
        billingClient.queryPurchasesAsync(params, purchasesResponseListener);
    }

    /**
     * An OK result with at least one purchase passes the whole list to onSuccess2 before any
     * acknowledging. An empty list or any other code calls onFailure, so having no purchases
     * counts as failure. Subscriptions are only acknowledged, while in-app purchases go to
     * acknowledgePurchase, which consumes purchased ones, and are also acknowledged if the
     * Purchase object still shows them unacknowledged.
     */
    private void handlePurchases(PurchaseCallback listener,
                                 String type, BillingResult billingResult, List list) {
        if (billingResult.getResponseCode() == 0 && !list.isEmpty()) {
            if (listener != null) {
                listener.onSuccess2(list);
            }
            // Elements arrive untyped and are cast to Purchase; null entries are skipped.
            for (Object o : list) {
                if (o == null) {
                    continue;
                }
                Purchase purchase = (Purchase) o;
                if (type.equals("subs")) {
                    if (!purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken())
                                        .build();
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                                new EmptyAcknowledgeListener());
                    }
                } else if (type.equals("inapp")) {
                    acknowledgePurchase(purchase);
                    //If item is not acknowledged yet -> acknowledge
                    if (!purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken())
                                        .build();
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, new EmptyAcknowledgeListener());
                    }
                }
                purchase.getPurchaseState();
            }
        } else {
            if (listener != null) {
                listener.onFailure();
            }
        }
    }

    public static void queryDetailsWith(BillingManager billingManager, String[] skus, String type) {
        billingManager.queryDetails(skus, type);
    }

    /**
     * Builds one product entry per id, all of the same type; an empty id array sends no request.
     * Requires the client to be built.
     */
    public final void queryDetails(final String[] productSkusList,
                              final String type) {
        ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        for (String id : productSkusList) {
            productList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(id)
                    .setProductType(type)
                    .build());
        }
        if (!productList.isEmpty()) {
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build();
            billingClient.queryProductDetailsAsync(params,
                    (billingResult, list) -> handleSkuDetails(type, billingResult, list));
        }
    }

    /**
     * Copies prices from the returned details into AppSettings. Each product overwrites the
     * currency code and formatted price, so with several products the last one wins, while price
     * micros are stored only for space_unlock and test_subs. An empty list or non-OK code is
     * reported to the listener.
     */
    private void handleSkuDetails(String type, BillingResult billingResult, List list) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        if (!list.isEmpty() && responseCode == 0) {
            for (ProductDetails skuDetails : (List<ProductDetails>) list) {
                if (type.equals("inapp")) {
                    ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails =
                            skuDetails.getOneTimePurchaseOfferDetails();
                    if (oneTimePurchaseOfferDetails != null) {
                        AppSettings.setCurrencyCode(oneTimePurchaseOfferDetails.getPriceCurrencyCode());
                        if (TextUtils.equals(skuDetails.getProductId(), "space_unlock")) {
                            AppSettings.setInAppLongPrice(oneTimePurchaseOfferDetails.getPriceAmountMicros());
                        }
                        AppSettings.setInAppFormatPrice(oneTimePurchaseOfferDetails.getFormattedPrice());
                    }
                } else {
                    // Subscription prices come from the last pricing phase of the first offer; a
                    // product with no offers, or an offer with no phases, stores nothing.
                    List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetailsList =
                            skuDetails.getSubscriptionOfferDetails();
                    if (subscriptionOfferDetailsList != null && !subscriptionOfferDetailsList.isEmpty()){
                        List<ProductDetails.PricingPhase> pricingPhases =
                                subscriptionOfferDetailsList.get(0)
                                        .getPricingPhases()
                                        .getPricingPhaseList();
                        if (!pricingPhases.isEmpty() && pricingPhases.get(pricingPhases.size() - 1) != null){
                            AppSettings.setCurrencyCode(pricingPhases.get(pricingPhases.size() - 1).getPriceCurrencyCode());
                            if (TextUtils.equals(skuDetails.getProductId(), "test_subs")) {
                                AppSettings.setSubsLongPrice(pricingPhases.get(pricingPhases.size() - 1).getPriceAmountMicros());
                            }
                            AppSettings.setSubsFormatPrice(pricingPhases.get(pricingPhases.size() - 1).getFormattedPrice());
                        }
                    }
                }
            }
        } else {
            if (listener != null) {
                listener.onBillingError(billingResult.getDebugMessage());
            }
        }
    }

    public static PurchaseListener getListener(BillingManager billingManager) {
        return billingManager.listener;
    }

    public static String[] getSubsSkus(BillingManager billingManager) {
        return billingManager.subsSkus;
    }

    public static String[] getInappSkus(BillingManager billingManager) {
        return billingManager.inappSkus;
    }

    @SuppressLint("CheckResult")
    public static void reportRevenue(String iap, long mSkuPrice, double inappPrice) {
        RateRepository.getInstance()
                .fetchRate(AppSettings.getCurrencyCode())
                .subscribeWith(new DisposableSingleObserver<RateModel>() {
                    @Override
                    public void onSuccess(@NonNull RateModel rateModel) {
                        if (!rateModel.getData().isEmpty() && rateModel.getData().get(0) != null) {
                            RateModel.Data data = rateModel.getData().get(0);
                            String selCur = data.getCurrency();
                            double valuePerUsd = data.getRateValue();
                            AppPrefs.getInstance().putDouble(selCur + "_rate_value", valuePerUsd);

                            logRevenueEvent(iap, microsToAmount(mSkuPrice) / valuePerUsd);
                        } else {
                            double selectedRate = ExchangeRates.getRate(AppSettings.getCurrencyCode());
                            if (selectedRate == -1) {
                                logRevenueEvent(iap, inappPrice);
                            } else {
                                logRevenueEvent(iap, microsToAmount(mSkuPrice) / selectedRate);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        double selectedRate = ExchangeRates.getRate(AppSettings.getCurrencyCode());
                        if (selectedRate == -1) {
                            logRevenueEvent(iap, inappPrice);
                        } else {
                            logRevenueEvent(iap, microsToAmount(mSkuPrice) / selectedRate);
                        }
                    }
                });
    }

    /**
     * Returns the same value as microsToAmount.
     */
    public static double microsToUnits(long priceMicros) {
        return microsToAmount(priceMicros);
    }

    /**
     * Divides in double arithmetic, so 7,990,000 micros gives 7.99; wrapping that in a BigDecimal
     * and converting back returns the same double.
     */
    public static double microsToAmount(long priceMicros) {
        BigDecimal bigDecimal = new BigDecimal(priceMicros / 1e6);
        return bigDecimal.doubleValue();
    }

    /**
     * Rounds to two decimals with HALF_DOWN, so 6.5123 becomes 6.51 and 6.5178 becomes 6.52. The
     * BigDecimal holds the exact binary value of the double, so a tie like x.xx5 rounds by what
     * the double actually stores.
     */
    public static double roundToCents(double price) {
        BigDecimal bigDecimal = new BigDecimal(price);
        return bigDecimal.setScale(2, RoundingMode.HALF_DOWN).doubleValue();
    }

    /**
     * Always labels the amount as USD, logging it unrounded under "value" and rounded to cents
     * under "SimilarValue".
     */
    public static void logRevenueEvent(String iap, double revenue) {
        Bundle params = new Bundle();
        params.putString("productId", iap);
        params.putString("currency", "USD");
        params.putDouble("value", revenue);
        params.putDouble("SimilarValue", roundToCents(revenue));
        Analytics.getInstance().logEvent("LTV_Revenue", params);
    }

    public static void onAcknowledgeResponse(BillingResult billingResult) {
    }

    public static void onConsumeResponse(BillingResult billingResult) {
    }

    public static void onAcknowledgeFailure(BillingResult billingResult) {
    }

    public static void onConsumeFailure(BillingResult billingResult) {
    }

    /**
     * Null until initBillingClient has run.
     */
    public static BillingClient getBillingClient() {
        return billingClient;
    }

    /**
     * Consumes the purchase with consumeAsync rather than only acknowledging it; in Play Billing,
     * consuming also acknowledges the purchase and lets a one-time product be bought again. Only
     * purchases in state 1 are sent, and nothing happens without a client.
     */
    public void acknowledgePurchase(Purchase purchase) {
        if (billingClient != null && purchase != null) {
            if (purchase.getPurchaseState() == 1) {
                Objects.toString(purchase.getProducts());
                purchase.getOrderId();
                purchase.getPurchaseToken();
                ConsumeParams request = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                ConsumeResponseListener ackPurchaseResponseListener =
                        new ConsumeResponseListener() {
                            // Every response code other than 6 (ERROR), including OK, ends the
                            // consume with no further action.
                            @Override
                            @SuppressLint("CheckResult")
                            public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String string) {
                                // retry with the same listener
                                if (billingResult.getResponseCode() == 6) {
                                    BillingManager.billingClient.consumeAsync(request,
                                            this);
                                }
                            }
                        };
                billingClient.consumeAsync(request, ackPurchaseResponseListener);
            }
        }
    }

    /**
     * Starts a connection only when the client is not ready, so on a connected client it does
     * nothing, and billingClient must already be built. The detail and purchase queries are all
     * sent at once without waiting for each other, so purchases may be handled before prices are
     * stored.
     */
    public final void connectAndRestore() {
        if (!billingClient.isReady()) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    int responseCode = billingResult.getResponseCode();
                    String debugMessage = billingResult.getDebugMessage();
                    if (responseCode == 0) {
                        queryDetails(inappSkus, "inapp");
                        queryDetails(subsSkus, "subs");
                        // The in-app callback does nothing, but handlePurchases still consumes or
                        // acknowledges each owned in-app purchase.
                        queryPurchases("inapp", new PurchaseCallback() {
                            @Override
                            public void onSuccess2(@NonNull List<Purchase> purchases) {

                            }
                        });
                        // With no owned subscription, handlePurchases calls onFailure, which
                        // clears the subscription flag.
                        queryPurchases("subs", new PurchaseCallback() {
                            @Override
                            public void onFailure() {
                                AppSettings.setSubsState(false);
                            }

                            @Override
                            public void onSuccess2(@NonNull List<Purchase> purchases) {
                                for (Purchase purchase : purchases) {
                                    List<String> purchasedSkus = purchase.getProducts();
                                    int purchaseState = purchase.getPurchaseState();
                                    // Only test_subs purchases set the flag: state 1 sets it true
                                    // and any other state sets it false, so with several purchases
                                    // the last one processed decides.
                                    for (String iap : purchasedSkus) {
                                        if (TextUtils.equals(iap, "test_subs")) {
                                            if (purchaseState == 1) {
                                                AppSettings.setSubsState(true);
                                            } else {
                                                AppSettings.setSubsState(false);
                                            }
                                            // The subscription revenue event is logged at most
                                            // once, tracked by the Once tag RECOVER_RATE, and only
                                            // if this runs while the start time lies inside the
                                            // window. A start 4 days ago is 345,600,000 ms and
                                            // falls inside it, while at 6 days the window is past
                                            // and nothing is logged for that start time.
                                            long paymentTime = AppSettings.getFreeSubsStartTime();
                                            if (paymentTime != 0) {
                                                if (!Once.beenDone("RECOVER_RATE")) {
                                                    long timeNow = System.currentTimeMillis();
                                                    // between 3.5 and 5 days after the subscription started
                                                    if (timeNow - paymentTime >= 3.024E08 && timeNow - paymentTime < 432000000L) {
                                                        reportRevenue(iap, AppSettings.getSubsLongPrice(), SUBS_PRICE);
                                                        Once.markDone("RECOVER_RATE");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
                // Disconnection is not handled; a later initBillingClient reconnects because
                // connectAndRestore checks isReady.
                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        }
    }

    /**
     * onPurchased fires for each newly purchased item, and onBillingError gets the client's debug
     * message for empty purchase updates and failed detail queries.
     */
    public interface PurchaseListener {
        void onPurchased(Purchase purchase);
        void onBillingError(String string);
    }

    /**
     * onFailure has an empty default, so callers can override only onSuccess2.
     */
    public interface PurchaseCallback {
        default void onFailure() {
        }
        void onSuccess2(@NonNull List<Purchase> purchases);
    }
}
