package com.netease.nimlib;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the NetEase IM cloud behind the NIM SDK: every IM account of this process, kept in
 * memory (token, nickname, avatar, gender, friends with their aliases, blacklist, sessions with their messages and unread
 * counts, unread system messages), the teams, the logged-in account with its online status, and
 * the observers registered through the SDK's observer services. The SDK services
 * (NIMClient.getService) read and change this state; nothing leaves the process. An account
 * exists as soon as it is named (made by the app's server, logged in, added, messaged); its first
 * login sets its token.
 */
public final class NimState {
    /** Code of a failed request made while no account is logged in. */
    public static final int NOT_LOGGED_IN = 1000;

    public static final class Account {
        public final String id;
        public String token;
        public String name;
        public String avatar;
        public GenderEnum gender = GenderEnum.UNKNOWN;
        /** Friend accounts to the alias this account gave them. */
        public final Map<String, String> aliases = new HashMap<>();
        public final Set<String> friends = new LinkedHashSet<>();
        public final Set<String> black = new LinkedHashSet<>();
        public final Map<String, Session> sessions = new LinkedHashMap<>();
        public int systemUnread;

        Account(String id) {
            this.id = id;
        }

        public Session session(String contactId, SessionTypeEnum type) {
            Session s = sessions.get(type + ":" + contactId);
            if (s == null) {
                s = new Session(contactId, type);
                sessions.put(type + ":" + contactId, s);
            }
            return s;
        }
    }

    public static final class Session {
        public final String contactId;
        public final SessionTypeEnum type;
        public final List<IMMessage> messages = new ArrayList<>();
        public int unread;

        Session(String contactId, SessionTypeEnum type) {
            this.contactId = contactId;
            this.type = type;
        }
    }

    private static final Map<String, Account> accounts = new HashMap<>();
    public static final Map<String, Team> teams = new LinkedHashMap<>();
    public static final Map<String, List<String>> teamMembers = new HashMap<>();
    private static String current;
    private static StatusCode status = StatusCode.UNLOGIN;
    private static long lastTime;

    public static final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    public static final List<Observer<Integer>> systemUnreadObservers = new ArrayList<>();
    /** UI-kit views that redraw when friends, users, sessions or the login change. */
    public static final List<Runnable> changeListeners = new ArrayList<>();

    private NimState() {
    }

    /** The account, created if it was never named before. The app's server names accounts from its own thread. */
    public static synchronized Account account(String id) {
        Account a = accounts.get(id);
        if (a == null) {
            a = new Account(id);
            accounts.put(id, a);
        }
        return a;
    }

    public static synchronized Account find(String id) {
        return id == null ? null : accounts.get(id);
    }

    /** The logged-in account, or null. */
    public static synchronized Account me() {
        return status == StatusCode.LOGINED ? accounts.get(current) : null;
    }

    public static StatusCode status() {
        return status;
    }

    public static void setStatus(StatusCode code, String account) {
        current = account;
        status = code;
        for (Observer<StatusCode> o : new ArrayList<>(statusObservers)) {
            o.onEvent(code);
        }
    }

    /** Message times strictly increase, so the latest session always sorts first. */
    public static long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    public static List<IMMessage> messages(String contactId, SessionTypeEnum type) {
        Account me = me();
        return me == null ? new ArrayList<IMMessage>() : me.session(contactId, type).messages;
    }

    public static void changed() {
        for (Runnable r : new ArrayList<>(changeListeners)) {
            r.run();
        }
    }

    public static void systemUnreadChanged() {
        Account me = me();
        for (Observer<Integer> o : new ArrayList<>(systemUnreadObservers)) {
            o.onEvent(me == null ? 0 : me.systemUnread);
        }
    }

    public static <T> void observe(List<Observer<T>> list, Observer<T> observer, boolean register) {
        if (register) {
            list.add(observer);
        } else {
            list.remove(observer);
        }
    }
}
