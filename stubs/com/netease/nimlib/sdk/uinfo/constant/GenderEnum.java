package com.netease.nimlib.sdk.uinfo.constant;

/** Stand-in for the NIM SDK's gender values (0 unknown, 1 male, 2 female). */
public enum GenderEnum {
    UNKNOWN, MALE, FEMALE;

    public Integer getValue() {
        return ordinal();
    }

    public static GenderEnum genderOfValue(Integer value) {
        return value == null || value < 0 || value >= values().length ? UNKNOWN : values()[value];
    }
}
