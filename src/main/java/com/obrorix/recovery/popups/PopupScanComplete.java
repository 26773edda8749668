/*
 * Shows a centered popup that reports the end of a scan, picking its title, body and footer text
 * from the scan type given at construction. getImplLayoutId supplies the layout, and onCreate
 * wires the close button and fills the three text views through updateContent. The easy and
 * thorough success messages point to another scan and pass their count and scan name through
 * emphasize so those parts stand out. Closing is reported only through the optional
 * PopupScanningListener.
 */
package com.obrorix.recovery.popups;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.obrorix.recovery.R;
import com.lxj.xpopup.core.CenterPopupView;

import callbacks.PopupScanningListener;

@SuppressLint("ViewConstructor")
public class PopupScanComplete extends CenterPopupView {
    /**
     * These five keys are the scanType values updateContent handles; any other string falls to its
     * default branch.
     */
    public static final String COMPLETE_EASY_SCAN = "complete_easy_scan";
    public static final String COMPLETE_THOROUGH_SCAN = "complete_thorough_scan";
    public static final String COMPLETE_POWER_SCAN = "complete_power_scan";
    public static final String FAILED_THOROUGH_SCAN = "failed_thorough_scan";
    public static final String FAILED_POWER_SCAN = "failed_power_scan";

    public final Context context;
    public PopupScanningListener popupCallback;
    /**
     * Read only by updateContent; a null value makes the string switch throw NullPointerException.
     */
    public String scanType;

    public PopupScanComplete(@NonNull Context context, String scanType) {
        super(context);
        this.context = context;
        this.scanType = scanType;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.popup_scan_complete;
    }


    @Override
    public void onCreate() {
        findViewById(R.id.close).setOnClickListener(this::onCloseClick);
        updateContent();
    }

    /**
     * Looks the views up in the popup_scan_complete layout, so it needs that layout in place, as
     * it is in onCreate. Tip visibility is only ever set to GONE here, never back to VISIBLE.
     */
    public final void updateContent() {
        TextView tvTitle = findViewById(R.id.title);
        TextView tvContent = findViewById(R.id.content);
        TextView tvTip = findViewById(R.id.tip);

        String title;
        CharSequence content;
        String tip = "";
        switch (scanType) {
            case COMPLETE_POWER_SCAN:
                title = StringUtils.getString(R.string.scan_complete);
                content = StringUtils.getString(R.string.popup_scan_done_tips);
                // No further scan is suggested, so the footer is hidden; it still receives the
                // empty initial tip below.
                tvTip.setVisibility(View.GONE);
                break;
            case COMPLETE_THOROUGH_SCAN:
                title = StringUtils.getString(R.string.scan_complete);
                // The "300" passed here is the same literal passed to emphasize below.
                // Change them together.
                String powerTip = StringUtils.getString(R.string.popup_scan_done_tips_top, "300", StringUtils.getString(R.string.main_power_scan));
                content = emphasize(powerTip, "300", StringUtils.getString(R.string.main_power_scan));
                tip = StringUtils.getString(R.string.popup_scan_done_tips_bottom, StringUtils.getString(R.string.main_power_scan));
                break;
            case COMPLETE_EASY_SCAN:
                title = StringUtils.getString(R.string.scan_complete);
                // "100" must match the literal passed to emphasize below, as with "300" in
                // the thorough case.
                String thoroughTip = StringUtils.getString(R.string.popup_scan_done_tips_top, "100", StringUtils.getString(R.string.main_thorough_scan));
                content = emphasize(thoroughTip, "100", StringUtils.getString(R.string.main_thorough_scan));
                tip = StringUtils.getString(R.string.popup_scan_done_tips_bottom, StringUtils.getString(R.string.main_thorough_scan));
                break;
            case FAILED_POWER_SCAN:
                title = StringUtils.getString(R.string.scan_failed);
                // Failure messages name another scan to try: a failed power scan suggests the
                // thorough scan, and a failed thorough scan suggests the easy one.
                content = StringUtils.getString(R.string.popup_scan_failed_tips, StringUtils.getString(R.string.main_thorough_scan));
                tvTip.setVisibility(View.GONE);
                break;
            case FAILED_THOROUGH_SCAN:
                title = StringUtils.getString(R.string.scan_failed);
                content = StringUtils.getString(R.string.popup_scan_failed_tips, StringUtils.getString(R.string.main_easy_scan));
                tvTip.setVisibility(View.GONE);
                break;
            // An unrecognised scanType gets the same text as COMPLETE_EASY_SCAN.
            default:
                title = StringUtils.getString(R.string.scan_complete);
                String defaultTip = StringUtils.getString(R.string.popup_scan_done_tips_top, "100", StringUtils.getString(R.string.main_thorough_scan));
                content = emphasize(defaultTip, "100", StringUtils.getString(R.string.main_thorough_scan));
                tip = StringUtils.getString(R.string.popup_scan_done_tips_bottom, StringUtils.getString(R.string.main_thorough_scan));
                break;
        }

        tvTitle.setText(title);
        tvContent.setText(content);
        tvTip.setText(tip);
    }

    /** The text with each target in bold at 18dp. */
    public static CharSequence emphasize(String text, String... targets) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (String target : targets) {
            int start = text.indexOf(target);
            if (start >= 0) {
                int end = start + target.length();
                // EXCLUSIVE_EXCLUSIVE means text later inserted at either edge of the range does
                // not pick up the size or bold style.
                builder.setSpan(new AbsoluteSizeSpan(18, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    public void setPopupCallback(PopupScanningListener popupCallback) {
        this.popupCallback = popupCallback;
    }


    /**
     * Only forwards to the listener; with no listener set the button does nothing and the popup
     * stays open.
     */
    private void onCloseClick(View v) {
        if (popupCallback != null) {
            popupCallback.onDismiss();
        }
    }
}
