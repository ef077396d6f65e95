// Stand-in for com.tencent.connect.UserInfo (QQ SDK). No request leaves this machine, so the user's
// QQ profile cannot be fetched: getUserInfo answers the listener with an error on the main thread.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(-6, "未安装QQ", null));
            }
        });
    }
}
