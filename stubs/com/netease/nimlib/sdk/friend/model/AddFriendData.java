package com.netease.nimlib.sdk.friend.model;

import com.netease.nimlib.sdk.friend.constant.VerifyType;

/** Stand-in for the NIM SDK's friend request; the stand-in adds the account directly. */
public class AddFriendData {
    private final String account;

    public AddFriendData(String account, VerifyType verifyType, String msg) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }
}
