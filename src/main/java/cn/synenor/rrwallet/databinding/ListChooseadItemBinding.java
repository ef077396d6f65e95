/*
 * Binds one row of the list_choosead_item layout. txtName shows an ADInfoBean's name, or a
 * CouponsCategoryBean's content when that name is null, and imgSelect is visible only when the
 * ADInfoBean's choose flag is true. Setting either variable registers the bean as observed, sets
 * its dirty bit and requests a rebind, and property changes reported by the beans arrive through
 * onFieldChange as further bits. executeBindings reads and clears the accumulated bits once, then
 * refreshes only the views whose inputs changed. The static inflate and bind methods create
 * instances after checking the root tag.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.synenor.rrwallet.R;

public class ListChooseadItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id lookup is needed; the three slots mapBindings fills are the root, txtName and
        // imgSelect.
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 coupon replaced, 0x2 data replaced, 0x4 coupon property 16 changed, 0x8 data
     * property 37 changed, 0x10 full invalidation. The initial -1 is overwritten by invalidateAll
     * in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView imgSelect;
    private final android.widget.RelativeLayout rootView;
    public final android.widget.TextView txtName;
    // variables
    private cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsCategoryBean mCoupon;
    private cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADInfoBean mData;

    public ListChooseadItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observed local fields: slot 0 holds coupon and slot 1 holds data,
        // matching the indexes passed to updateRegistration and handled in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imgSelect = (android.widget.ImageView) bindings[2];
        this.imgSelect.setTag(null);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.txtName = (android.widget.TextView) bindings[1];
        this.txtName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside both masks that executeBindings tests, 0x1f and 0x12, so a full
                // invalidation refreshes both the text and the visibility.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than 18 or 23. A value of the wrong type for a known id
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 18 : // BR id of "coupon"
                setCoupon((cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsCategoryBean) variable);
                break;
            case 23 : // BR id of "data"
                setData((cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADInfoBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setCoupon(cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsCategoryBean Coupon) {
        // Registers the bean as observed slot 0 before storing it, so its property changes reach
        // onFieldChange with localFieldId 0. Bit 0x1 then makes the next pass recompute txtName.
        updateRegistration(0, Coupon);
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsCategoryBean getCoupon() {
        return mCoupon;
    }
    /**
     * Follows the same order as setCoupon, using slot 1 and bit 0x2. A new data value can change
     * both the text and imgSelect's visibility.
     */
    public void setData(cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADInfoBean Data) {
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADInfoBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. An unknown slot returns false,
        // which means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCoupon((cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsCategoryBean) object, fieldId);
            case 1 :
                return onChangeData((cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoupon(cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsCategoryBean Coupon, int fieldId) {
        // Property id 0 means all properties changed and maps to the same bit as replacing the
        // coupon; 16 maps to 0x4. Any other property returns false and triggers no rebind.
        switch (fieldId) {
            case 0: { // all properties
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 16: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeData(cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADInfoBean Data, int fieldId) {
        // Property 37 sets 0x8, which falls only under the 0x1f mask, so it refreshes txtName but
        // not imgSelect. An all-properties change (0) sets 0x2 and refreshes both views.
        switch (fieldId) {
            case 0: { // all properties
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 37: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives during the
            // rest of this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean dataChoose = null;
        int dataChooseVisibility = 0;
        boolean dataNameNull = false;
        java.lang.String dataName = null;
        boolean dataChooseUnboxed = false;
        cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsCategoryBean coupon = mCoupon;
        cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADInfoBean data = mData;
        java.lang.String couponContent = null;
        java.lang.String dataNameOrCouponContent = null;

        // 0x1f covers every input bit, so the text is recomputed after any change. The choose
        // branch inside runs only for 0x2 or 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x12L) != 0) {

                // A null data or a null choose becomes false through safeUnbox, so imgSelect gets
                // GONE rather than the pass failing.
                if (data != null) {
                    // read data.choose
                    dataChoose = data.getChoose();
                }
                // read DynamicUtil.safeUnbox(data.choose)
                dataChooseUnboxed = DynamicUtil.safeUnbox(dataChoose);
                if(dataChooseUnboxed) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }

                // read data.choose ? View.VISIBLE : View.GONE
                dataChooseVisibility = ((dataChooseUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


                // name is read outside the choose branch and stays null when data is null, so a
                // missing ad falls back to the coupon's content.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }


                // read data.name == null
                dataNameNull = (dataName) == (null);
            if((dirtyFlags & 0x1fL) != 0) {
                if(dataNameNull) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
                // content is read only when the name is null. Example: name "A" shows A; name null
                // with content "B" shows B; name null with no coupon leaves the text null.
                if (dataNameNull && coupon != null) {

                        // read coupon.content
                        couponContent = coupon.getContent();
                }
        }

        if ((dirtyFlags & 0x1fL) != 0) {

                // read data.name == null ? coupon.content : data.name
                dataNameOrCouponContent = ((dataNameNull) ? (couponContent) : (dataName));
        }
        // Visibility is touched only for 0x2 or 0x10, so a property-only change (0x4 or 0x8)
        // leaves imgSelect as it was.
        if ((dirtyFlags & 0x12L) != 0) {

            this.imgSelect.setVisibility(dataChooseVisibility);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, dataNameOrCouponContent);
        }
    }

    /**
     * The overloads without a DataBindingComponent pass DataBindingUtil's default one.
     */
    public static ListChooseadItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListChooseadItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListChooseadItemBinding)DataBindingUtil.<ListChooseadItemBinding>inflate(inflater, R.layout.list_choosead_item, root, attachToRoot, bindingComponent);
    }
    public static ListChooseadItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through the tag check in bind.
     */
    public static ListChooseadItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.list_choosead_item, null, false), bindingComponent);
    }
    public static ListChooseadItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListChooseadItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // bind expects the root tag layout/list_choosead_item_0. Any other tag, including null,
        // throws a RuntimeException.
        if (!"layout/list_choosead_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListChooseadItemBinding(bindingComponent, view);
    }
}
