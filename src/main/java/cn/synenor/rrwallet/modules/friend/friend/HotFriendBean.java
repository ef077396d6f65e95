/*
 * Holds one recommended user. The four server fields are read-only, while index and friend have
 * setters because the client fills them.
 */
package cn.synenor.rrwallet.modules.friend.friend;

/**
 * One recommended user (user/friendsRecommendation). index (rank from 1) and friend (already an IM
 * friend) are set locally.
 */
public class HotFriendBean {

    private String neteaseaccid;

    private String nickName;

    private String photo;

    /**
     * Kept as the server's text, not as a number.
     */
    private String money;

    private int index;

    /**
     * Set to true by NewFriendFragment once the IM add succeeds.
     */
    private boolean friend;

    public String getNeteaseaccid() {
        return neteaseaccid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getMoney() {
        return money;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }
}
