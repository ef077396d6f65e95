/*
 * Binds one coupon category bean to a list item made of a frame layout holding a single text view.
 * The text shows the bean's content, and the text view is disabled while the bean reports itself
 * as chosen. Setters and observable field callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits and pushes only the values whose bits
 * are set. The static inflate and bind helpers check the layout's root tag before building the
 * binding, whose constructor then forces a full first bind.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsCategoryBean;

public class ListCouponCategoryItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout layoutRoot;
    private final android.widget.TextView couponText;
    // variables
    private CouponsCategoryBean mCoupon;
    /**
     * Bit 0x1 marks a new or wholly changed bean, 0x2 and 0x4 mark single bean field changes, and
     * 0x8 means rebind everything; starting at -1 sets every bit until the constructor narrows it.
     */
    private long mDirtyFlags = -1L;

    public ListCouponCategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two views are mapped from the root; each then has its lookup tag cleared, and the root
        // is tagged with this binding before invalidateAll schedules the first pass.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.layoutRoot = (android.widget.FrameLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.couponText = (android.widget.TextView) bindings[1];
        this.couponText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only 0x8 is set, yet it falls inside both masks tested in executeBindings, so
                // text and enabled state are both refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Any other id returns false, telling the caller the variable is not part of this
            // layout; a value of the wrong type here throws ClassCastException from the cast.
            case 18 :
                setCoupon((CouponsCategoryBean) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCoupon(CouponsCategoryBean Coupon) {
        // Registers the bean as observable field 0, dropping any earlier registration, so its
        // later change notices arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Coupon);
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public CouponsCategoryBean getCoupon() {
        return mCoupon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCoupon((CouponsCategoryBean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps bean change notices to dirty bits: id 0 (whole bean) sets 0x1, id 12 sets 0x4, which
     * only the enabled-state mask 0xd covers, and id 16 sets 0x2, which only the text mask 0xb
     * covers; other ids return false and cause no rebind.
     */
    private boolean onChangeCoupon(CouponsCategoryBean Coupon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving while views are updated sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsCategoryBean Coupon = mCoupon;
        boolean couponChoosed = false;
        java.lang.String couponContent = null;
        boolean couponNotChoosed = false;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                // With a null bean, choosed stays false, so the text view ends up enabled and its
                // text null.
                if (Coupon != null) {
                    // read Coupon.choosed
                    couponChoosed = Coupon.getChoosed();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(couponChoosed) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read !Coupon.choosed
                couponNotChoosed = !couponChoosed;
            }
            // Worked case: a field 16 notice leaves dirtyFlags at 0x2, which passes 0xb but not
            // 0xd, so only the content is read and the enabled state is left as it was.
            if ((dirtyFlags & 0xbL) != 0) {

                if (Coupon != null) {
                    // read Coupon.content
                    couponContent = Coupon.getContent();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponText, couponContent);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.couponText.setEnabled(couponNotChoosed);
        }
    }
    public static ListCouponCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListCouponCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListCouponCategoryItemBinding)DataBindingUtil.<ListCouponCategoryItemBinding>inflate(inflater, cn.synenor.rrwallet.R.layout.list_coupon_category_item, root, attachToRoot, bindingComponent);
    }
    public static ListCouponCategoryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListCouponCategoryItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.synenor.rrwallet.R.layout.list_coupon_category_item, null, false), bindingComponent);
    }
    public static ListCouponCategoryItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListCouponCategoryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; any other view is refused with a
        // RuntimeException that shows the tag it had.
        if (!"layout/list_coupon_category_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListCouponCategoryItemBinding(bindingComponent, view);
    }
}
