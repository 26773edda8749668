/*
 * Builds rewarded and interstitial ad adapters for a request and loads them through small Runnable
 * wrappers. The request's key selects the stored ad info from adStore, the same store the
 * constructor hands to an AdInfoCollector kept in the inherited field a. Both d and e build an
 * adapter, wrap it with the request in a loader and pass the loader to m_2.a. When the adapter
 * reports onAdLoaded, the loader's callback puts that adapter into the inherited b under the
 * request key.
 */
package ads.unity;

import android.content.Context;

import ads.scar.InterstitialScarAdapter;
import ads.scar.RewardedScarAdapter;

import com.unity3d.scar.adapter.common.e_2;
import com.unity3d.scar.adapter.common.g_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.i_2;
import com.unity3d.scar.adapter.common.l;
import com.unity3d.scar.adapter.common.m_2;
import com.unity3d.scar.adapter.common.n_2;

import adinfo.AdInfo;
import adstore.AdInfoStore;
import collector.AdInfoCollector;
import scarads.AdLoadListener;
import scarads.AdRequest;

public class UnityScarAdapter extends l implements g_2 {

  /**
   * The one store shared by the collector and by the lookups in d and e.
   */
  public AdInfoStore<AdInfo> adStore;

  public UnityScarAdapter(e_2<n_2> listener) {
    super(listener);
    this.adStore = new AdInfoStore<>();
    // Must follow the store's creation, because the collector is built around that same instance.
    this.a = new AdInfoCollector(this.adStore);
  }

  @Override
  public void d(Context context, AdRequest request, i_2 callback) {
    // The ad info is looked up once, when the adapter is built, not when the load runs.
    RewardedScarAdapter rewardedAdapter = new RewardedScarAdapter(context, this.adStore.getInfo(request.getKey()), request, this.d, callback);
    
    // Only the load is handed off; the adapter itself is built on the calling thread.
    m_2.a(new RewardedLoader(this, rewardedAdapter, request));
  }

  @Override
  public void e(Context context, AdRequest request, h_2 callback) {
    InterstitialScarAdapter interstitialAdapter = new InterstitialScarAdapter(context, this.adStore.getInfo(request.getKey()), request, this.d, callback);
    m_2.a(new InterstitialLoader(this, interstitialAdapter, request));
  }

  /**
   * Static nested class, so it holds the outer adapter as an explicit field instead of an implicit
   * reference.
   */
  public static class RewardedLoader implements Runnable {

    private final UnityScarAdapter outer;
    private final RewardedScarAdapter adapter;

    private final AdRequest request;

    public RewardedLoader(UnityScarAdapter outer, RewardedScarAdapter adapter, AdRequest request) {
      this.outer = outer;
      this.adapter = adapter;
      this.request = request;
    }

    @Override
    public void run() {
      // Each run makes a new callback that points back to this loader for the outer adapter,
      // request and ad adapter.
      adapter.loadAd(new RewardedLoadedCallback(this));
    }

    public static class RewardedLoadedCallback implements AdLoadListener {

      private final RewardedLoader loader;

      public RewardedLoadedCallback(RewardedLoader loader) {
        this.loader = loader;
      }

      @Override
      public void onAdLoaded() {
        // Remember the loaded ad under its request key
        loader.outer.b.put(loader.request.getKey(), loader.adapter);
      }
    }
  }

  /**
   * Same as RewardedLoader, for the InterstitialScarAdapter built in e.
   */
  public static class InterstitialLoader implements Runnable {

    private final UnityScarAdapter outer;
    private final InterstitialScarAdapter adapter;

    private final AdRequest request;

    public InterstitialLoader(UnityScarAdapter outer, InterstitialScarAdapter adapter, AdRequest request) {
      this.outer = outer;
      this.adapter = adapter;
      this.request = request;
    }

    @Override
    public void run() {
      adapter.loadAd(new InterstitialLoadedCallback(this));
    }

    /**
     * Mirrors RewardedLoadedCallback, storing the interstitial adapter under the same request key.
     */
    public static class InterstitialLoadedCallback implements AdLoadListener {

      private final InterstitialLoader loader;

      public InterstitialLoadedCallback(InterstitialLoader loader) {
        this.loader = loader;
      }

      @Override
      public void onAdLoaded() {
        // Remember the loaded ad under its request key
        loader.outer.b.put(loader.request.getKey(), loader.adapter);
      }
    }
  }
}
