/*
 * Keeps the two tab labels of the coupon screen in step with a CouponsManagerViewModel. setData
 * registers the model in observed slot 0, and onChangeData turns its property callbacks into dirty
 * bits. executeBindings then runs after requestRebind and rewrites only the label whose bits are
 * set. mDirtyFlags is state that every method reaches under synchronized(this); writers OR bits
 * in, and executeBindings copies and clears them in one locked step. The static inflate and bind
 * methods create an instance, and the constructor looks each view up once into final fields.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.synenor.rrwallet.R;

/**
 * Binding for fragment_receive_coupon_info. The data variable is a CouponsManagerViewModel whose
 * unUseCount and usedCount fill the two tab labels; the list, refresh layout, tab group and the
 * empty hint are reached by id.
 */
public class FragmentReceiveCouponInfoBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to build.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their index in the bindings array; these views carry an id but no bound
        // expression, so they are found by id instead of by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.radiog_ticket, 3);
        sViewsWithIds.put(R.id.refresh_coupon, 4);
        sViewsWithIds.put(R.id.list_coupon, 5);
        sViewsWithIds.put(R.id.txt_remind, 6);
    }
    // views
    public final android.support.v7.widget.RecyclerView listCoupon;
    /**
     * The root view, kept private because nothing outside needs it; it is stored only so its
     * binding tag can be cleared.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RadioButton radiobUnuse;
    public final android.widget.RadioButton radiobUsed;
    public final android.widget.RadioGroup radiogTicket;
    public final com.cjj.MaterialRefreshLayout refreshCoupon;
    public final android.widget.TextView txtRemind;
    // variables
    private cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsManagerViewModel mData;

    /**
     * root must be the top view of fragment_receive_coupon_info; bind checks its tag before
     * calling this.
     */
    public FragmentReceiveCouponInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed slot: the data view model, registered at slot 0 in setData.
        super(bindingComponent, root, 1);
        // Seven slots: 0 to 2 are found by tag, 3 to 6 by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Each cast relies on the slot numbers in sViewsWithIds and the layout agreeing; a
        // mismatch throws ClassCastException here.
        this.listCoupon = (android.support.v7.widget.RecyclerView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Views found by binding tag have that tag cleared once mapped, so the tag is free
        // afterwards; the views found by id keep theirs.
        this.mboundView0.setTag(null);
        this.radiobUnuse = (android.widget.RadioButton) bindings[1];
        this.radiobUnuse.setTag(null);
        this.radiobUsed = (android.widget.RadioButton) bindings[2];
        this.radiobUsed.setTag(null);
        this.radiogTicket = (android.widget.RadioGroup) bindings[3];
        this.refreshCoupon = (com.cjj.MaterialRefreshLayout) bindings[4];
        this.txtRemind = (android.widget.TextView) bindings[6];
        // Stores this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
        // Schedules the first bind. With no data set yet, both counts read as null and each label
        // ends in "0)".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so the dirty state becomes just the full-rebind bit 0x8, which
        // lies in both masks 0xb and 0xd, so both labels are recomputed.
        synchronized(this) {
                // Bit layout: 0x1 data set, 0x2 unUseCount changed, 0x4 usedCount changed, 0x8
                // full rebind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set; executeBindings clears the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // was not taken; a wrong type for id 23 throws ClassCastException on the cast.
        switch (variableId) {
            case 23 : // BR id of "data"
                setData((cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsManagerViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setData(cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsManagerViewModel Data) {
        // Moves observer slot 0 from any previous model to Data, so later property changes on it
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in both masks 0xb and 0xd, so swapping the model refreshes both labels.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        // Queues executeBindings instead of binding at once, so several changes in a row merge
        // into one pass.
        super.requestRebind();
    }
    public cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsManagerViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; returning true makes the base class request a
        // rebind, false leaves the views alone.
        switch (localFieldId) {
            case 0 :
                return onChangeData((cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsManagerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsManagerViewModel Data, int fieldId) {
        // Each property maps to its own bit. For example, a change to unUseCount sets 0x2; 0x2 &
        // 0xb is nonzero but 0x2 & 0xd is 0, so only the unused-tab label is redone. Property ids
        // other than 0, 64 and 66 return false and cause no rebind.
        switch (fieldId) {
            case 0: { // all properties
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 64: { // unUseCount
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 66: { // usedCount
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataUnUseCount = null;
        boolean dataUnUseCountJavaLangObjectNull = false;
        java.lang.String radiobUnuseText = null;
        java.lang.String dataUsedCount = null;
        boolean dataUsedCountJavaLangObjectNull = false;
        java.lang.String radiobUsedText = null;
        // Reads mData once so both labels use the same model even if setData runs on another
        // thread mid-pass.
        cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsManagerViewModel data = mData;

        // 0xf covers all four bits, so the text is computed only when something is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is data set, unUseCount changed or a full rebind.
            if ((dirtyFlags & 0xbL) != 0) {

                    // A null model leaves the count null, and the null check below turns it into
                    // "0", e.g. the label becomes the prefix, then "0", then ")".
                    if (data != null) {
                        // read data.unUseCount
                        dataUnUseCount = data.getUnUseCount();
                    }


                    // read data.unUseCount == null
                    dataUnUseCountJavaLangObjectNull = (dataUnUseCount) == (null);


                    // read ("未使用(") + (data.unUseCount == null ? "0" : data.unUseCount) + (")")
                    radiobUnuseText = (("未使用(") + (((dataUnUseCountJavaLangObjectNull) ? ("0") : (dataUnUseCount)))) + (")");
            }
            // 0xd is data set, usedCount changed or a full rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                    // Same handling as the unUseCount branch, for usedCount and bit 0x4.
                    if (data != null) {
                        // read data.usedCount
                        dataUsedCount = data.getUsedCount();
                    }


                    // read data.usedCount == null
                    dataUsedCountJavaLangObjectNull = (dataUsedCount) == (null);


                    // read ("已使用(") + (data.usedCount == null ? "0" : data.usedCount) + (")")
                    radiobUsedText = (("已使用(") + (((dataUsedCountJavaLangObjectNull) ? ("0") : (dataUsedCount)))) + (")");
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.radiobUnuse, radiobUnuseText);
        }
        // Uses the same mask as the branch that built radiobUsedText, so the text is written only
        // when it was computed in this pass.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.radiobUsed, radiobUsedText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the default DataBindingComponent set through DataBindingUtil, if any.
     */
    public static FragmentReceiveCouponInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentReceiveCouponInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and builds this binding from it, attaching
        // only when attachToRoot is true.
        return DataBindingUtil.<FragmentReceiveCouponInfoBinding>inflate(inflater, R.layout.fragment_receive_coupon_info, root, attachToRoot, bindingComponent);
    }
    public static FragmentReceiveCouponInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentReceiveCouponInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return bind(inflater.inflate(R.layout.fragment_receive_coupon_info, null, false), bindingComponent);
    }
    public static FragmentReceiveCouponInfoBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentReceiveCouponInfoBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view's tag is not this layout's tag, e.g. a view
        // inflated from a different layout.
        if (!"layout/fragment_receive_coupon_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReceiveCouponInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.unUseCount
        flag 2 (0x4L): data.usedCount
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
