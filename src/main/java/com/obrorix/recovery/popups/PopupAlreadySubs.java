/*
 * Shows a centred popup built from popup_already_subs whose only wired action is the OK button,
 * which closes it.
 */
package com.obrorix.recovery.popups;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.obrorix.recovery.R;
import com.obrorix.recovery.databinding.PopupAlreadySubsBinding;
import com.lxj.xpopup.core.CenterPopupView;

public class PopupAlreadySubs extends CenterPopupView {
    public PopupAlreadySubsBinding binding;

    public PopupAlreadySubs(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_already_subs;
    }

    @Override
    public void onCreate() {
        // The popup framework inflates the layout named by getImplLayoutId, so this binds the
        // existing view rather than inflating it again; setListeners needs binding assigned first.
        binding = PopupAlreadySubsBinding.bind(getPopupImplView());

        setListeners();
    }

    public final void setListeners() {

        binding.tvOk.setOnClickListener(this::onClose);

    }

    private void onClose(View view) {

        dismiss();

    }
}
