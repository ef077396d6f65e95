package com.netease.nimlib.sdk.friend.constant;

/** Stand-in for the NIM SDK's editable friend fields. */
public enum FriendFieldEnum {
    ALIAS
}
