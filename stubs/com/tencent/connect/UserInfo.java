// Stand-in for com.tencent.connect.UserInfo (QQ SDK): the QQ profile of the token's account. It is
// the account of the setting rrwallet.qq ("<openid>,<nickname>", see Tencent): getUserInfo answers
// that nickname and a picture on the server of rrwallet.server, on the main thread; for any other
// openid, or with QQ not installed, it answers an error.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        String account = System.getProperty("rrwallet.qq");
        final String[] parts = account == null ? null : account.split(",", 2);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (parts == null || !parts[0].equals(token.getOpenId())) {
                    listener.onError(new UiError(-6, "未安装QQ", null));
                    return;
                }
                try {
                    listener.onComplete(new JSONObject().put("ret", 0).put("nickname", parts.length > 1 ? parts[1] : "")
                            .put("figureurl_qq_2", System.getProperty("rrwallet.server", "") + "Resouce/userPhoto/qq/" + parts[0] + ".png"));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
