/*
 * Rewarded form of BaseScarAdapter. The constructor installs a RewardedAdListener as the holder,
 * loadAdRequest starts the load with adConfig.b() and that listener's load callback, and a shows
 * the stored ad.
 */
package ads.scar;

import android.app.Activity;
import android.content.Context;

import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.e_2;
import com.unity3d.scar.adapter.common.i_2;

import o8.AdRequest;

/**
 * This class contains the logic to load and show the ad.
 */
public class RewardedScarAdapter extends BaseScarAdapter<d9.c_2> {

  public RewardedScarAdapter(Context context,
      c9.a_2 queryInfo,
      fg.c_2 adConfig, e_2 errHandler,
      i_2 unityListener) {
    super(context, adConfig, queryInfo, errHandler);
    loadCallbackHolder = new RewardedAdListener(unityListener, this);
  }

  @Override
  public void a(Activity activity) {
    if (ad != null) {
      // The cast holds because the constructor always sets a RewardedAdListener. Its reward
      // listener is passed at show time.
      ad.m(activity, ((RewardedAdListener) loadCallbackHolder).getRewardListener());
    } else {
      // Calling a before a load succeeds reports an error instead of showing.
      errorHandler.handleError(c_2.a(adConfig));
    }
  }

  @Override
  public void loadAdRequest(AdRequest adRequest, fg.b_2 loadCallback) {
    d9.c_2.h(context, adConfig.b(), adRequest,
        ((RewardedAdListener) loadCallbackHolder).getAdLoadCallback());
  }
}
