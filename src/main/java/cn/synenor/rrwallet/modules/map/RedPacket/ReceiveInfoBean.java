package cn.synenor.rrwallet.modules.map.RedPacket;

/**
 * One claimer of a red packet, from the second element of red/redPacketInfo.
 */
public class ReceiveInfoBean {

    /**
     * photo : 领取者头像
     * user : 领取者昵称
     * money : 领到的RRC
     */

    private String photo;
    private String user;
    private String money;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
