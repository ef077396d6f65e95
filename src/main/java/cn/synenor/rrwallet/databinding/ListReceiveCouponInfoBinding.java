/*
 * Fills one row of list_receive_coupon_info from a ReceiveCouponInfoBean. setData or setVariable
 * stores the bean and raises a dirty bit, and requestRebind defers the actual view updates to
 * executeBindings. That pass reads all four getters once, builds the price label and hands each
 * value to a text or image adapter. A null bean still runs the pass, with every value null, so the
 * same binding can be reused as a list row is recycled. The static inflate and bind methods create
 * instances.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.synenor.rrwallet.R;

/**
 * Binding for list_receive_coupon_info. One data variable (ReceiveCouponInfoBean) fills the
 * receiver's photo and name, the coupon price and the time it was taken.
 */
public class ListReceiveCouponInfoBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id-only views, every slot comes from binding tags.
        sViewsWithIds = null;
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    // variables
    private cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.ReceiveCouponInfoBean mData;

    public ListReceiveCouponInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observed slots: the bean is a plain object, so only setData marks the row dirty.
        super(bindingComponent, root, 0);
        // 5 slots, all found by tag: the root at 0, photo at 1, user at 2, price at 3 and addtime
        // at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag only held the marker used by mapBindings and is cleared once the view is found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 means data was set and 0x2 means a full rebind. The mask 0x3 below covers
                // both.
                mDirtyFlags = 0x2L;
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
        // Any id other than the data variable leaves this false, so the caller learns the value
        // was not taken.
        boolean variableSet = true;
        switch (variableId) {
            case 23 : // BR id of "data"
                setData((cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.ReceiveCouponInfoBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * Raises 0x1 on top of any pending bits. The views change only when executeBindings next runs,
     * not in this call.
     */
    public void setData(cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.ReceiveCouponInfoBean Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full pass that was already queued is
            // not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.ReceiveCouponInfoBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step means a setData that runs during
            // this pass queues another pass instead of being cleared unseen.
            mDirtyFlags = 0;
        }
        cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.ReceiveCouponInfoBean data = mData;
        java.lang.String dataPhoto = null;
        java.lang.String dataUser = null;
        java.lang.String dataPrice = null;
        java.lang.String dataPriceRRC = null;
        java.lang.String dataAddtime = null;

        // Bit 0x1 from setData or 0x2 from invalidateAll both lead to a full refresh of all four
        // views.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is called once per pass, and the views are set from these locals;
                // with no bean all four stay null.
                if (data != null) {
                    // read data.photo
                    dataPhoto = data.getPhoto();
                    // read data.user
                    dataUser = data.getUser();
                    // read data.price
                    dataPrice = data.getPrice();
                    // read data.addtime
                    dataAddtime = data.getAddtime();
                }


                // read (data.price) + (" RRC")
                dataPriceRRC = (dataPrice) + (" RRC");
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            cn.synenor.rrwallet.util.BindingUtils.setImageUrl(this.mboundView1, dataPhoto);
            // Photo, name, price label and time are all set on every pass, so a recycled row never
            // keeps an earlier bean's values.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataUser);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataPriceRRC);
            // addtime is in seconds; convertDate scales it to milliseconds.
            cn.synenor.rrwallet.util.BindingUtils.convertDate(this.mboundView4, dataAddtime);
        }
    }

    public static ListReceiveCouponInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListReceiveCouponInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which creates this binding for the inflated layout; root
        // may be null.
        return (ListReceiveCouponInfoBinding)DataBindingUtil.<ListReceiveCouponInfoBinding>inflate(inflater, R.layout.list_receive_coupon_info, root, attachToRoot, bindingComponent);
    }
    public static ListReceiveCouponInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListReceiveCouponInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout parameters come only from the layout's own root.
        return bind(inflater.inflate(R.layout.list_receive_coupon_info, null, false), bindingComponent);
    }
    public static ListReceiveCouponInfoBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListReceiveCouponInfoBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from list_receive_coupon_info, including one with no tag.
        if (!"layout/list_receive_coupon_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListReceiveCouponInfoBinding(bindingComponent, view);
    }
}
