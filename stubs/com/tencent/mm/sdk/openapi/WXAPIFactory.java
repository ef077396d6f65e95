// Stand-in for com.tencent.mm.sdk.openapi.WXAPIFactory (WeChat SDK). The WeChat app is a sign-in
// service that cannot be had here. The setting rrwallet.wechat ("<openid>,<nickname>") is the
// account that the WeChat app on this device is signed in with. Unset, WeChat is not installed: the
// API says so, registers nothing, sends no request and finds no WeChat answer in any intent. Set, it
// is installed: a sign-in (SendAuth.Req) or share (SendMessageToWX.Req) request starts the app's
// wxapi.WXEntryActivity on the main thread, as WeChat does once the person agrees, and handleIntent
// hands it the answer (errCode 0; a sign-in's code is that setting, URL-safe Base64, which WeChat's
// open API, played by the backend stand-in, reads back). Pay requests are not sent: WeChat pay stays
// unpaid.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Base64;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.nio.charset.StandardCharsets;

public final class WXAPIFactory {
    /** The intent extras that carry WeChat's answer: "auth" or "share", and a sign-in's code. */
    private static final String ANSWER = "wechat.answer";
    private static final String CODE = "wechat.code";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return isWXAppInstalled();
            }

            @Override
            public boolean isWXAppInstalled() {
                return System.getProperty("rrwallet.wechat") != null;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return isWXAppInstalled();
            }

            @Override
            public boolean sendReq(BaseReq req) {
                String account = System.getProperty("rrwallet.wechat");
                if (account == null || !(req instanceof SendAuth.Req || req instanceof SendMessageToWX.Req)) {
                    return false;
                }
                final Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
                if (req instanceof SendAuth.Req) {
                    answer.putExtra(ANSWER, "auth").putExtra(CODE, Base64.encodeToString(account.getBytes(StandardCharsets.UTF_8),
                            Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP));
                } else {
                    answer.putExtra(ANSWER, "share");
                }
                if (!(context instanceof Activity)) {
                    answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        context.startActivity(answer);
                    }
                });
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                String kind = intent == null ? null : intent.getStringExtra(ANSWER);
                if (kind == null) {
                    return false;
                }
                BaseResp resp;
                if (kind.equals("auth")) {
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = intent.getStringExtra(CODE);
                    resp = auth;
                } else {
                    resp = new SendMessageToWX.Resp();
                }
                resp.errCode = 0;
                handler.onResp(resp);
                return true;
            }
        };
    }
}
