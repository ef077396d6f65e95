package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.NimState;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

/** Stand-in for the NIM SDK's login observer: told of every online-status change. */
public class AuthServiceObserver {
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        NimState.observe(NimState.statusObservers, observer, register);
    }
}
