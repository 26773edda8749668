/*
 * Declares five operations. a and b take a context and a callback, with a also taking two string
 * arrays. c shows by bid and placement. d and e take a placement with different callback types.
 */
package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

public interface g_2 {

    void a(Context context, String[] gameId, String[] placements, gg.b_2 callback);

    void b(Context context, gg.b_2 callback);

    /**
     * Show an ad in UI
     */
    void c(Activity activity, String adBid, String placementId);

    void d(Context context, fg.c_2 placement, i_2 callback);

    void e(Context context, fg.c_2 placement, h_2 callback);
}
