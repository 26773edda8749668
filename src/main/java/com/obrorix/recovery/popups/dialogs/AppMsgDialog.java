/*
 * Builds a themed message dialog with an optional title, content, confirm button and cancel button
 * through a chained builder. initView inflates the layout and caches the four views, the setters
 * write straight into those views, and build creates the dialog and makes the builder the click
 * handler for both buttons. A button click reports to the DialogListener and then, when
 * autoDismiss is true, dismisses the inherited dialog.
 */
package com.obrorix.recovery.popups.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.obrorix.recovery.R;

import ads.dialog.DialogListener;
import builders.BaseDialogBuilder;

public class AppMsgDialog extends AppCompatDialog {
    public AppMsgDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class AppMsgDialogBuilder extends BaseDialogBuilder<AppMsgDialog> implements View.OnClickListener {

        public TextView titleView;
        public TextView contentView;
        public TextView confirmButton;
        public TextView cancelButton;

        public int buttonBackground;
        public DialogListener listener;
        public boolean autoDismiss = true;

        public AppMsgDialogBuilder(@NonNull Context context) {
            // Uses R.style.Default_Dialog_Theme when no theme is given.
            this(context, R.style.Default_Dialog_Theme);
        }

        public AppMsgDialogBuilder(@NonNull Context context, @StyleRes int theme) {
            super(context, theme);
        }

        @Override
        public void initView() {
            setLayout(R.layout.dialog_app_message_layout);

            // view is inherited from BaseDialogBuilder; every setter below dereferences these
            // fields, so initView must have run first.
            titleView = view.findViewById(R.id.dialog_title);
            contentView = view.findViewById(R.id.dialog_content);
            confirmButton = view.findViewById(R.id.btn_confirm);
            cancelButton = view.findViewById(R.id.btn_cancel);
        }

        public void dismissIfAutoDismiss() {
            if (autoDismiss) {
                dialog.dismiss();
            }
        }

        @NonNull
        @Override
        public AppMsgDialog build() {
            // This local shadows the inherited dialog field that onClick and dismissIfAutoDismiss
            // use.
            AppMsgDialog dialog = new AppMsgDialog(context, theme);
            // 0, the field's default, keeps the layout's own button backgrounds, so
            // setButtonBackground takes effect only if it is called before build.
            if (buttonBackground > 0) {
                confirmButton.setBackgroundResource(buttonBackground);
                cancelButton.setBackgroundResource(buttonBackground);
            }

            confirmButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);

            return dialog;
        }

        /**
         * Makes the title visible only for non-empty text and never hides it, so empty text leaves
         * the visibility set by the layout or an earlier call.
         */
        public AppMsgDialogBuilder setTitleText(CharSequence text) {
            titleView.setText(text);
            if (!TextUtils.isEmpty(text)) {
                titleView.setVisibility(View.VISIBLE);
            }
            return this;
        }

        public AppMsgDialogBuilder setTitleText(@StringRes int id) {
            return setTitleText(context.getString(id));
        }

        public AppMsgDialogBuilder setContentText(CharSequence text) {
            contentView.setText(text);
            if (!TextUtils.isEmpty(text)) {
                contentView.setVisibility(View.VISIBLE);
            }
            return this;
        }

        public AppMsgDialogBuilder setContentText(@StringRes int id) {
            // getText keeps any styling in the string resource, unlike the getString used by the
            // other resource overloads.
            return setContentText(context.getText(id));
        }

        public AppMsgDialogBuilder setContentTextColor(@ColorInt int color) {
            contentView.setTextColor(color);
            return this;
        }

        public AppMsgDialogBuilder setContentGravity(int gravity) {
            contentView.setGravity(gravity);
            return this;
        }

        public AppMsgDialogBuilder setConfirmText(CharSequence text) {
            confirmButton.setText(text);
            // Unlike title and content, the buttons are made visible even for empty text.
            confirmButton.setVisibility(View.VISIBLE);
            return this;
        }

        public AppMsgDialogBuilder setConfirmText(@StringRes int id) {
            return setConfirmText(context.getString(id));
        }

        public AppMsgDialogBuilder setConfirmTextColor(@ColorInt int color) {
            confirmButton.setTextColor(color);
            return this;
        }

        public AppMsgDialogBuilder setCancelText(CharSequence text) {
            cancelButton.setText(text);
            cancelButton.setVisibility(View.VISIBLE);
            return this;
        }

        public AppMsgDialogBuilder setCancelText(@StringRes int id) {
            return setCancelText(context.getString(id));
        }

        public AppMsgDialogBuilder setCancelTextColor(@ColorInt int color) {
            cancelButton.setTextColor(color);
            return this;
        }

        public AppMsgDialogBuilder setButtonBackground(@DrawableRes int background) {
            buttonBackground = background;
            return this;
        }

        public AppMsgDialogBuilder setListener(DialogListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Confirm is reported through the listener's onDismiss and cancel through onShow, so
         * listeners must read those callbacks with this mapping. Either click then dismisses when
         * autoDismiss is true; with a null listener the click only dismisses.
         */
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.btn_confirm) {
                if (listener != null) {
                    listener.onDismiss(dialog);
                }
            } else if (viewId == R.id.btn_cancel) {
                if (listener != null) {
                    listener.onShow(dialog);
                }
            }
            dismissIfAutoDismiss();
        }
    }

}
