package com.netease.nim.uikit.session;

import com.netease.nim.uikit.session.actions.BaseAction;

import java.io.Serializable;
import java.util.ArrayList;

/** Stand-in for the NetEase IM UI kit's per-session set-up: the app's extra chat actions. */
public class SessionCustomization implements Serializable {
    public ArrayList<BaseAction> actions;
}
