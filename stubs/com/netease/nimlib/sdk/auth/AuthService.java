package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.NimFuture;
import com.netease.nimlib.NimState;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.StatusCode;

/**
 * Stand-in for the NIM SDK's login service. An account's first login sets its token; later logins
 * must give the same token (else 302 and PWD_ERROR). One account is logged in at a time.
 */
public class AuthService {
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return NimFuture.failed(302);
        }
        NimState.setStatus(StatusCode.LOGINING, info.getAccount());
        NimState.Account account = NimState.account(info.getAccount());
        if (account.token == null) {
            account.token = info.getToken();
        }
        if (!account.token.equals(info.getToken())) {
            NimState.setStatus(StatusCode.PWD_ERROR, null);
            return NimFuture.failed(302);
        }
        NimState.setStatus(StatusCode.LOGINED, account.id);
        NimState.systemUnreadChanged();
        NimState.changed();
        return NimFuture.ok(info);
    }

    public void logout() {
        NimState.setStatus(StatusCode.UNLOGIN, null);
        NimState.systemUnreadChanged();
        NimState.changed();
    }
}
