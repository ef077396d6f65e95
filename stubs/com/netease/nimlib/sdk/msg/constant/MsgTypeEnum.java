package com.netease.nimlib.sdk.msg.constant;

/** Stand-in for the NIM SDK's message kinds the stand-in carries. */
public enum MsgTypeEnum {
    text, location
}
