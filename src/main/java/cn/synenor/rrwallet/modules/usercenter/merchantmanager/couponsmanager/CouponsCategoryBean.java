package cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.synenor.rrwallet.BR;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 优惠券分类（shop/couponCategory 返回）：category 为分类编号，content 为显示名称，choosed 只在本地使用
 */
@Entity
public class CouponsCategoryBean extends BaseObservable implements Cloneable {

    @Id(autoincrement = true)
    private Long id;
    private String category;
    private String content;
    @Transient
    private boolean choosed;

    @Generated
    public CouponsCategoryBean(Long id, String category, String content) {
        this.id = id;
        this.category = category;
        this.content = content;
    }

    @Generated
    public CouponsCategoryBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Bindable
    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
        notifyPropertyChanged(BR.category);
    }

    @Bindable
    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(BR.content);
    }

    @Bindable
    public boolean getChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
        notifyPropertyChanged(BR.choosed);
    }

    @Override
    public Object clone() {
        CouponsCategoryBean bean = null;
        try {
            bean = (CouponsCategoryBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return bean;
    }
}
