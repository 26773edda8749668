/*
 * Shows a small popup attached to another view, holding a single text item. Tapping that text
 * calls the registered AttachClickListener, if one is set, and then always dismisses the popup.
 */
package com.obrorix.recovery.popups;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.obrorix.recovery.R;
import com.lxj.xpopup.core.AttachPopupView;

public class MyAttachPopupView extends AttachPopupView {

    /**
     * Read only when the text is tapped, so assigning it directly or through
     * setAttachClickListener any time before the tap has the same effect; null means the tap only
     * dismisses.
     */
    public AttachClickListener listener;

    public interface AttachClickListener {
        void onAttachClick();
    }

    public MyAttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_attach_text;
    }

    @Override
    public void onCreate() {
        findViewById(R.id.tvText).setOnClickListener(view -> onTextClick(view));
    }

    private void onTextClick(View view) {
        if (listener != null) {
            listener.onAttachClick();
        }
        dismiss();
    }

    public void setAttachClickListener(AttachClickListener listener) {
        this.listener = listener;
    }
}
