/*
 * Plain holder for the signed-in user's profile: ids, contact fields, photo address, gender and
 * the pay password flag. PersonalInfoViewModel reads it, changes the user field and writes it back
 * after a rename. PersonalInfoFragment reads user and gender to fill its rows.
 */
package cn.synenor.rrwallet.modules.usercenter.userprofile;

/**
 * The signed-in user as user/getInfo answers it, kept in the local database under its user id.
 * paypsw is 1 once a pay password is set.
 */
public class UserInfoBean {
    private String userid;
    private String user;
    private String phone;
    private String photo;
    /**
     * Kept as text; PersonalInfoFragment shows 男 only for "1" and 女 for anything else.
     */
    private String gender;
    private String qq;
    private String wechat;
    /**
     * An int rather than a boolean, so values other than 0 and 1 are kept as they come.
     */
    private int paypsw;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public int getPaypsw() {
        return paypsw;
    }

    public void setPaypsw(int paypsw) {
        this.paypsw = paypsw;
    }
}
