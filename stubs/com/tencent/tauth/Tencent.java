// Stand-in for com.tencent.tauth.Tencent (QQ SDK). QQ is a sign-in service that cannot be had here.
// The setting rrwallet.qq ("<openid>,<nickname>") is the account that the QQ app on this device is
// signed in with. Unset, QQ is not installed: login, shareToQQ and shareToQzone answer the listener
// with an error ("未安装QQ"). Set, login answers with that openid, a new access token and its
// expires_in, and the shares answer complete. Answers come on the main thread, as QQ's do once the
// person agrees; none comes through onActivityResultData (false, the listener is not called).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Bundle;
import android.os.Looper;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        String account = System.getProperty("rrwallet.qq");
        if (account == null) {
            notInstalled(listener);
            return;
        }
        try {
            complete(listener, new JSONObject().put("ret", 0).put("openid", account.split(",", 2)[0])
                    .put("access_token", UUID.randomUUID().toString().replace("-", "")).put("expires_in", 7776000));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(listener);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private static void share(IUiListener listener) {
        if (System.getProperty("rrwallet.qq") == null) {
            notInstalled(listener);
        } else {
            try {
                complete(listener, new JSONObject().put("ret", 0));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void complete(final IUiListener listener, final Object response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
    }

    private static void notInstalled(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(-6, "未安装QQ", null));
            }
        });
    }
}
