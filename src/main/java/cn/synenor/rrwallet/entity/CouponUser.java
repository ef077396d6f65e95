package cn.synenor.rrwallet.entity;

/**
 * One receiver of a merchant's coupon (business/waresLog): time in seconds, price paid, status
 * (1 not yet used) and the user's name and photo.
 */
public class CouponUser {
    private long addtime;
    private String price;
    private int status;
    private String user;
    private String photo;

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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
}
