/*
 * Holds one coupon-claim record as plain fields with getters and setters, built empty and filled
 * through the setters. Price and addtime are kept as strings, so any sum or date formatting must
 * parse them first.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager;

/**
 * 优惠券领取记录（business/waresLog 的记录行）
 * addtime 为秒，status 1 为未使用
 */
public class ReceiveCouponInfoBean {

    private String user;
    private String photo;
    private String price;
    private String addtime;
    /**
     * Other values than 1 are kept as they come; this class gives none of them a meaning.
     */
    private int status;

    public ReceiveCouponInfoBean() {
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
