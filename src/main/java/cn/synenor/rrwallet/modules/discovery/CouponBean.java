/*
 * Holds one coupon or voucher record so that layouts can bind to it through Android data binding
 * and so that it can be passed between components as a Parcelable. Setters whose getters are
 * @Bindable call notifyPropertyChanged with the generated BR id, which makes bound views re-read
 * that property. The other setters only assign the field. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so the two must always be edited together. CREATOR
 * is the hook the platform uses to rebuild an instance from a Parcel.
 */
package cn.synenor.rrwallet.modules.discovery;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import cn.synenor.rrwallet.BR;

public class CouponBean extends BaseObservable implements Parcelable {
    /**
     * Parcel carries no field names, only a sequence of typed values. Each read here must
     * therefore match the write at the same position in writeToParcel, both in type and in order.
     * If one read is moved or missing, every later field receives the wrong data. For example,
     * reading price before photo would interpret string data as a double. couponstate is not part
     * of the parcel, so an unparceled instance always holds 0 there.
     */
    protected CouponBean(Parcel in) {
        id = in.readString();
        warespic = in.readString();
        type = in.readInt();
        info = in.readString();
        endtime = in.readLong();
        name = in.readString();
        address = in.readString();
        phone = in.readString();
        photo = in.readString();
        price = in.readDouble();
        remain = in.readString();
        one = in.readInt();
        sid = in.readString();
        waresno = in.readString();
        addtime = in.readString();
        status = in.readString();
        coords = in.readString();
        up = in.readString();
        gets = in.readString();
        commodityView = in.readString();
        benefitno = in.readString();
        sname = in.readString();
        qrcode = in.readString();
        endtimeStr = in.readString();
        couponAddress = in.readString();
    }

    /**
     * Parcelable requires this static field. createFromParcel delegates to the protected
     * constructor above, and newArray allocates an array of the requested size whose slots are all
     * null.
     */
    public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel in) {
            return new CouponBean(in);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String no) {
        this.id = no;
    }

    private String id;

    /**
     * Leaves every field at its Java default: strings null, numbers 0. Callers fill the values
     * afterwards through the setters.
     */
    public CouponBean() {
    }

    private String warespic;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int type;

    /**
     * 商户id
     */
    private String sid;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getWaresno() {
        return waresno;
    }

    public void setWaresno(String waresno) {
        this.waresno = waresno;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCoords() {
        return coords;
    }

    public void setCoords(String coords) {
        this.coords = coords;
    }

    public String getUp() {
        return up;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public String getGets() {
        return gets;
    }

    public void setGets(String gets) {
        this.gets = gets;
    }

    public String getCommodityView() {
        return commodityView;
    }

    public void setCommodityView(String commodityView) {
        this.commodityView = commodityView;
    }

    public String getBenefitno() {
        return benefitno;
    }

    public void setBenefitno(String benefitno) {
        this.benefitno = benefitno;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    /**
     * 商品或券id
     */
    private String waresno;
    /**
     * 添加时间
     */
    private String addtime;
    /**
     * 状态
     */
    private String status;
    /**
     * 坐标 x,y
     */
    private String coords;
    private String up;
    private String gets;
    private String commodityView;
    private String benefitno;
    private String sname;
    private String qrcode;
    @Bindable
    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
        notifyPropertyChanged(BR.info);
    }

    private String info;
    @Bindable
    public String getWarespic() {
        return warespic;
    }

    public void setWarespic(String warespic) {
        this.warespic = warespic;
        notifyPropertyChanged(BR.warespic);
    }

    @Bindable
    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
        notifyPropertyChanged(BR.endtime);
    }

    private long endtime;
    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    private String name;
    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(BR.address);
    }

    private String address;
    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
    }

    private String phone;
    @Bindable
    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
        notifyPropertyChanged(BR.photo);
    }

    private String photo;
    @Bindable
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
        notifyPropertyChanged(BR.price);
    }

    private double price;
    @Bindable
    public String getRemain() {
        return remain;
    }

    public void setRemain(String remain) {
        this.remain = remain;
        notifyPropertyChanged(BR.remain);
    }

    private String remain;
    @Bindable
    public int getOne() {
        return one;
    }

    public void setOne(int one) {
        this.one = one;
        notifyPropertyChanged(BR.one);
    }

    private int one;

    /**
     * Returns 0 because the parcel holds only strings and primitives and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Bindable
    public String getEndtimeStr() {
        return endtimeStr;
    }

    public void setEndtimeStr(String endtimeStr) {
        this.endtimeStr = endtimeStr;
    }

    private String endtimeStr;

    @Bindable
    public String getCouponAddress() {
        return couponAddress;
    }

    public void setCouponAddress(String couponAddress) {
        this.couponAddress = couponAddress;
        notifyPropertyChanged(BR.couponAddress);
    }

    private String couponAddress;

    public int getCouponstate() {
        return couponstate;
    }

    public void setCouponstate(int couponstate) {
        this.couponstate = couponstate;
    }
    /**
     * Held only in memory. It is read and written through its own getter and setter and printed by
     * toString, but it does not travel through the parcel.
     */
    private int couponstate;//0未领取1已领取

    /**
     * Writes 25 values; flags is ignored. writeString accepts null, and the matching readString
     * returns null again. Any field added here must also be read at the same position in the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(warespic);
        dest.writeInt(type);
        dest.writeString(info);
        dest.writeLong(endtime);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(phone);
        dest.writeString(photo);
        dest.writeDouble(price);
        dest.writeString(remain);
        dest.writeInt(one);
        dest.writeString(sid);
        dest.writeString(waresno);
        dest.writeString(addtime);
        dest.writeString(status);
        dest.writeString(coords);
        dest.writeString(up);
        dest.writeString(gets);
        dest.writeString(commodityView);
        dest.writeString(benefitno);
        dest.writeString(sname);
        dest.writeString(qrcode);
        dest.writeString(endtimeStr);
        dest.writeString(couponAddress);
    }

    /**
     * Meant for logging. It prints couponstate, which the parcel omits. endtimeStr appears after
     * couponAddress here, so this order cannot be used as a guide to the parcel order.
     */
    @Override
    public String toString() {
        return "CouponBean{" +
                "id='" + id + '\'' +
                ", warespic='" + warespic + '\'' +
                ", type=" + type +
                ", info='" + info + '\'' +
                ", endtime=" + endtime +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", phone='" + phone + '\'' +
                ", photo='" + photo + '\'' +
                ", price=" + price +
                ", remain='" + remain + '\'' +
                ", one=" + one +
                ", sid='" + sid + '\'' +
                ", waresno='" + waresno + '\'' +
                ", addtime='" + addtime + '\'' +
                ", status='" + status + '\'' +
                ", coords='" + coords + '\'' +
                ", up='" + up + '\'' +
                ", gets='" + gets + '\'' +
                ", commodityView='" + commodityView + '\'' +
                ", benefitno='" + benefitno + '\'' +
                ", sname='" + sname + '\'' +
                ", qrcode='" + qrcode + '\'' +
                ", couponAddress='" + couponAddress + '\'' +
                ", endtimeStr='" + endtimeStr + '\'' +
                ", couponstate=" + couponstate +
                '}';
    }
}
