package com.netease.nim.uikit.common.ui.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for the NetEase IM UI kit's progress-dialog helper: one progress dialog at a time. */
public class DialogMaker {
    private static ProgressDialog dialog;

    public static Dialog showProgressDialog(Context context, String title, String message, boolean cancelable,
                                            DialogInterface.OnCancelListener listener) {
        dismissProgressDialog();
        dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(listener);
        dialog.show();
        return dialog;
    }

    public static void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
