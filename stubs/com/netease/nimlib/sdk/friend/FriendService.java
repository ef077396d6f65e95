package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.NimFuture;
import com.netease.nimlib.NimState;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.friend.model.Friend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the NIM SDK's friend service over the in-memory IM state: friendships are mutual
 * (adding or deleting changes both accounts, and the added account gets an unread system
 * message), each side may give the other an alias; the blacklist is the logged-in account's own
 * (it receives no messages from those accounts).
 */
public class FriendService {
    public boolean isMyFriend(String account) {
        NimState.Account me = NimState.me();
        return me != null && me.friends.contains(account);
    }

    public List<String> getFriendAccounts() {
        NimState.Account me = NimState.me();
        return me == null ? new ArrayList<String>() : new ArrayList<>(me.friends);
    }

    public Friend getFriendByAccount(String account) {
        NimState.Account me = NimState.me();
        return me == null || !me.friends.contains(account) ? null : new Friend(account, me.aliases.get(account));
    }

    public InvocationFuture<Void> updateFriendFields(String account, Map<FriendFieldEnum, Object> fields) {
        NimState.Account me = NimState.me();
        if (me == null || !me.friends.contains(account)) {
            return NimFuture.failed(me == null ? NimState.NOT_LOGGED_IN : 404);
        }
        Object alias = fields.get(FriendFieldEnum.ALIAS);
        me.aliases.put(account, alias == null ? null : alias.toString());
        // The alias is stored before the future is returned, whereas the SDK applies the change
        // only after the server answers.
        NimState.changed();
        return NimFuture.ok(null);
    }

    /**
     * Only the account of the request is read, so an add takes effect at once for both accounts;
     * the SDK can instead send a verify request that the other side must accept.
     */
    public InvocationFuture<Void> addFriend(AddFriendData data) {
        NimState.Account me = NimState.me();
        if (me == null) {
            return NimFuture.failed(NimState.NOT_LOGGED_IN);
        }
        NimState.Account other = NimState.account(data.getAccount());
        if (me.friends.add(other.id)) {
            other.friends.add(me.id);
            other.systemUnread++;
        }
        NimState.changed();
        return NimFuture.ok(null);
    }

    public InvocationFuture<Void> deleteFriend(String account) {
        NimState.Account me = NimState.me();
        if (me == null) {
            return NimFuture.failed(NimState.NOT_LOGGED_IN);
        }
        me.friends.remove(account);
        me.aliases.remove(account);
        NimState.account(account).friends.remove(me.id);
        NimState.changed();
        return NimFuture.ok(null);
    }

    public InvocationFuture<Void> addToBlackList(String account) {
        NimState.Account me = NimState.me();
        if (me == null) {
            return NimFuture.failed(NimState.NOT_LOGGED_IN);
        }
        me.black.add(NimState.account(account).id);
        NimState.changed();
        return NimFuture.ok(null);
    }

    public InvocationFuture<Void> removeFromBlackList(String account) {
        NimState.Account me = NimState.me();
        if (me == null) {
            return NimFuture.failed(NimState.NOT_LOGGED_IN);
        }
        me.black.remove(account);
        NimState.changed();
        return NimFuture.ok(null);
    }

    public List<String> getBlackList() {
        NimState.Account me = NimState.me();
        return me == null ? new ArrayList<String>() : new ArrayList<>(me.black);
    }
}
