/*
 * Relays interstitial load and full-screen events to unityListener. On a successful load it
 * reports loaded, attaches fullScreenCallback, gives the ad to the adapter for later showing, and
 * then tells the load callback stored by BaseScarAdapter.b.
 */
package ads.scar;

import androidx.annotation.NonNull;

import com.unity3d.scar.adapter.common.h_2;

import o8.j_2;
import o8.k_2;

/**
 * This class contains the callbacks for the ads listeners.
 */
public class InterstitialAdListener extends LoadCallbackHolder {

  public final h_2 unityListener;

  public final InterstitialScarAdapter adapter;

  public InterstitialAdListener(h_2 unityListener,
      InterstitialScarAdapter adapter) {
    this.unityListener = unityListener;
    this.adapter = adapter;
  }

  /**
   * fullScreenCallback is read only when b runs, so using it above its declaration works.
   */
  public final x8.b_2 adLoadCallback =
      new x8.b_2() {
        @Override
        public void a(@NonNull k_2 loadAdError) {
          unityListener.onAdFailedToLoad(loadAdError.a, loadAdError.toString());
        }

        @Override
        public void b(@NonNull x8.a_2 interstitialAd) {
          unityListener.onAdLoaded();

          interstitialAd.f(fullScreenCallback);

          adapter.setAd(interstitialAd);

          // loadCallback stays null if loading began without BaseScarAdapter.b.
          if (loadCallback != null) {
            loadCallback.onAdLoaded();
          }
        }
      };

  public final j_2 fullScreenCallback =
      new j_2() {
        @Override
        public void b() {
          unityListener.onAdClosed();
        }

        @Override
        public void c(@NonNull o8.a_2 adError) {
          // Failures to show are reported with adError.b() as the code, alongside the error text.
          unityListener.onAdFailedToShow(adError.b(), adError.toString());
        }

        @Override
        public void d() {
          unityListener.onAdImpression();
        }

        @Override
        public void e() {
          unityListener.onAdOpened();
        }
      };

  public x8.b_2 getAdLoadCallback() {
    return adLoadCallback;
  }
}
