package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Stand-in for XPopup's ConfirmPopupView (XPopup is not served by Maven Central). The bound layout
 * holds the views tv_title, tv_content, tv_cancel and tv_confirm.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final int bindLayoutId;
    private CharSequence title, content, cancelText, confirmText;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    private boolean isHideCancel;

    public ConfirmPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView hideCancel(boolean isHideCancel) {
        this.isHideCancel = isHideCancel;
        return this;
    }

    private TextView view(String idName) {
        return findViewById(getResources().getIdentifier(idName, "id", getContext().getPackageName()));
    }

    @Override
    protected void onCreate() {
        view("tv_title").setText(title);
        view("tv_content").setText(content);
        TextView cancel = view("tv_cancel");
        cancel.setText(cancelText);
        cancel.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        TextView confirm = view("tv_confirm");
        confirm.setText(confirmText);
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
    }
}
