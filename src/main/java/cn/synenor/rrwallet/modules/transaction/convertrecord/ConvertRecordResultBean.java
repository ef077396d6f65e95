/*
 * Data holder for one coupon-purchase record, with a plain getter and setter for each of its four
 * string fields. price and addtime stay strings, so any number or date formatting happens where
 * they are shown.
 */
package cn.synenor.rrwallet.modules.transaction.convertrecord;

/**
 * One coupon bought with coins (shop/consumeLog): its name, picture, price and the time in
 * seconds.
 */
public class ConvertRecordResultBean {
    private String name;
    private String photo;
    private String price;
    private String addtime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
