/*
 * Binds a discovery coupon bean to a list item that is a linear layout holding one image view. The
 * bean's picture address is loaded into that image through the app's BindingUtils helper, with a
 * placeholder drawable. The bean is registered for change notices, and both those notices and
 * setCoupon only set dirty bits and request a rebind; executeBindings then reads the address and
 * reloads the image. Inflation and bind helpers validate the root tag before constructing the
 * binding.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.discovery.CouponBean;

public class ListCouponItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView imgCoupon;
    private final android.widget.LinearLayout layoutRoot;
    // variables
    private CouponBean mCoupon;
    /**
     * Bit 0x1 marks a new bean, 0x2 a change reported for its field 72 and 0x4 a full rebind; -1
     * keeps every bit set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ListCouponItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Index 0 is the root layout and index 1 the image; the image is public so callers can
        // reach it directly.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imgCoupon = (android.widget.ImageView) bindings[1];
        this.imgCoupon.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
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
            case 18 :
                setCoupon((CouponBean) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCoupon(CouponBean Coupon) {
        // Registering before storing means an old bean's notices stop reaching this binding once
        // it is replaced; notices from the new one arrive as localFieldId 0.
        updateRegistration(0, Coupon);
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that variable 18 changed before the rebind is requested.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public CouponBean getCoupon() {
        return mCoupon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCoupon((CouponBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoupon(CouponBean Coupon, int fieldId) {
        // Field id 0 marks the whole bean changed; id 72 sets its own bit, and any other id
        // returns false so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 72) {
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
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a change made during the update
            // from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.synenor.rrwallet.modules.discovery.CouponBean Coupon = mCoupon;
        java.lang.String couponWarespic = null;

        // The mask 0x7 covers all three bits, so any pending change (new bean, field 72 or full
        // rebind) rereads the address and reloads the image.
        if ((dirtyFlags & 0x7L) != 0) {


                // With no bean the address stays null, and loadImage is still called with it.
                if (Coupon != null) {
                    // read Coupon.warespic
                    couponWarespic = Coupon.getWarespic();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The same placeholder drawable is looked up for both drawable arguments on every
            // pass.
            cn.synenor.rrwallet.util.BindingUtils.loadImage(this.imgCoupon, couponWarespic, getDrawableFromResource(imgCoupon, R.drawable.icon_placeholder), getDrawableFromResource(imgCoupon, R.drawable.icon_placeholder), false);
        }
    }
    public static ListCouponItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListCouponItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListCouponItemBinding)DataBindingUtil.<ListCouponItemBinding>inflate(inflater, cn.synenor.rrwallet.R.layout.list_coupon_item, root, attachToRoot, bindingComponent);
    }
    public static ListCouponItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListCouponItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.synenor.rrwallet.R.layout.list_coupon_item, null, false), bindingComponent);
    }
    public static ListCouponItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListCouponItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view inflated from some other layout; the message includes the
        // tag that was found.
        if (!"layout/list_coupon_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListCouponItemBinding(bindingComponent, view);
    }
}
