/*
 * Merchant profile that is both two-way bound to the merchant application form and passed between
 * screens as a Parcelable. Each setter notifies its BR id so bound views refresh. writeToParcel
 * and the private Parcel constructor must handle the eight fields in the same order: seven
 * strings, then the int status. Any new field has to go in at the same position in both.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import cn.synenor.rrwallet.BR;

/**
 * 商家信息（business/businessInfo 返回，也是入驻申请表单的数据）
 * status: 0 审核中, 1 已通过, 2 被拒绝, -1 新申请
 */
public class MerchantBean extends BaseObservable implements Parcelable {

    private String name;
    private String own;
    private String phone;
    private String address;
    private String idcard_z;
    private String idcard_f;
    private String shopcard;
    private int status;

    /**
     * Used for an empty form. All strings stay null and status stays 0 until they are set.
     */
    public MerchantBean() {
    }

    /**
     * Private, so only CREATOR rebuilds a bean from a parcel.
     */
    private MerchantBean(Parcel in) {
        name = in.readString();
        own = in.readString();
        phone = in.readString();
        address = in.readString();
        idcard_z = in.readString();
        idcard_f = in.readString();
        shopcard = in.readString();
        // status is read last, as an int, matching where writeToParcel writes it. Reading out of
        // order would shift every following value.
        status = in.readInt();
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getOwn() {
        return own;
    }

    public void setOwn(String own) {
        this.own = own;
        notifyPropertyChanged(BR.own);
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(BR.address);
    }

    @Bindable
    public String getIdcard_z() {
        return idcard_z;
    }

    public void setIdcard_z(String idcard_z) {
        this.idcard_z = idcard_z;
        notifyPropertyChanged(BR.idcard_z);
    }

    @Bindable
    public String getIdcard_f() {
        return idcard_f;
    }

    public void setIdcard_f(String idcard_f) {
        this.idcard_f = idcard_f;
        notifyPropertyChanged(BR.idcard_f);
    }

    @Bindable
    public String getShopcard() {
        return shopcard;
    }

    public void setShopcard(String shopcard) {
        this.shopcard = shopcard;
        notifyPropertyChanged(BR.shopcard);
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(own);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeString(idcard_z);
        dest.writeString(idcard_f);
        dest.writeString(shopcard);
        // status is written last, after the seven strings, which is the order the Parcel
        // constructor reads them.
        dest.writeInt(status);
    }

    /**
     * Parcelable requires this static CREATOR to rebuild beans, for example from intent extras.
     * newArray returns an array of nulls for the caller to fill.
     */
    public static final Parcelable.Creator<MerchantBean> CREATOR
            = new Parcelable.Creator<MerchantBean>() {
        public MerchantBean createFromParcel(Parcel in) {
            return new MerchantBean(in);
        }

        public MerchantBean[] newArray(int size) {
            return new MerchantBean[size];
        }
    };
}
