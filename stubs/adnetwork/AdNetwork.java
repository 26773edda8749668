package adnetwork;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad network SDK: no ad network can be reached from here. A load completes at
 * once with an ad for the unit; a full-screen ad reports shown, reward earned and closed; a native
 * ad is only a headline that says it is an ad.
 */
public class AdNetwork {
    private static final Handler main = new Handler(Looper.getMainLooper());

    public interface LoadCallback<T> {
        void onLoaded(T ad);
    }

    public interface FullScreenCallback {
        void onShown();

        void onRewarded();

        void onClosed();
    }

    public static class FullScreenAd {
        public final String unitId;

        FullScreenAd(String unitId) {
            this.unitId = unitId;
        }

        public void show(Activity activity, FullScreenCallback callback) {
            main.post(() -> {
                callback.onShown();
                callback.onRewarded();
                callback.onClosed();
            });
        }
    }

    public static class NativeAd {
        public final String unitId;

        NativeAd(String unitId) {
            this.unitId = unitId;
        }

        public String getHeadline() {
            return "Ad";
        }
    }

    public static void loadFullScreen(Context context, String unitId, LoadCallback<FullScreenAd> callback) {
        main.post(() -> callback.onLoaded(new FullScreenAd(unitId)));
    }

    public static void loadNative(Context context, String unitId, LoadCallback<NativeAd> callback) {
        main.post(() -> callback.onLoaded(new NativeAd(unitId)));
    }
}
