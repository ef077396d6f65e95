package com.netease.nimlib.sdk.friend.constant;

/** Stand-in for the NIM SDK's ways of adding a friend; the stand-in adds directly. */
public enum VerifyType {
    DIRECT_ADD
}
