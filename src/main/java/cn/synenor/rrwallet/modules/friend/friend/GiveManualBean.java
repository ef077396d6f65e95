/*
 * Plain data holder for one giving record: an id, the receiving user's account id and the time the
 * giving began. Values come in through the three-argument constructor or the setters, and none of
 * them is checked.
 */
package cn.synenor.rrwallet.modules.friend.friend;

public class GiveManualBean {

    private Long id;
    /**
     * 赠送的用户accid
     */
    private String userId;

    /**
     * 开始赠送的时间
     */
    private Long startTS;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public GiveManualBean(Long id, String userId, Long startTS) {
        this.id = id;
        this.userId = userId;
        this.startTS = startTS;
    }

    public GiveManualBean() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Long getStartTS() {
        return startTS;
    }

    public void setStartTS(Long startTS) {
        this.startTS = startTS;
    }
}
