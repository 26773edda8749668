/*
 * Drives the billing flow in Robolectric and checks what lands in AppSettings, which popups show
 * and which revenue events are logged. setUp swaps the shared Analytics instance so that
 * LTV_Revenue bundles are captured into a list the tests read. Each test then either replaces the
 * static BillingManager.billingClient or feeds a purchase straight to the manager's listener. A
 * replacement client must be set before start() so that the queries made while MainActivity starts
 * go through it.
 */
package app.billing;

import static app.Tests.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.obrorix.recovery.R;
import com.obrorix.recovery.myTool.AppPrefs;
import com.obrorix.recovery.popups.PopupAlreadySubs;
import com.obrorix.recovery.popups.PopupInApps;
import com.obrorix.recovery.popups.PopupSubs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.Tests;
import app.activity.MainActivity;
import app.core.Analytics;
import app.core.AppSettings;
import app.media.DialogManager;
import app.recovery.fragment.ManageFragment;
import app.recovery.fragment.RecoveryFragment;
import billing.BillingManager;
import currency.ExchangeRates;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * Filled by the Analytics override in setUp, one bundle per LTV_Revenue event, while other
     * events are dropped. JUnit builds a new instance per test, so the list starts empty each
     * time.
     */
    private final List<Bundle> revenue = new ArrayList<>();
    private MainActivity home;

    @Before
    public void setUp() {
        // Granted before any activity is built, so every screen created later runs with storage
        // access.
        Tests.grantStorage();
        // Replacing the shared instance sends every logEvent call made by app code into this
        // override.
        Analytics.instance = new Analytics(Tests.app()) {
            @Override
            public void logEvent(String eventName, Bundle params) {
                if (eventName.equals("LTV_Revenue")) {
                    revenue.add(params);
                }
            }
        };
    }

    /**
     * Builds MainActivity through its whole lifecycle and then drains pending work, so the billing
     * queries made at start have run before any assertion.
     */
    private void start() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Tests.idle();
    }

    /**
     * The JSON has purchaseState 0 and acknowledged false, and only the product id changes between
     * callers. The signature is not checked here.
     */
    private static Purchase purchase(String product) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.1\",\"productIds\":[\"" + product + "\"],\"purchaseState\":0,"
                + "\"purchaseToken\":\"token\",\"acknowledged\":false}", "signature");
    }

    /** The test's own call: Play answers the purchase flow with this purchase. */
    private static void answer(Purchase purchase) {
        // Response code 0 is BillingResponseCode.OK, so the listener takes the single purchase as
        // a completed buy.
        BillingManager.getInstance().purchaseListener.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(0).build(), Collections.singletonList(purchase));
    }

    /**
     * Each press must raise exactly one purchase_failed toast. Resetting the shadow first makes
     * the count per press, and the second round shows that a failed try leaves nothing that
     * changes the next one.
     */
    private void pressTwice(View button) {
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            button.performClick();
            assertEquals(home.getString(R.string.purchase_failed), Tests.toast());
            assertEquals(1, ShadowToast.shownToastCount());
        }
    }

    @Test
    public void theStartAsksTheStoreAndEveryBuyPressEndsUnpaid() {
        List<String> asked = new ArrayList<>();
        // The subclass only records which query runs and then defers to the real client. The rest
        // of the test expects those answers to leave no product price and no purchase known.
        BillingManager.billingClient = new BillingClient(BillingManager.getInstance().purchaseListener) {
            @Override
            public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
                asked.add("products");
                super.queryProductDetailsAsync(params, listener);
            }

            @Override
            public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
                asked.add("purchases");
                super.queryPurchasesAsync(params, listener);
            }
        };
        AppSettings.setSubsState(true); // a subscription that has ended since
        start();
        // The start must ask for products twice before it asks for purchases twice. With no
        // purchase reported, the subscription flag set above must then be cleared.
        assertEquals(Arrays.asList("products", "products", "purchases", "purchases"), asked);
        assertFalse(AppSettings.isSubsState());

        ((RecoveryFragment) home.getSupportFragmentManager().findFragmentByTag("f0")).binding.ivSub.performClick();
        PopupSubs subs = popup(home, PopupSubs.class);
        // With no price from the store, the subscription text is built from DEFAULT_SUBS_PRICE.
        assertEquals(home.getString(R.string.tips_subs_trial, AppSettings.DEFAULT_SUBS_PRICE), subs.binding.tvSubsPrice.getText().toString());
        pressTwice(subs.binding.subsButton);
        subs.dismiss();
        Tests.idle();

        home.bottomBar.setSelectedItemId(R.id.tabManage);
        Tests.idle();
        ((ManageFragment) home.getSupportFragmentManager().findFragmentByTag("f1")).binding.checkLayout.memberLayout.performClick();
        PopupInApps pro = popup(home, PopupInApps.class);
        assertEquals(AppSettings.DEFAULT_IN_APP_PRICE, pro.binding.priceText.getText().toString());
        // On this popup, priceText is the control that starts the buy.
        pressTwice(pro.binding.priceText);
        assertFalse(AppSettings.isSubsState());
        assertFalse(AppSettings.isInAppsState());
        // After the failed buys the subscribe entry still offers PopupSubs, not the
        // already-subscribed popup.
        DialogManager.getInstance().showSubscribeDialog(home);
        assertNotNull(popup(home, PopupSubs.class));
    }

    @Test
    public void aSubscriptionAnsweredByPlayIsStored() throws Exception {
        start();
        DialogManager.getInstance().showSubscribeDialog(home);
        // Passing test_subs straight to the listener must set the subscription flag and stamp a
        // start time, after which the subscribe entry shows PopupAlreadySubs.
        answer(purchase("test_subs"));
        assertTrue(AppSettings.isSubsState());
        assertTrue(AppSettings.getFreeSubsStartTime() > 0);
        DialogManager.getInstance().showSubscribeDialog(home);
        assertNotNull(popup(home, PopupAlreadySubs.class));
    }

    @Test
    public void anUnlockAnsweredByPlayIsStoredAndItsRevenueReportedInDollars() throws Exception {
        // Seeded before start, so the unlock's revenue is computed from 6_990_000 micros in EUR:
        // 6.99 divided by the EUR rate, in units per US dollar, gives the dollar value.
        AppSettings.setCurrencyCode("EUR");
        AppSettings.setInAppLongPrice(6_990_000L);
        start();
        DialogManager.getInstance().showProDialog(home);
        answer(purchase("space_unlock"));
        assertTrue(AppSettings.isInAppsState());
        // the rate service is not reached, so the bundled table converts
        Tests.await(() -> !revenue.isEmpty());
        assertEquals("space_unlock", revenue.get(0).getString("productId"));
        assertEquals("USD", revenue.get(0).getString("currency"));
        assertEquals(6.99 / ExchangeRates.getRate("EUR"), revenue.get(0).getDouble("value"), 1e-9);
    }

    @Test
    public void pricesFromPlayAreReadIntoTheSettings() throws Exception {
        BillingManager manager = BillingManager.getInstance();
        // This client answers synchronously with one inapp and one subs product, so the settings
        // can be read as soon as queryDetails returns.
        BillingManager.billingClient = new BillingClient(manager.purchaseListener) {
            @Override
            public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
                try {
                    listener.onProductDetailsResponse(BillingResult.newBuilder().build(), Arrays.asList(new ProductDetails(
                            "{\"productId\":\"space_unlock\",\"type\":\"inapp\",\"oneTimePurchaseOfferDetails\":"
                                    + "{\"priceAmountMicros\":6990000,\"formattedPrice\":\"6,99 €\",\"priceCurrencyCode\":\"EUR\"}}"), new ProductDetails(
                            "{\"productId\":\"test_subs\",\"type\":\"subs\",\"subscriptionOfferDetails\":[{\"offerIdToken\":\"t\","
                                    + "\"pricingPhases\":[{\"priceAmountMicros\":0,\"formattedPrice\":\"Free\",\"priceCurrencyCode\":\"EUR\"},"
                                    + "{\"priceAmountMicros\":4990000,\"formattedPrice\":\"4,99 €\",\"priceCurrencyCode\":\"EUR\"}]}]}")));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };
        // Both calls reach the same client, which hands back both products each time, and each
        // product's price must land in its own settings.
        manager.queryDetails(manager.inappSkus, "inapp");
        manager.queryDetails(manager.subsSkus, "subs");
        assertEquals("6,99 €", AppSettings.getInAppFormatPrice());
        assertEquals(6_990_000L, AppSettings.getInAppLongPrice());
        // For the subscription, the paid second pricing phase of 4,990,000 micros is stored, not
        // the free first phase.
        assertEquals("4,99 €", AppSettings.getSubsFormatPrice());
        assertEquals(4_990_000L, AppSettings.getSubsLongPrice());
        assertEquals("EUR", AppSettings.getCurrencyCode());
    }

    @Test
    public void microsAndCurrencyRules() {
        // 7,990,000 micros divided by 1,000,000 gives 7.99.
        assertEquals(7.99, BillingManager.microsToAmount(7_990_000L), 0);
        // 1.125 must give 1.12, not 1.13, so halves are not rounded up.
        assertEquals(1.12, BillingManager.roundToCents(1.125), 0);
        // Rates are per US dollar, so USD is 1.0. An unknown code such as QQQ yields -1.0.
        assertEquals(1.0, ExchangeRates.getRate("USD"), 0);
        assertEquals(3.672995, ExchangeRates.getRate("AED"), 0);
        assertEquals(-1.0, ExchangeRates.getRate("QQQ"), 0);
        // a rate the service gave wins over the table, fractions kept
        AppPrefs.getInstance().putDouble("AED_rate_value", 3.5);
        assertEquals(3.5, ExchangeRates.getRate("AED"), 0);
    }
}
