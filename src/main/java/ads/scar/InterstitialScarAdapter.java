/*
 * Interstitial form of BaseScarAdapter. The constructor installs an InterstitialAdListener as the
 * holder, loadAdRequest starts the load with adConfig.b() and that listener's load callback, and a
 * shows the ad stored by setAd.
 */
package ads.scar;

import android.app.Activity;
import android.content.Context;

import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.e_2;
import com.unity3d.scar.adapter.common.h_2;

import o8.AdRequest;

/**
 * This class contains the logic to load and show the ad.
 */
public class InterstitialScarAdapter extends BaseScarAdapter<x8.a_2> {

  public InterstitialScarAdapter(Context context, c9.a_2 queryInfo,
      fg.c_2 adConfig, e_2 errHandler,
      h_2 unityListener) {
    super(context, adConfig, queryInfo, errHandler);
    loadCallbackHolder = new InterstitialAdListener(unityListener, this);
  }

  @Override
  public void a(Activity activity) {
    if (ad != null) {
      ad.h(activity);
    } else {
      // Calling a before a load succeeds reports an error instead of showing.
      errorHandler.handleError(c_2.a(adConfig));
    }
  }

  @Override
  public void loadAdRequest(AdRequest adRequest, fg.b_2 loadCallback) {
    x8.a_2.e(context, adConfig.b(), adRequest,
        ((InterstitialAdListener) loadCallbackHolder).getAdLoadCallback());
  }
}
