/*
 * Holds references to the coupon screen's views: a radio group with three buttons, a
 * MaterialRefreshLayout, a RecyclerView and a reminder TextView. It has no variables and observes
 * nothing, so no view is ever filled from data. sViewsWithIds gives each view id a slot in the
 * array mapBindings fills, and the constructor reads the views back from those slots.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.synenor.rrwallet.R;

import com.cjj.MaterialRefreshLayout;

public class FragmentMycouponBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 are found by view id; slot 0 is the tagged root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radiog_ticket, 1);
        sViewsWithIds.put(R.id.radiob_unuse, 2);
        sViewsWithIds.put(R.id.radiob_used, 3);
        sViewsWithIds.put(R.id.radiob_overdue, 4);
        sViewsWithIds.put(R.id.refresh_coupon, 5);
        sViewsWithIds.put(R.id.list_coupon, 6);
        sViewsWithIds.put(R.id.txt_remind, 7);
    }
    // views
    public final RecyclerView listCoupon;
    private final LinearLayout rootLayout;
    public final RadioButton radiobOverdue;
    public final RadioButton radiobUnuse;
    public final RadioButton radiobUsed;
    public final RadioGroup radiogTicket;
    public final MaterialRefreshLayout refreshCoupon;
    public final TextView txtRemind;
    private long mDirtyFlags = -1L;

    public FragmentMycouponBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observed fields, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        // Eight slots: the root plus the seven ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.listCoupon = (RecyclerView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carries a binding tag, so it is the only view whose tag is cleared.
        this.rootLayout.setTag(null);
        this.radiobOverdue = (RadioButton) bindings[4];
        this.radiobUnuse = (RadioButton) bindings[2];
        this.radiobUsed = (RadioButton) bindings[3];
        this.radiogTicket = (RadioGroup) bindings[1];
        this.refreshCoupon = (MaterialRefreshLayout) bindings[5];
        this.txtRemind = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; it keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x1L;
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
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flag is all this pass does, since no view takes a bound value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentMycouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMycouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMycouponBinding)DataBindingUtil.<FragmentMycouponBinding>inflate(inflater, R.layout.fragment_mycoupon, root, attachToRoot, bindingComponent);
    }
    public static FragmentMycouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMycouponBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_mycoupon, null, false), bindingComponent);
    }
    public static FragmentMycouponBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMycouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag is rejected with a RuntimeException.
        if (!"layout/fragment_mycoupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMycouponBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
