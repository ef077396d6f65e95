package com.netease.nimlib.sdk.msg.constant;

/** Stand-in for the NIM SDK's session kinds: one-to-one and team. */
public enum SessionTypeEnum {
    P2P, Team
}
