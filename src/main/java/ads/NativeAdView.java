/*
 * Shows a native ad as one centred headline that fills the frame. Each setNativeAd call replaces
 * the earlier content, so only the latest ad's headline is shown.
 */
package ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import adnetwork.AdNetwork;

/** The container a native ad is shown in. */
public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(AdNetwork.NativeAd nativeAd) {
        // Removes the previous headline, so repeated loads never stack views.
        removeAllViews();
        TextView headline = new TextView(getContext());
        headline.setText(nativeAd.getHeadline());
        headline.setGravity(Gravity.CENTER);
        addView(headline, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Shows the view once an ad has arrived.
        setVisibility(VISIBLE);
    }
}
