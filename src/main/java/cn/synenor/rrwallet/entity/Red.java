package cn.synenor.rrwallet.entity;

/**
 * A red packet the merchant sent (business/getRed): id, total RRC and place.
 */
public class Red {
    private int id;
    private double money;
    private String address;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
