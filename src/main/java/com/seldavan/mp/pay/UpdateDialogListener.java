/*
 * Ends the payment when the WeChat update dialog's button is pressed. It closes the dialog,
 * finishes the handler's activity and reports code 30104 through the handler's callback.
 */
package com.seldavan.mp.pay;

import android.content.DialogInterface;

class UpdateDialogListener implements DialogInterface.OnClickListener {

    final PayUrlHandler owner;

    UpdateDialogListener(PayUrlHandler payUrlHandler) {
        owner = payUrlHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        dialog.cancel();
        owner.activity.finish();
        owner.result.payResult(30104, "微信支付仅支持6.0.2 及以上版本，请将微信更新至最新版本");
    }
}
