package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.NimFuture;
import com.netease.nimlib.NimState;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the NIM SDK's message service over the in-memory IM state. A sent message lands in
 * the sender's session and, unread, in each receiver's (a P2P receiver who blacklisted the sender
 * gets nothing; a team message goes to every member). Recent contacts are the sessions of the
 * logged-in account, latest first.
 */
public class MsgService {
    /**
     * resend is ignored in this stub, where every call delivers the message anew; in the SDK it
     * marks a retry of a message that failed to send.
     */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        NimState.Account me = NimState.me();
        if (me == null) {
            return NimFuture.failed(NimState.NOT_LOGGED_IN);
        }
        String id = message.getSessionId();
        if (message.getSessionType() == SessionTypeEnum.Team) {
            List<String> members = NimState.teamMembers.get(id);
            if (members == null || !members.contains(me.id)) {
                return NimFuture.failed(404);
            }
            for (String member : members) {
                deliver(NimState.account(member).session(id, SessionTypeEnum.Team), message, !member.equals(me.id));
            }
        } else {
            deliver(me.session(id, SessionTypeEnum.P2P), message, false);
            NimState.Account to = NimState.account(id);
            if (!to.black.contains(me.id)) {
                deliver(to.session(me.id, SessionTypeEnum.P2P), message, true);
            }
        }
        NimState.changed();
        return NimFuture.ok(null);
    }

    private static void deliver(NimState.Session session, IMMessage message, boolean unread) {
        session.messages.add(message);
        if (unread) {
            session.unread++;
        }
    }

    public List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> recents = new ArrayList<>();
        NimState.Account me = NimState.me();
        if (me != null) {
            for (NimState.Session s : me.sessions.values()) {
                if (!s.messages.isEmpty()) {
                    recents.add(new RecentContact(s.contactId, s.type, s.messages.get(s.messages.size() - 1), s.unread));
                }
            }
        }
        Collections.sort(recents, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return recents;
    }

    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        NimState.Account me = NimState.me();
        if (me != null && me.session(account, sessionType).unread > 0) {
            me.session(account, sessionType).unread = 0;
            NimState.changed();
        }
    }

    public int getTotalUnreadCount() {
        int total = 0;
        for (RecentContact r : queryRecentContactsBlock()) {
            total += r.getUnreadCount();
        }
        return total;
    }
}
