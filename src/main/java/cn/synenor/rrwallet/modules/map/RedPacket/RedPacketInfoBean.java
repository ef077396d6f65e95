/*
 * Observable model of one red packet's details, filled by fastjson in RedPacketViewModel and bound
 * to the details layout. Most getters return the stored value. Three of them derive their result
 * instead: getMoney normalizes the amount to two decimals, getGetNum computes how many remain from
 * the total and taken counts, and getLastDate computes the whole days left from the posting time
 * and remain. Each setter notifies data binding by property id after storing its value.
 */
package cn.synenor.rrwallet.modules.map.RedPacket;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import java.math.BigDecimal;

public class RedPacketInfoBean extends BaseObservable {

    /**
     * adurl : 广告 URL
     * title : 标题
     * cont : 内容描述
     * adpic : 广告图片链接
     * addtime : 发布时间
     * address : 详细地址
     * num : 数量
     * money : 价值
     * photo : 用户头像
     * name : 用户昵称
     * snum : 已抢数量
     * remain : 剩余有效天数
     */

    private String adurl;
    private String title;
    private String cont;
    private String adpic;
    private String addtime;
    private String address;
    private String num;
    private String money;
    private String photo;
    private String name;
    private String snum;
    private int remain;
    private String getNum;//还剩余
    private String lastDate;//剩余日

    @Bindable
    public String getAdurl() {
        return adurl;
    }

    public void setAdurl(String adurl) {
        this.adurl = adurl;
        notifyPropertyChanged(8);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(61);
        
    }

    @Bindable
    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
        notifyPropertyChanged(15);
    }

    @Bindable
    public String getAdpic() {
        return adpic;
    }

    public void setAdpic(String adpic) {
        this.adpic = adpic;
        notifyPropertyChanged(7);
    }

    @Bindable
    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
        notifyPropertyChanged(6);
        
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(5);
    }

    @Bindable
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
        notifyPropertyChanged(38);
    }

    @Bindable
    public String getMoney() {
        // An empty or null value counts as zero. The result is rounded half up to two places and
        // written back into the field, so "12.345" becomes "12.35" and null becomes "0.00".
        money = (TextUtils.isEmpty(money) ? BigDecimal.ZERO : new BigDecimal(money))
                .setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
        notifyPropertyChanged(36);
        
    }

    @Bindable
    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
        notifyPropertyChanged(48);
        
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(37);
    }

    @Bindable
    public String getSnum() {
        return snum;
    }

    public void setSnum(String snum) {
        this.snum = snum;
        notifyPropertyChanged(58);
    }

    @Bindable
    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
        notifyPropertyChanged(54);
    }

    @Bindable
    public String getGetNum() {
        // Reads num and snum rather than its own field: with num "10" and snum "3" it returns "7",
        // and if either one is empty it returns null.
        return TextUtils.isEmpty(num) || TextUtils.isEmpty(snum) ? null :
                String.valueOf(Integer.valueOf(num) - Integer.valueOf(snum));
    }

    public void setGetNum(String getNum) {
        this.getNum = getNum;
        notifyPropertyChanged(28);
    }

    @Bindable
    public String getLastDate() {
        String result;
        if (TextUtils.isEmpty(addtime)) {
            result = null;
        } else {
            // addtime holds seconds, so it is scaled to milliseconds, and the remain days are
            // added as milliseconds using long arithmetic; for example, remain 3 puts the end
            // 259,200,000 ms after addtime.
            long endTime = remain * 24L * 60 * 60 * 1000 + (Long.valueOf(addtime) * 1000L);
            // Dividing by one day truncates toward zero, so 1.5 days left shows "1", and a packet
            // past its end shows zero or a negative count.
            long countTime = (endTime - System.currentTimeMillis()) / (24 * 60 * 60 * 1000);
            result = String.valueOf(countTime);
        }
        return result;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
        notifyPropertyChanged(33);
    }

}
