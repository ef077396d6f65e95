package com.netease.nimlib.sdk.team.constant;

/** Stand-in for the NIM SDK's team kinds. */
public enum TeamTypeEnum {
    Advanced
}
