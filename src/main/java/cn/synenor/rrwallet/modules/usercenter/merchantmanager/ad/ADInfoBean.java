/*
 * Holds one ad (id, name, link, picture) as getADInfo delivers it, and carries it to the editor as
 * a Parcelable. Its name, adurl and adpic setters notify data binding.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import cn.synenor.rrwallet.BR;

/**
 * 广告
 */
public class ADInfoBean extends BaseObservable implements Parcelable {

    private int id;
    private String name;
    private String adurl;
    private String adpic;
    /**
     * Boxed, so it is null until set, and it is never written to the parcel, so a parcelled copy
     * always arrives with choose null.
     */
    private Boolean choose;

    public Boolean getChoose() {
        return choose;
    }

    public void setChoose(Boolean choose) {
        this.choose = choose;
    }

    public ADInfoBean() {
    }

    /**
     * Reads fields in exactly writeToParcel's order (int, then name, adurl, adpic); changing one
     * order without the other misassigns the strings.
     */
    private ADInfoBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        adurl = in.readString();
        adpic = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
    public String getAdpic() {
        return adpic;
    }

    public void setAdpic(String adpic) {
        this.adpic = adpic;
        notifyPropertyChanged(BR.adpic);
    }

    @Bindable
    public String getAdurl() {
        return adurl;
    }

    public void setAdurl(String adurl) {
        this.adurl = adurl;
        notifyPropertyChanged(BR.adurl);
    }

    @Override
    public String toString() {
        // Returns the name alone, which is null for a bean whose name was never set.
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(adurl);
        dest.writeString(adpic);
    }

    public static final Parcelable.Creator<ADInfoBean> CREATOR
            = new Parcelable.Creator<ADInfoBean>() {
        public ADInfoBean createFromParcel(Parcel in) {
            return new ADInfoBean(in);
        }

        public ADInfoBean[] newArray(int size) {
            return new ADInfoBean[size];
        }
    };
}
