package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Forwards a and b to the delegate held in field a. The c method looks up the ad stored for the
 * placement.
 */
public abstract class l implements g_2 {

    /**
     * Delegate for initialization and signal collection
     */
    public gg.c_2 a;

    /**
     * Ad last picked for showing
     */
    public fg.a_2 c;

    /**
     * Map to store active ads, placement - ad
     */
    public Map<String, fg.a_2> b = new ConcurrentHashMap<>();

    /**
     * Error listener
     */
    public e_2<n_2> d;

    public l(e_2<n_2> listener) {
        this.d = listener;
    }

    @Override
    public void a(Context context, String[] gameIds, String[] placements, gg.b_2 callback) {
        a.a(context, gameIds, placements, callback);
    }

    @Override
    public void b(Context context, gg.b_2 callback) {
        a.b(context, callback);
    }

    /**
     * Show an ad in UI
     */
    @Override
    public void c(Activity activity, String adParam, String placementId) {
        // ConcurrentHashMap rejects null keys, so a null placementId throws NullPointerException
        // here.
        fg.a_2 currentAd = b.get(placementId);
        if (currentAd == null) {
            d.handleError(c_2.f(placementId, adParam, "Could not find ad for placement '" + placementId + "'."));
        } else {
            // The runnable shows the ad found by this call, even if a later call has replaced the
            // field.
            this.c = currentAd;
            m_2.a(new Runnable() {
                @Override
                public void run() {
                    currentAd.a(activity);
                }
            });
        }
    }
}
