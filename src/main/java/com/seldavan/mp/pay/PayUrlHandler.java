package com.seldavan.mp.pay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.seldavan.mp.XxBeiResult;
import com.seldavan.mp.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class PayUrlHandler {
    PayActivity activity;
    XxBeiResult result;

    PayUrlHandler(PayActivity activity, XxBeiResult result) {
        this.activity = activity;
        this.result = result;
    }

    /**
     * Any non-JSON text, such as a normal URL, gives an empty object, so optString("appid") is ""
     * and the appid branch is skipped.
     */
    private JSONObject parseJson(String url) {
        JSONObject json;
        try {
            json = new JSONObject(url);
        } catch (JSONException e) {
            json = new JSONObject();
        }

        return json;
    }

    private void showUpdateDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("支付提示").setCancelable(false).setMessage("微信支付仅支持6.0.2 及以上版本，请将微信更新至最新版本")
                .setPositiveButton("确定", new UpdateDialogListener(this)).show();
    }

    /**
     * If the view intent cannot be started, for example when no app handles the scheme, the update
     * dialog is shown instead.
     */
    private void openExternalUrl(WebView webView, String url) {
        try {
            Intent in = new Intent(Intent.ACTION_VIEW);
            in.setData(Uri.parse(url));
            webView.getContext().startActivity(in);
        } catch (Exception e) {
            showUpdateDialog(webView.getContext());
        }
    }

    final boolean handleUrl(WebView webView, String url) {
        if (url.startsWith("weixin://")) {
            activity.progressDialog.dismiss();
            openExternalUrl(webView, url);
        } else if (!parseJson(url).optString("appid").isEmpty()) {
            JSONObject json = parseJson(url);
            String appId = json.optString("appid");
            IWXAPI wxapi;
            try {
                // Looks up the SDK class at runtime. If it is absent, the payment ends with code
                // 9999 and true is returned, so the WebView never loads the JSON text.
                Class.forName("com.tencent.mm.sdk.modelpay.PayReq");
                wxapi = WXAPIFactory.createWXAPI(activity, appId);
            } catch (ClassNotFoundException e) {
                Logger.log(Log.WARN, e.toString() + ": 您并未集成微信SDK");
                activity.finish();
                result.payResult(9999, "调用微信支付失败");
                return true;
            }

            PayReq request = new PayReq();
            request.appId = appId;
            request.partnerId = json.optString("partnerid");
            request.prepayId = json.optString("prepayid");
            request.packageValue = json.optString("package");
            request.nonceStr = json.optString("noncestr");
            request.timeStamp = json.optString("timestamp");
            request.sign = json.optString("sign");

            // The app id is registered just before the request is sent, using the same appid read
            // from the JSON.
            wxapi.registerApp(appId);
            wxapi.sendReq(request);
        } else if (url.length() == 32) {
            // A 32-character string is passed to the SwiftPass plugin as a token id.
            try {
                RequestMsg msg = new RequestMsg();
                msg.setTokenId(url);
                msg.setTradeType(MainApplication.WX_APP_TYPE);
                msg.setAppId(PayActivity.wxAppId);
                PayPlugin.unifiedAppPay(activity, msg);
            } catch (Exception e) {
                showUpdateDialog(webView.getContext());
            }
        } else {
            // Anything that is not a weixin link, appid JSON or 32-character string is left for
            // the caller.
            return false;
        }
        return true;
    }
}
