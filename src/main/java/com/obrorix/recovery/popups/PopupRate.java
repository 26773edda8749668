/*
 * Shows a rating dialog with a close icon, a positive choice that opens the store page and a
 * negative choice that starts a support email. Each of these closes the dialog. An optional extra
 * text, made visible only when showHelp is true, exits the whole app when tapped.
 */
package com.obrorix.recovery.popups;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.obrorix.recovery.R;
import com.obrorix.recovery.databinding.PopupRateBinding;
import com.obrorix.recovery.myTool.LinkOpener;
import com.lxj.xpopup.core.CenterPopupView;

import jonathanfinerty.once.Once;

@SuppressLint("ViewConstructor")
public class PopupRate extends CenterPopupView {

    public final boolean showRating;
    public final boolean showHelp;

    public PopupRateBinding binding;

    public PopupRate(@NonNull Context context, boolean showRating, boolean showHelp) {
        super(context);
        this.showRating = showRating;
        this.showHelp = showHelp;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_rate;
    }

    @Override
    public void onCreate() {
        // The binding must exist before the two bind methods run, because both reach views through
        // it.
        binding = PopupRateBinding.bind(getPopupImplView());
        bindHeader();
        bindButtons();
    }

    public final void bindButtons() {
        binding.closeImage.setOnClickListener(view -> onCloseClick(view));
        binding.rateGoodLayout.setOnClickListener(view -> onRateClick(view));
        binding.rateBadLayout.setOnClickListener(view -> onEmailClick(view));
    }

    public final void bindHeader() {
        // The listener below is attached whether or not the text is shown; when showHelp is false
        // the text keeps its layout visibility.
        if (showHelp) {
            binding.quitText.setVisibility(VISIBLE);
        }
        binding.quitText.setOnClickListener(view -> onHelpClick(view));
    }

    private void onCloseClick(View view) { dismiss(); }

    private void onRateClick(View view) {
        LinkOpener.openUrl("https://play.google.com/store/apps/details?id=com.example.app");
        // Records under the Once tag "rateTag" that the user chose to rate, so other code can
        // check it later.
        Once.markDone("rateTag");
        dismiss();
    }

    private void onEmailClick(View view) {
        LinkOpener.sendEmail(getContext(), "support@example.com");
        dismiss();
    }

    /**
     * Exits the entire application rather than only closing this dialog.
     */
    public static void onHelpClick(View view) {
        AppUtils.exitApp();
    }
}
