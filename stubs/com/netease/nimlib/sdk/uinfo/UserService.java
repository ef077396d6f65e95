package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.NimFuture;
import com.netease.nimlib.NimState;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the NIM SDK's user service: profiles of the IM accounts known to the in-memory
 * state; the logged-in account edits its own nickname, avatar and gender.
 */
public class UserService {
    public NimUserInfo getUserInfo(String account) {
        NimState.Account a = NimState.find(account);
        return a == null ? null : new NimUserInfo(a.id, a.name, a.avatar, a.gender);
    }

    /**
     * Unlike the SDK, nothing is fetched from a server here: the list is built at once from the
     * in-memory state and leaves out unknown accounts.
     */
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> infos = new ArrayList<>();
        for (String account : accounts) {
            NimUserInfo info = getUserInfo(account);
            if (info != null) {
                infos.add(info);
            }
        }
        return NimFuture.ok(infos);
    }

    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        NimState.Account me = NimState.me();
        if (me == null) {
            return NimFuture.failed(NimState.NOT_LOGGED_IN);
        }
        for (Map.Entry<UserInfoFieldEnum, Object> field : fields.entrySet()) {
            String value = field.getValue() == null ? null : field.getValue().toString();
            if (field.getKey() == UserInfoFieldEnum.Name) {
                me.name = value;
            } else if (field.getKey() == UserInfoFieldEnum.AVATAR) {
                me.avatar = value;
            } else {
                me.gender = GenderEnum.genderOfValue((Integer) field.getValue());
            }
        }
        NimState.changed();
        return NimFuture.ok(null);
    }
}
