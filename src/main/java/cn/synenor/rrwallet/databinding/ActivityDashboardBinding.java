/*
 * Wraps a view inflated from the activity_dashboard layout and exposes its root FrameLayout as
 * mainFragment. The layout declares no variables, so a rebind only clears the dirty flags and
 * writes nothing to the view. The static inflate methods create the view and pass it through bind,
 * which checks the root's layout tag before constructing the binding.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.synenor.rrwallet.R;

public class ActivityDashboardBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout mainFragment;

    /**
     * Any nonzero value means a rebind is pending. It starts with every bit set, and the
     * constructor's invalidateAll call narrows it to the single flag this layout uses.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public ActivityDashboardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot is collected. With no id map, slot 0 is the tagged root itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mainFragment = (FrameLayout) bindings[0];
        // The marker tag is cleared once mapBindings has used it, and setRootTag then links the
        // root view to this binding.
        this.mainFragment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag here, so a full invalidate sets just that bit.
                mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected and the caller gets false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock so a concurrent invalidate is never lost.
        // Clearing them is the only effect, and it makes hasPendingBindings return false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityDashboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDashboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDashboardBinding)DataBindingUtil.<ActivityDashboardBinding>inflate(inflater, R.layout.activity_dashboard, root, attachToRoot, bindingComponent);
    }
    public static ActivityDashboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDashboardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so it gets no layout params from a container.
        return bind(inflater.inflate(R.layout.activity_dashboard, null, false), bindingComponent);
    }
    public static ActivityDashboardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDashboardBinding bind(View view, DataBindingComponent bindingComponent) {
        // This rejects views not inflated from this layout. For example, a root tagged for
        // activity_user throws and reports the tag it found, and a null tag also fails because
        // equals(null) is false.
        if (!"layout/activity_dashboard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDashboardBinding(bindingComponent, view);
    }
}
