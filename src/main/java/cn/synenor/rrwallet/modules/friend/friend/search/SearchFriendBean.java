/*
 * Carries one search hit. It implements Serializable so the result list can be handed to another
 * screen, and it has getters only.
 */
package cn.synenor.rrwallet.modules.friend.friend.search;

import java.io.Serializable;

/**
 * One user found by user/searchUser. gender "1" is male.
 */
public class SearchFriendBean implements Serializable {

    private String neteaseaccid;

    private String nickName;

    private String gender;

    public String getNeteaseaccid() {
        return neteaseaccid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getGender() {
        return gender;
    }
}
