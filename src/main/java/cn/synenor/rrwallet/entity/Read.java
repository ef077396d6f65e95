/*
 * Holder for one grabbed red packet. money is a BigDecimal, so amounts keep their exact decimal
 * digits. addtime counts seconds, so it must be multiplied by 1000 before being used as a Java
 * millisecond time.
 */
package cn.synenor.rrwallet.entity;

import java.math.BigDecimal;

/**
 * A red packet the user grabbed (red/redPacketLog): sender photo and name, amount, time in seconds.
 */
public class Read {
    private String photo;
    private String name;
    private BigDecimal money;
    private long addtime;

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

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }
}
