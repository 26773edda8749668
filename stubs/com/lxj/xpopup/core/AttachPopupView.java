package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

/** Stand-in for XPopup's AttachPopupView (XPopup is not served by Maven Central): content shown below popupInfo.atView. */
public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    public BasePopupView show() {
        View content = getPopupImplView();
        if (popupInfo != null && popupInfo.atView != null && content != null) {
            int[] location = new int[2];
            popupInfo.atView.getLocationInWindow(location);
            LayoutParams params = (LayoutParams) content.getLayoutParams();
            params.gravity = Gravity.TOP | Gravity.START;
            params.leftMargin = location[0];
            // The content always goes below atView, while XPopup opens it above when room below
            // runs short.
            params.topMargin = location[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
            content.setLayoutParams(params);
        }
        return super.show();
    }
}
