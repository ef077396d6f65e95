/*
 * Binds the fragment_donation layout, whose root in slot 0 is a single TextView, with no variables
 * and no bound expressions. The constructor resolves that view, clears its tag and invalidates.
 * setVariable accepts no id and onFieldChange reports no change, so executeBindings only takes and
 * clears the dirty bit. The static inflate and bind methods create instances from a LayoutInflater
 * or from a view that is already inflated.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.synenor.rrwallet.R;

public class FragmentDonationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null id map means mapBindings finds the only view by its tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView mboundView0;

    public FragmentDonationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot is enough, because the root TextView is the only view held.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings reports true until the first executeBindings pass
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, Object variable) {
        // The switch has no cases, so every id falls through to return false.
        switch(variableId) {
        }
        return false;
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
            // Nothing reads the copied bits. Zeroing them is what makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static FragmentDonationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDonationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentDonationBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_donation, root, attachToRoot, bindingComponent);
    }
    public static FragmentDonationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDonationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the root's layout tag is still
        // checked.
        return bind(inflater.inflate(R.layout.fragment_donation, null, false), bindingComponent);
    }
    public static FragmentDonationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDonationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not the fragment_donation layout tag makes bind throw, with the tag
        // that was found in the message.
        if (!"layout/fragment_donation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDonationBinding(bindingComponent, view);
    }
}
