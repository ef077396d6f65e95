package com.netease.nimlib.sdk.uinfo;

import java.io.Serializable;

/** Stand-in for the NIM SDK's user-info provider; only its user-info type is used. */
public interface UserInfoProvider {
    interface UserInfo extends Serializable {
        String getAccount();

        String getName();

        String getAvatar();
    }
}
