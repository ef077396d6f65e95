package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.NimState;

/**
 * Stand-in for the NIM SDK's system-message service: the logged-in account's count of unread
 * system messages (one per account that added it as a friend).
 */
public class SystemMessageService {
    public int querySystemMessageUnreadCountBlock() {
        NimState.Account me = NimState.me();
        return me == null ? 0 : me.systemUnread;
    }

    public void resetSystemMessageUnreadCount() {
        NimState.Account me = NimState.me();
        if (me != null && me.systemUnread != 0) {
            me.systemUnread = 0;
            NimState.systemUnreadChanged();
        }
    }
}
