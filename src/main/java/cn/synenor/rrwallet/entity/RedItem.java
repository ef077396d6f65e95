/*
 * Holder for one receiver's share of a red packet, set and read through plain accessors. money is
 * a BigDecimal, so amounts are compared with compareTo, because equals also weighs scale.
 */
package cn.synenor.rrwallet.entity;

import java.math.BigDecimal;

/**
 * One receiver of a red packet (red/redPacketInfo): photo, name and amount taken.
 */
public class RedItem {
    private String photo;
    private String user;
    private BigDecimal money;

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

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }
}
