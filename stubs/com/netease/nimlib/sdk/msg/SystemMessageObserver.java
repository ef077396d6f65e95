package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.NimState;
import com.netease.nimlib.sdk.Observer;

/** Stand-in for the NIM SDK's system-message observer: told the new unread count on each change. */
public class SystemMessageObserver {
    public void observeUnreadCountChange(Observer<Integer> observer, boolean register) {
        NimState.observe(NimState.systemUnreadObservers, observer, register);
    }
}
