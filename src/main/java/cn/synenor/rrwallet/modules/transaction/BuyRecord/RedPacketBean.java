package cn.synenor.rrwallet.modules.transaction.BuyRecord;

/**
 * One red packet the user grabbed (red/redPacketLog): the sender's photo and name, the money won
 * and the time in seconds.
 */
public class RedPacketBean {
    private String photo;
    private String name;
    private String money;
    private String addtime;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
