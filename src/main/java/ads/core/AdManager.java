package ads.core;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import adnetwork.AdNetwork;
import ads.NativeAdView;
import app.core.AppSettings;

/**
 * Loads the ads of the config's slots and shows them. A loaded full-screen ad is kept for the
 * cache time of the config and used once; the slot loads again when it closes.
 */
public class AdManager {

    public interface InsertAdListener {
        void onAdClosed(AdData ad);

        default void onAdShown(AdData ad) {
        }
    }

    public interface AdListener {
        default void onAdShown(AdData ad) {
        }

        default void onAdRewarded(AdData ad) {
        }

        default void onAdClosed() {
        }
    }

    /**
     * Created on the first getInstance and kept for the process. It holds the application context,
     * never an activity's.
     */
    public static AdManager instance;
    public final Context context;
    /**
     * Keyed by ad unit id, so a unit holds at most one loaded ad.
     */
    public final Map<String, AdNetwork.FullScreenAd> loadedAds = new HashMap<>();

    public AdManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    public void loadAd(AdData ad) {
        // Nothing is requested while the slot still holds a fresh ad.
        if (ad == null || getLoadedAd(ad) != null) {
            return;
        }
        AdNetwork.loadFullScreen(context, ad.getId(), loaded -> {
            loadedAds.put(ad.getId(), loaded);
            // getLoadedAd ages the ad from this saved time.
            AppSettings.saveAdLoadTime(ad.getId());
        });
    }

    /** The slot's loaded ad, or null when none is loaded or it has outlived the cache time. */
    public AdNetwork.FullScreenAd getLoadedAd(AdData ad) {
        if (ad == null) {
            return null;
        }
        // The cache time is in seconds. For example, 3600 gives 3,600,000 ms, so an ad loaded
        // 3,700,000 ms ago is dropped. 1000L makes the product a long.
        long age = System.currentTimeMillis() - AppSettings.getAdLoadTime(ad.getId());
        if (age > AppSettings.getAdCacheTime() * 1000L) {
            loadedAds.remove(ad.getId());
        }
        return loadedAds.get(ad.getId());
    }

    public void showNativeAd(Activity activity, NativeAdView adView, AdData ad, String scene) {
        if (ad == null || adView == null) {
            return;
        }
        // A native ad is requested on every call and is never kept in loadedAds.
        AdNetwork.loadNative(context, ad.getId(), adView::setNativeAd);
    }

    /** Shows the slot's interstitial; false when none is loaded, and the listener is then not called. */
    public boolean showInsertAd(Activity activity, AdData ad, InsertAdListener listener, String scene) {
        AdNetwork.FullScreenAd loaded = getLoadedAd(ad);
        if (loaded == null) {
            return false;
        }
        // Removed before showing, so the same ad is never shown twice. The next ad loads when this
        // one closes.
        loadedAds.remove(ad.getId());
        loaded.show(activity, new AdNetwork.FullScreenCallback() {
            @Override
            public void onShown() {
                if (listener != null) {
                    listener.onAdShown(ad);
                }
            }

            @Override
            public void onRewarded() {
            }

            @Override
            public void onClosed() {
                // Reloads before the listener runs, so the next show can find a new ad.
                loadAd(ad);
                if (listener != null) {
                    listener.onAdClosed(ad);
                }
            }
        });
        return true;
    }

    /** Shows the slot's rewarded ad; nothing happens when none is loaded. */
    public void showAd(Activity activity, AdData ad, AdListener listener, String scene) {
        AdNetwork.FullScreenAd loaded = getLoadedAd(ad);
        if (loaded == null) {
            return;
        }
        loadedAds.remove(ad.getId());
        loaded.show(activity, new AdNetwork.FullScreenCallback() {
            @Override
            public void onShown() {
                // Unlike showInsertAd, this assumes the listener is not null.
                listener.onAdShown(ad);
            }

            @Override
            public void onRewarded() {
                listener.onAdRewarded(ad);
            }

            @Override
            public void onClosed() {
                loadAd(ad);
                listener.onAdClosed();
            }
        });
    }
}
