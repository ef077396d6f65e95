/*
 * Maps the root LinearLayout and the fab Button of fragment_merchant_introductory into fields, so
 * callers get typed access to the button. No expression is bound, so a rebind only moves the dirty
 * flag. invalidateAll raises it, hasPendingBindings reports it, and executeBindings clears it.
 * Instances come from the inflate overloads, which end in DataBindingUtil or in bind, or from bind
 * on a view that is already inflated and whose tag must match.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.synenor.rrwallet.R;

/**
 * Holds the views of the merchant introduction screen. The layout declares no variables; only the
 * fab button is reached, by id.
 */
public class FragmentMerchantIntroductoryBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The fab takes slot 1, because slot 0 of the mapped array always holds the root.
        sViewsWithIds.put(R.id.fab, 1);
    }
    // views
    public final android.widget.Button fab;
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMerchantIntroductoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 is the number of observed fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Two slots are needed: the root in 0 and the fab in 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.fab = (android.widget.Button) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The field initializer runs before this constructor body, so this call overwrites the
        // all-ones initial value with 0x1, the only flag this binding has.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Synchronized on the same lock as the writers of mDirtyFlags, so a flag set on another
        // thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because there are no observed fields, so every id falls through to
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed in one locked step. The value read is not used, because no
        // view depends on it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentMerchantIntroductoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMerchantIntroductoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // This overload lets DataBindingUtil create the binding for the layout and attach it to
        // root when attachToRoot is true.
        return DataBindingUtil.<FragmentMerchantIntroductoryBinding>inflate(inflater, R.layout.fragment_merchant_introductory, root, attachToRoot, bindingComponent);
    }
    public static FragmentMerchantIntroductoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMerchantIntroductoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then reuses bind, so the tag check applies on this path too.
        return bind(inflater.inflate(R.layout.fragment_merchant_introductory, null, false), bindingComponent);
    }
    public static FragmentMerchantIntroductoryBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMerchantIntroductoryBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout. The message shows the tag that was
        // found, including null.
        if (!"layout/fragment_merchant_introductory_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMerchantIntroductoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
