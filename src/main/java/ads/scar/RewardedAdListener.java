/*
 * Relays rewarded ad events to unityListener: load results, full-screen closed, failed-to-show,
 * impression and opened, plus a reward callback. On load success it reports loaded, attaches
 * fullScreenCallback, stores the ad in the adapter, then notifies any load callback.
 * RewardedScarAdapter passes rewardListener when showing, so rewards arrive through that separate
 * listener and not through fullScreenCallback.
 */
package ads.scar;

import androidx.annotation.NonNull;

import com.unity3d.scar.adapter.common.i_2;

import d9.RewardedAdLoadCallback;

import o8.j_2;
import o8.k_2;
import o8.s_2;

/**
 * This class contains the callbacks for the rewarded ad listeners.
 */
public class RewardedAdListener extends LoadCallbackHolder {

  public final i_2 unityListener;

  public final RewardedScarAdapter adapter;

  public RewardedAdListener(i_2 unityListener,
      RewardedScarAdapter rewardedAdapter) {
    this.unityListener = unityListener;
    adapter = rewardedAdapter;
  }

  public final RewardedAdLoadCallback adLoadCallback =
      new RewardedAdLoadCallback() {
        @Override
        public void a(@NonNull k_2 loadAdError) {
          unityListener.onAdFailedToLoad(loadAdError.a, loadAdError.toString());
        }

        @Override
        public void b(@NonNull d9.c_2 rewardedAd) {
          unityListener.onAdLoaded();
          // Attached before setAd, so the ad already has its callback by the time the adapter can
          // show it.
          rewardedAd.j(fullScreenCallback);
          adapter.setAd(rewardedAd);

          // Null unless loading began through BaseScarAdapter.b.
          if (loadCallback != null) {
            loadCallback.onAdLoaded();
          }
        }
      };

  public final s_2 rewardListener =
      new s_2() {
        @Override
        public void b(@NonNull d9.b_2 rewardItem) {
          // The reward item itself is not forwarded; only the fact that a reward was earned.
          unityListener.onUserEarnedReward();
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

  public RewardedAdLoadCallback getAdLoadCallback() {
    return adLoadCallback;
  }

  public s_2 getRewardListener() {
    return rewardListener;
  }
}
