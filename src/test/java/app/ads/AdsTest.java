/*
 * Tests the ads layer against the app's screens under Robolectric. It covers native ads filling
 * their containers, rewarded and interstitial ads gating navigation, reading the stored JSON
 * config, and how AdManager caches a loaded ad and spends it once. Each test first grants
 * all-files access. recoveryTab builds the home activity and returns its first pager fragment.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.obrorix.recovery.myTool.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.NativeAdView;
import ads.core.AdConfig;
import ads.core.AdData;
import ads.core.AdManager;
import app.Tests;
import app.activity.MainActivity;
import app.activity.OptimizingActivity;
import app.activity.RecycleBinActivity;
import app.activity.ScanActivity;
import app.core.AppSettings;
import app.recovery.fragment.RecoveryFragment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Config with one slot per kind except two native and three interstitial slots, each with a
     * distinct id and rising priority, so lookups by index can be told apart; cache_time is 60.
     */
    static final String CONFIG = "{\"cache_time\":60,"
            + "\"open_ad\":[{\"id\":\"o0\",\"priority\":1,\"name\":\"open\",\"type\":\"open\"}],"
            + "\"native_ad\":[{\"id\":\"n0\",\"priority\":1,\"name\":\"native_main\",\"type\":\"native\"},"
            + "{\"id\":\"n1\",\"priority\":2,\"name\":\"native_extra\",\"type\":\"native\"}],"
            + "\"insert_ad\":[{\"id\":\"i0\",\"priority\":1,\"name\":\"a\",\"type\":\"insert\"},"
            + "{\"id\":\"i1\",\"priority\":2,\"name\":\"b\",\"type\":\"insert\"},{\"id\":\"i2\",\"priority\":3,\"name\":\"c\",\"type\":\"insert\"}],"
            + "\"r_insert_ad\":[{\"id\":\"r0\",\"priority\":1,\"name\":\"r\",\"type\":\"r_insert\"}],"
            + "\"reward_ad\":[{\"id\":\"w0\",\"priority\":1,\"name\":\"w\",\"type\":\"reward\"}]}";

    /**
     * Runs before each test, so every screen starts with all-files access allowed.
     */
    @Before
    public void grant() {
        Tests.grantStorage();
    }

    private static RecoveryFragment recoveryTab() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Tests.idle();
        // "f0" is the tag ViewPager2's FragmentStateAdapter gives the fragment at position 0, here
        // the Recovery tab.
        return (RecoveryFragment) home.getSupportFragmentManager().findFragmentByTag("f0");
    }

    /**
     * An ad counts as filled when the container holds exactly one child, a TextView reading "Ad".
     * A first child of another type would fail the cast.
     */
    private static boolean filled(NativeAdView view) {
        return view.getChildCount() == 1 && "Ad".contentEquals(((TextView) view.getChildAt(0)).getText());
    }

    @Test
    public void nativeAdsFillTheScreensContainers() {
        assertTrue(filled(recoveryTab().binding.ntvMain));
        // Set before the activity is built, so the static value is in place when it is created.
        OptimizingActivity.optimizeType = 1;
        OptimizingActivity optimizing = Robolectric.buildActivity(OptimizingActivity.class).setup().get();
        Tests.idle();
        assertTrue(filled(optimizing.binding.ntvOptimize));
        RecycleBinActivity bin = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        Tests.idle();
        assertTrue(filled(bin.binding.nativeAdView));
    }

    @Test
    public void powerAndDeepScansOpenAfterTheRewardedAd() {
        RecoveryFragment tab = recoveryTab();
        // After the click and an idle, the started intent must ask ScanActivity for the
        // "photoPowerMedia" model.
        tab.binding.powerScan.performClick();
        Tests.idle();
        Intent scan = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals("photoPowerMedia", scan.getStringExtra(ScanActivity.KEY_MODEL_TYPE));
        // 550 ms of real time separates the two clicks, so the second click is not taken as a
        // double tap.
        Tests.pause(550);
        tab.binding.thoroughScan.performClick();
        Tests.idle();
        assertEquals("photoThoroughMedia",
                shadowOf(tab.requireActivity()).getNextStartedActivity().getStringExtra(ScanActivity.KEY_MODEL_TYPE));
    }

    @Test
    public void leavingTheBinShowsTheInterstitialAndGoesOn() {
        RecycleBinActivity bin = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        Tests.idle();
        // The interstitial slot the bin preloads must already hold a loaded ad, or handleBack
        // would have nothing to show.
        AdData insert = bin.insertBinAd;
        assertNotNull(AdManager.getInstance(bin).getLoadedAd(insert));
        // handleBack shows the interstitial first, so the activity is not finishing yet. Only
        // after the looper runs the ad's completion does it finish.
        bin.handleBack();
        assertFalse(bin.isFinishing());
        Tests.idle();
        assertTrue(bin.isFinishing());
    }

    @Test
    public void aStoredConfigIsTheOneUsed() {
        // saveConfig takes the Base64 form, and the next assertion shows it stores the decoded
        // JSON under "ad_json".
        AdConfig.saveConfig(Base64.encodeToString(CONFIG.getBytes(), Base64.DEFAULT));
        assertEquals(CONFIG, AppPrefs.getInstance().getString("ad_json", null));
        RecoveryFragment tab = recoveryTab();
        // The tab's native ad is the first native_ad entry, n0 named native_main, not n1.
        assertEquals("n0", tab.nativeAd.getId());
        assertEquals("native_main", tab.nativeAd.getName());
        // An AdData built with r0's id, name and type must find the r_insert ad that was loaded by
        // the time the tab is set up.
        assertNotNull(AdManager.getInstance(tab.requireContext()).getLoadedAd(new AdData("r0", "r", "r_insert")));
        assertEquals(60, AppSettings.getAdCacheTime());
        // Index 2 of insert_ad returns i2, the third entry.
        assertEquals("i2", AdConfig.getInsertAdItem(2).getId());
        assertEquals("o0", AdConfig.getOpenAdItem(0).getId());
        assertEquals("w0", AdConfig.getRewardAdItem(0).getId());
    }

    @Test
    public void anEmptyOrMalformedConfigGivesNoAds() {
        // An empty string and a JSON cut off mid-array both leave the config unread, so no native
        // ad is picked and ntvMain stays empty.
        AppPrefs.getInstance().putString("ad_json", "");
        assertNull(AdConfig.loadConfig());
        AppPrefs.getInstance().putString("ad_json", "{\"native_ad\": [");
        assertNull(AdConfig.getNativeAdItem(0));
        RecoveryFragment tab = recoveryTab();
        assertNull(tab.nativeAd);
        assertEquals(0, tab.binding.ntvMain.getChildCount());
        // without an ad, the deep scan is refused
        tab.binding.thoroughScan.performClick();
        Tests.idle();
        assertNull(shadowOf(tab.requireActivity()).getNextStartedActivity());
    }

    @Test
    public void aLoadedAdIsKeptForTheCacheTimeAndUsedOnce() {
        AdManager ads = AdManager.getInstance(Tests.app());
        AdData slot = new AdData("x", "x", "insert");
        ads.loadAd(slot);
        Tests.idle();
        assertNotNull(ads.getLoadedAd(slot));
        // Backdates the load time to one millisecond past cache_time seconds. With a cache time of
        // 60, that is 60001 ms ago, so the cached ad is stale and getLoadedAd returns null.
        AppPrefs.getInstance().putLong("x_load_time", System.currentTimeMillis() - AppSettings.getAdCacheTime() * 1000L - 1);
        assertNull(ads.getLoadedAd(slot));
        ads.loadAd(slot);
        Tests.idle();
        RecycleBinActivity screen = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        // A successful show returns true and takes the ad out of the cache, so the slot is then
        // empty and a second show returns false.
        assertTrue(ads.showInsertAd(screen, slot, ad -> { }, "scene"));
        assertNull(ads.getLoadedAd(slot));
        assertFalse(ads.showInsertAd(screen, slot, ad -> { }, "scene"));
        // After the ad is shown, the screen's toolbar is still visible.
        assertEquals(View.VISIBLE, screen.binding.toolBar.getVisibility());
    }
}
