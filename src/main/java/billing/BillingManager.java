package billing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b0_2;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.e0_2;
import com.android.billingclient.api.f0_2;
import com.android.billingclient.api.g0_2;
import com.android.billingclient.api.i0_2;
import com.android.billingclient.api.j_2;
import com.android.billingclient.api.m_2;
import com.android.billingclient.api.p_2;
import com.android.billingclient.api.q_2;
import com.android.billingclient.api.r_2;
import com.android.billingclient.api.s_2;
import com.obrorix.recovery.model.RateModel;
import com.obrorix.recovery.myTool.AppPrefs;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jonathanfinerty.once.Once;

import currency.ExchangeRates;
import currency.RateRepository;
import utils.Analytics;
import utils.AppSettings;

public class BillingManager {

    public static final String TAG = "MyBillingUtils";

    public final String[] subsSkus = {
            "test_subs"
    };
    public final String[] inappSkus = {
            "space_unlock"
    };
    public static BillingManager instance;
    public PurchaseListener listener;
    public volatile static j_2 billingClient;
    public static final double SUBS_PRICE = 7.99;
    public static final double INAPP_PRICE = 5.99;

    public static synchronized BillingManager getInstance() {
        if (instance == null)
            instance = new BillingManager();
        return instance;
    }

    public void initBillingClient(Activity activity) {
        if (billingClient == null){
            j_2.b_2 builder =
                    j_2.k(activity.getApplication());
            builder.d = purchaseListener;
            billingClient = builder.e().a();
        }
        connectAndRestore();
    }

    public void clearListener() {
        this.listener = null;
    }

    public void endConnection() {
        if (this.billingClient != null) {
            if (this.billingClient.i()) {
                this.billingClient.d();
            }
        }
    }

    public final f0_2 purchaseListener = (billingResult, purchases) -> {
        int responseCode = billingResult.a;
        String debugMessage = billingResult.b;
        if (purchases != null && !purchases.isEmpty()) {
            if (responseCode == 0) {
                for (Purchase purchase : purchases) {
                    if (purchase != null && purchase.g() == 1){
                        acknowledgePurchase(purchase);
                        if (listener != null) {
                            listener.onPurchased(purchase);
                        }
                        for (String iap : purchase.f()) {
                            switch (iap) {
                                case "test_subs": {
                                    if (AppSettings.getSubsStartTime() == 0) {
                                        AppSettings.saveSubsStartTime();
                                    }
                                    Analytics.getInstance().logEvent("Subs_Success", iap);
                                    break;
                                }
                                case "space_unlock": {
                                    reportRevenue(iap, AppSettings.getInappPriceMicros(), INAPP_PRICE);
                                    Analytics.getInstance().logEvent("In_Apps_Success", iap);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (listener != null) {
                listener.onBillingError(billingResult.b);
            }
            // Item already owned: restore existing purchases
            if (responseCode == 7) {
                queryPurchases("subs", null);
                queryPurchases("inapp", null);
            }
        }
    };

    public void launchPurchaseFlow(final Activity activity, final String sku, final String productType) {
        ArrayList<g0_2.b_2> productList =
                new ArrayList<>();
        productList.add(g0_2.b_2.a()
                .b(sku)
                .c(productType)
                .a());
        g0_2 params =
                g0_2.a()
                        .b(productList)
                        .a();
        if (billingClient == null) {
            initBillingClient(activity);
        }
        billingClient.l(params,
                (billingResult, purchases) -> launchFlowIfFound(sku, activity, billingResult, purchases));
    }

    public void launchSubscriptionFlow(Activity activity, b0_2 skuDetails) {
        String offerToken = "";
        if (skuDetails.l != null && !skuDetails.l.isEmpty()) {
            offerToken = skuDetails.l.get(0).c;
        }
        ArrayList<p_2.b_2> productDetailsParams = new ArrayList<>();
        p_2.b_2.a_2 productDetailsParamsBuilder = p_2.b_2
                .a();
        productDetailsParamsBuilder.c(skuDetails);
        // subscriptions are launched with their offer token
        if (skuDetails.d.equals("subs")) {
            productDetailsParamsBuilder.b(offerToken);
        }
        productDetailsParams.add(productDetailsParamsBuilder.a());
        p_2 params = p_2
                .a()
                .e(productDetailsParams)
                .a();
        billingClient.j(activity, params);
    }

    public void setListener(PurchaseListener listener) {
        this.listener = listener;
    }

    private void launchFlowIfFound(String sku, Activity activity, q_2 billingResult, List skuDetailsList) {
        int responseCode = billingResult.a;
        String debugMessage = billingResult.b;
        if (!skuDetailsList.isEmpty() && responseCode == 0) {
            for (b0_2 skuDetails : (List<b0_2>) skuDetailsList) {
                if (sku.equals(skuDetails.c)) {
                    launchSubscriptionFlow(activity, skuDetails);
                }
            }
        }
    }

    public static void queryPurchasesWith(BillingManager billingManager, String type, PurchaseCallback callback) {
        billingManager.queryPurchases(type, callback);
    }

    public final void queryPurchases(final String type, final PurchaseCallback listener) {
        e0_2 purchasesResponseListener =
                (billingResultOne, list) -> {
                    handlePurchases(listener, type, billingResultOne, list);
                };
        i0_2 params =
                i0_2.a()
                        .b(type)
                        .a();
        billingClient.o(params, purchasesResponseListener);
    }

    private void handlePurchases(PurchaseCallback listener,
                                 String type, q_2 billingResult, List list) {
        if (billingResult.a == 0 && !list.isEmpty()) {
            if (listener != null) {
                listener.onSuccess2(list);
            }
            for (Object o : list) {
                if (o == null) {
                    continue;
                }
                Purchase purchase = (Purchase) o;
                if (type.equals("subs")) {
                    if (!purchase.m()) {
                        b_2.a_2 request =
                                b_2.b();
                        request.a = purchase.i();
                        b_2 acknowledgePurchaseParams = request.a();
                        billingClient.a(acknowledgePurchaseParams,
                                new EmptyAcknowledgeListener());
                    }
                } else if (type.equals("inapp")) {
                    acknowledgePurchase(purchase);
                    //If item is not acknowledged yet -> acknowledge
                    if (!purchase.m()) {
                        b_2.a_2 request =
                                b_2.b();
                        request.a = purchase.i();
                        b_2 acknowledgePurchaseParams = request.a();
                        billingClient.a(acknowledgePurchaseParams, new EmptyAcknowledgeListener());
                    }
                }
                purchase.g();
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

    public final void queryDetails(final String[] productSkusList,
                              final String type) {
        ArrayList<g0_2.b_2> productList = new ArrayList<>();
        for (String id : productSkusList) {
            productList.add(g0_2.b_2.a()
                    .b(id)
                    .c(type)
                    .a());
        }
        if (!productList.isEmpty()) {
            g0_2 params = g0_2.a()
                    .b(productList)
                    .a();
            billingClient.l(params,
                    (billingResult, list) -> handleSkuDetails(type, billingResult, list));
        }
    }

    private void handleSkuDetails(String type, q_2 billingResult, List list) {
        int responseCode = billingResult.a;
        String debugMessage = billingResult.b;
        if (!list.isEmpty() && responseCode == 0) {
            for (b0_2 skuDetails : (List<b0_2>) list) {
                if (type.equals("inapp")) {
                    b0_2.a_2 oneTimePurchaseOfferDetails =
                            skuDetails.c();
                    if (oneTimePurchaseOfferDetails != null) {
                        AppSettings.setCurrencyCode(oneTimePurchaseOfferDetails.c);
                        if (TextUtils.equals(skuDetails.c, "space_unlock")) {
                            AppSettings.setInappPriceMicros(oneTimePurchaseOfferDetails.a);
                        }
                        AppSettings.setInappFormattedPrice(oneTimePurchaseOfferDetails.b);
                    }
                } else {
                    List<b0_2.e_2> subscriptionOfferDetailsList =
                            skuDetails.l;
                    if (subscriptionOfferDetailsList != null && !subscriptionOfferDetailsList.isEmpty()){
                        List<b0_2.b_2> pricingPhases =
                                subscriptionOfferDetailsList.get(0)
                                        .d
                                        .a();
                        if (!pricingPhases.isEmpty() && pricingPhases.get(pricingPhases.size() - 1) != null){
                            AppSettings.setCurrencyCode(pricingPhases.get(pricingPhases.size() - 1).c);
                            if (TextUtils.equals(skuDetails.c, "test_subs")) {
                                AppSettings.setSubsPriceMicros(pricingPhases.get(pricingPhases.size() - 1).a);
                            }
                            AppSettings.setSubsFormattedPrice(pricingPhases.get(pricingPhases.size() - 1).b);
                        }
                    }
                }
            }
        } else {
            if (listener != null) {
                listener.onBillingError(billingResult.b);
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
                .getRate(AppSettings.getCurrency())
                .P1(new th.f_2<RateModel>() {
                    @Override
                    public void onSuccess(@ih.f_2 RateModel rateModel) {
                        if (!rateModel.getData().isEmpty() && rateModel.getData().get(0) != null) {
                            RateModel.Data data = rateModel.getData().get(0);
                            String selCur = data.getCurrency();
                            double valuePerUsd = data.getRateValue();
                            AppPrefs.getInstance().putDouble(selCur + "_rate_value", valuePerUsd);

                            logRevenueEvent(iap, microsToAmount(mSkuPrice) / valuePerUsd);
                        } else {
                            double selectedRate = ExchangeRates.getRate(AppSettings.getCurrency());
                            if (selectedRate == -1) {
                                logRevenueEvent(iap, inappPrice);
                            } else {
                                logRevenueEvent(iap, microsToAmount(mSkuPrice) / selectedRate);
                            }
                        }
                    }

                    @Override
                    public void onError(@ih.f_2 Throwable e) {
                        double selectedRate = ExchangeRates.getRate(AppSettings.getCurrency());
                        if (selectedRate == -1) {
                            logRevenueEvent(iap, inappPrice);
                        } else {
                            logRevenueEvent(iap, microsToAmount(mSkuPrice) / selectedRate);
                        }
                    }
                });
    }

    public static double microsToUnits(long priceMicros) {
        return microsToAmount(priceMicros);
    }

    public static double microsToAmount(long priceMicros) {
        BigDecimal bigDecimal = new BigDecimal(priceMicros / 1e6);
        return bigDecimal.doubleValue();
    }

    public static double roundToCents(double price) {
        BigDecimal bigDecimal = new BigDecimal(price);
        return bigDecimal.setScale(2, RoundingMode.HALF_DOWN).doubleValue();
    }

    public static void logRevenueEvent(String iap, double revenue) {
        Bundle params = new Bundle();
        params.putString("productId", iap);
        params.putString("currency", "USD");
        params.putDouble("value", revenue);
        params.putDouble("SimilarValue", roundToCents(revenue));
        Analytics.getInstance().logEventBundle("LTV_Revenue", params);
    }

    public static void onAcknowledgeResponse(q_2 billingResult) {
    }

    public static void onConsumeResponse(q_2 billingResult) {
    }

    public static void onAcknowledgeFailure(q_2 billingResult) {
    }

    public static void onConsumeFailure(q_2 billingResult) {
    }

    public static j_2 getBillingClient() {
        return billingClient;
    }

    public void acknowledgePurchase(Purchase purchase) {
        if (billingClient != null && purchase != null) {
            if (purchase.g() == 1) {
                Objects.toString(purchase.f());
                purchase.c();
                purchase.i();
                r_2.a_2 builder =
                        r_2.b();
                builder.a = purchase.i();

                r_2 request = builder.a();
                s_2 ackPurchaseResponseListener =
                        new s_2() {
                            @Override
                            @SuppressLint("CheckResult")
                            public void g(@NonNull q_2 billingResult, @NonNull String string) {
                                // retry with the same listener
                                if (billingResult.a == 6) {
                                    BillingManager.billingClient.b(request,
                                            this);
                                }
                            }
                        };
                billingClient.b(request, ackPurchaseResponseListener);
            }
        }
    }

    public final void connectAndRestore() {
        if (!billingClient.i()) {
            billingClient.u(new m_2() {
                @Override
                public void b(@NonNull q_2 billingResult) {
                    int responseCode = billingResult.a;
                    String debugMessage = billingResult.b;
                    if (responseCode == 0) {
                        queryDetails(inappSkus, "inapp");
                        queryDetails(subsSkus, "subs");
                        queryPurchases("inapp", new PurchaseCallback() {
                            @Override
                            public void onSuccess2(@NonNull List<Purchase> purchases) {

                            }
                        });
                        queryPurchases("subs", new PurchaseCallback() {
                            @Override
                            public void onFailure() {
                                AppSettings.setSubscribed(false);
                            }

                            @Override
                            public void onSuccess2(@NonNull List<Purchase> purchases) {
                                for (Purchase purchase : purchases) {
                                    List<String> purchasedSkus = purchase.f();
                                    int purchaseState = purchase.g();
                                    for (String iap : purchasedSkus) {
                                        if (TextUtils.equals(iap, "test_subs")) {
                                            if (purchaseState == 1) {
                                                AppSettings.setSubscribed(true);
                                            } else {
                                                AppSettings.setSubscribed(false);
                                            }
                                            long paymentTime = AppSettings.getSubsStartTime();
                                            if (paymentTime != 0) {
                                                if (!Once.beenDone("RECOVER_RATE")) {
                                                    long timeNow = System.currentTimeMillis();
                                                    // between 3.5 and 5 days after the subscription started
                                                    if (timeNow - paymentTime >= 3.024E08 && timeNow - paymentTime < 432000000L) {
                                                        reportRevenue(iap, AppSettings.getSubsPriceMicros(), SUBS_PRICE);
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
                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        }
    }

    public interface PurchaseListener {
        void onPurchased(Purchase purchase);
        void onBillingError(String string);
    }

    public interface PurchaseCallback {
        default void onFailure() {
        }
        void onSuccess2(@NonNull List<Purchase> purchases);
    }
}
