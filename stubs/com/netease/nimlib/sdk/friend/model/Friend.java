package com.netease.nimlib.sdk.friend.model;

/** Stand-in for the NIM SDK's friend relation: the alias given to the friend. */
public class Friend {
    private final String alias;

    public Friend(String account, String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }
}
