package cn.synenor.rrwallet.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable coupon. The field order in writeToParcel and Coupon(Parcel) must stay identical, or
 * every later field is read from the wrong slot.
 */
public class Coupon implements Parcelable {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private String name;
    private int type;
    private double price;
    private String address;
    private long addtime;
    private String info;
    private int status;
    private String warespic;
    private String coords;
    private long endtime;
    private String benefitno;
    private String phone;
    private String sname;
    private String photo;
    private String qrcode;
    private int remain;
    private int one;

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    /**
     * Caps one at remain. For example, one = 5 and remain = 3 returns 3, while one = 2 and remain
     * = 3 returns 2.
     */
    public int getOne() {
        return one > remain ? remain : one;
    }

    public void setOne(int one) {
        this.one = one;
    }

    /**
     * Neither remain nor one is set here, so both stay 0 and getOne() returns 0 until setRemain
     * and setOne are called.
     */
    public Coupon(String name, int type, double price, String address, long addtime, String info, int status,
                  String warespic, String coords, long endtime, String benefitno, String phone, String sname,
                  String photo, String qrcode) {
        super();
        this.id = id;
        this.name = name;
        this.type = type;
        this.price = price;
        this.address = address;
        this.addtime = addtime;
        this.info = info;
        this.status = status;
        this.warespic = warespic;
        this.coords = coords;
        this.endtime = endtime;
        this.benefitno = benefitno;
        this.phone = phone;
        this.sname = sname;
        this.photo = photo;
        this.qrcode = qrcode;
    }

    public Coupon() {
        super();
    }

    /**
     * Reads in exactly the order writeToParcel writes: id first, then the strings and numbers,
     * ending with remain and one.
     */
    private Coupon(Parcel in) {
        super();
        id = in.readInt();
        name = in.readString();
        type = in.readInt();
        price = in.readDouble();
        address = in.readString();
        addtime = in.readLong();
        info = in.readString();
        status = in.readInt();
        warespic = in.readString();
        coords = in.readString();
        endtime = in.readLong();
        benefitno = in.readString();
        phone = in.readString();
        sname = in.readString();
        photo = in.readString();
        qrcode = in.readString();
        remain = in.readInt();
        one = in.readInt();
    }

    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {

        @Override
        public Coupon createFromParcel(Parcel source) {
            return new Coupon(source);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param type the type to set
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * @param price the price to set
     */
    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * @param address the address to set
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * @param addtime the addtime to set
     */
    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    /**
     * @param info the info to set
     */
    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * @param warespic the warespic to set
     */
    public void setWarespic(String warespic) {
        this.warespic = warespic;
    }

    /**
     * @param coords the coords to set
     */
    public void setCoords(String coords) {
        this.coords = coords;
    }

    /**
     * @param endtime the endtime to set
     */
    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    /**
     * @param benefitno the benefitno to set
     */
    public void setBenefitno(String benefitno) {
        this.benefitno = benefitno;
    }

    /**
     * @param phone the phone to set
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * @param sname the sname to set
     */
    public void setSname(String sname) {
        this.sname = sname;
    }

    /**
     * @param photo the photo to set
     */
    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * @param qrcode the qrcode to set
     */
    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * @return the price
     */
    public double getPrice() {
        return price;
    }

    /**
     * @return the address
     */
    public String getAddress() {
        return address;
    }

    /**
     * @return the addtime
     */
    public long getAddtime() {
        return addtime;
    }

    /**
     * @return the info
     */
    public String getInfo() {
        return info;
    }

    /**
     * @return the status
     */
    public int getStatus() {
        return status;
    }

    /**
     * @return the warespic
     */
    public String getWarespic() {
        return warespic;
    }

    /**
     * @return the coords
     */
    public String getCoords() {
        return coords;
    }

    /**
     * @return the endtime
     */
    public long getEndtime() {
        return endtime;
    }

    /**
     * @return the benefitno
     */
    public String getBenefitno() {
        return benefitno;
    }

    /**
     * @return the phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     * @return the sname
     */
    public String getSname() {
        return sname;
    }

    /**
     * @return the photo
     */
    public String getPhoto() {
        return photo;
    }

    /**
     * @return the qrcode
     */
    public String getQrcode() {
        return qrcode;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means adding it at the same position in Coupon(Parcel), or parcelled
        // coupons come back corrupted.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeDouble(price);
        dest.writeString(address);
        dest.writeLong(addtime);
        dest.writeString(info);
        dest.writeInt(status);
        dest.writeString(warespic);
        dest.writeString(coords);
        dest.writeLong(endtime);
        dest.writeString(benefitno);
        dest.writeString(phone);
        dest.writeString(sname);
        dest.writeString(photo);
        dest.writeString(qrcode);
        dest.writeInt(remain);
        dest.writeInt(one);
    }
}
