package com.netease.nim.uikit;

import android.content.Context;

import com.netease.nim.uikit.contact.ContactEventListener;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.activity.MessageActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Stand-in for the NetEase IM UI kit's entry point: the app's contact-list listener and location
 * provider, and the chat screens (MessageActivity).
 */
public final class NimUIKit {
    private static ContactEventListener contactEventListener;
    private static LocationProvider locationProvider;

    private NimUIKit() {
    }

    public static void setContactEventListener(ContactEventListener listener) {
        contactEventListener = listener;
    }

    public static ContactEventListener getContactEventListener() {
        return contactEventListener;
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    public static LocationProvider getLocationProvider() {
        return locationProvider;
    }

    public static void startP2PSession(Context context, String account, SessionCustomization customization) {
        MessageActivity.start(context, account, SessionTypeEnum.P2P, customization);
    }

    public static void startTeamSession(Context context, String teamId, SessionCustomization customization) {
        MessageActivity.start(context, teamId, SessionTypeEnum.Team, customization);
    }
}
