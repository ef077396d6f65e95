package com.netease.nimlib.sdk.uinfo.constant;

/** Stand-in for the NIM SDK's profile fields the stand-in keeps (GENDER takes GenderEnum.getValue()). */
public enum UserInfoFieldEnum {
    Name, AVATAR, GENDER
}
