/*
 * Holds one red packet sent by the merchant: its numeric id, the amount as text and the place
 * text, filled through the setters.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket;

/**
 * 商家发出的红包（business/getRed 返回的列表项）
 */
public class RedPacketBean {

    private int id;
    private String money;
    private String address;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
