package com.seldavan.mp.pay;

import android.util.Log;
import android.webkit.WebView;

import com.seldavan.mp.PaySdk;
import com.seldavan.mp.XxBeiResult;
import com.seldavan.mp.util.Logger;

/**
 * Handles the gateway's web pages (http/https). The gateway is no real host and no request leaves
 * this machine: where its page would be loaded, the answer is "not paid".
 */
final class PayLinkHandler {
    private final PayActivity activity;
    private final XxBeiResult result;

    PayLinkHandler(PayActivity activity, XxBeiResult result) {
        this.activity = activity;
        this.result = result;
    }

    final boolean handleUrl(WebView webView, String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return false;
        }
        Logger.log(Log.INFO, "支付网关不可达: " + url);
        activity.progressDialog.dismiss();
        activity.finish();
        result.payResult(PaySdk.NOT_PAID, "未支付");
        return true;
    }
}
