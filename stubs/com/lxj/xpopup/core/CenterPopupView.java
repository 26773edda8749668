package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

/** Stand-in for XPopup's CenterPopupView (XPopup is not served by Maven Central): content centred in the window. */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected LayoutParams contentLayoutParams() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        int margin = (int) (32 * getResources().getDisplayMetrics().density);
        params.setMargins(margin, 0, margin, 0);
        return params;
    }
}
