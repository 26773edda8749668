/*
 * Static shortcuts that show an AppMsgDialog with cancel and OK buttons and the given listener,
 * taking the content as text or as a string resource.
 */
package com.obrorix.recovery.popups.dialogs;

import android.content.Context;

import androidx.annotation.StringRes;

import com.obrorix.recovery.R;
import com.obrorix.recovery.popups.dialogs.AppMsgDialog.AppMsgDialogBuilder;

import ads.dialog.DialogListener;

public class AppMsgDialogHelper {

    public static void showDialog(Context context, CharSequence title, CharSequence content, DialogListener listener) {
        new AppMsgDialogBuilder(context)
                .setTitleText(title)
                .setContentText(content)
                .setCancelText(R.string.tv_cancel)
                .setConfirmText(R.string.tv_ok)
                .setListener(listener)
                .show();
    }

    public static void showDialogContent(Context context, CharSequence content, DialogListener listener) {
        // setTitleText never makes an empty title visible, so the title view keeps the visibility
        // it has in the layout.
        showDialog(context, "", content, listener);
    }

    public static void showDialogRes(Context context, @StringRes int contentRes, DialogListener listener) {
        showDialogContent(context, context.getString(contentRes), listener);
    }
}
