/*
 * init installs a process-wide location provider for the NIM UI kit. A location request parks the
 * kit's callback in LocateFragment and opens the locate screen, which answers through that
 * callback. Opening a map forwards the coordinates and address to the nav screen. Both session
 * starters open chats with the same kind of customization, built fresh on each call with the
 * personal card action.
 */
package cn.synenor.rrwallet.modules.friend.helper;

import android.content.Context;

import cn.synenor.rrwallet.modules.friend.chatextension.action.PersonalCardAction;
import cn.synenor.rrwallet.modules.friend.locality.LocateFragment;
import cn.synenor.rrwallet.util.JumpHelper;

import com.netease.nim.uikit.LocationProvider;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.actions.BaseAction;

import java.util.ArrayList;

/**
 * Opens IM chats with the app's own chat actions (personal card) and lets the chat's location
 * button use the app's screens: LocateActivity to pick and send a place, NavActivity to show one.
 */
public class SessionHelper {

    /**
     * 注册位置提供者，应用启动时调用一次
     */
    public static void init() {
        NimUIKit.setLocationProvider(new LocationProvider() {
            @Override
            public void requestLocation(Context context, Callback callback) {
                // Stored before the screen opens so the screen can reach the callback once a place
                // is picked.
                LocateFragment.setCallBack(callback);
                JumpHelper.toLocate(context);
            }

            @Override
            public void openMap(Context context, double longitude, double latitude, String address) {
                JumpHelper.toNav(context, longitude, latitude, address);
            }
        });
    }

    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account, getCustomization());
    }

    public static void startTeamSession(Context context, String tid) {
        NimUIKit.startTeamSession(context, tid, getCustomization());
    }

    /**
     * A new list and a new action on every call, so no action instance is shared between chats.
     */
    private static SessionCustomization getCustomization() {
        SessionCustomization customization = new SessionCustomization();
        ArrayList<BaseAction> actions = new ArrayList<>();
        actions.add(new PersonalCardAction());
        customization.actions = actions;
        return customization;
    }
}
