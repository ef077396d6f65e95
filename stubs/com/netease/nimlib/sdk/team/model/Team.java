package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

/** Stand-in for the NIM SDK's team: its id and name. */
public class Team implements Serializable {
    private final String id;
    private final String name;

    public Team(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
