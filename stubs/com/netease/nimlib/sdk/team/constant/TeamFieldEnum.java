package com.netease.nimlib.sdk.team.constant;

/** Stand-in for the NIM SDK's team fields the stand-in keeps. */
public enum TeamFieldEnum {
    Name
}
