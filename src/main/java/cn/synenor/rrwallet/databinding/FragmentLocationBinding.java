/*
 * Inflates or attaches fragment_location and exposes its search box and its container LinearLayout
 * as typed final fields. The layout has no variables, so the dirty-flag cycle only records that a
 * rebind was asked for. invalidateAll sets the single flag, hasPendingBindings reports it, and
 * executeBindings clears it without writing any view. Callers get an instance from an inflate
 * overload or from bind, and bind checks the root's tag before the constructor maps the views.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;

import cn.synenor.rrwallet.R;

/**
 * Layout with no variables: the place search box above the container that receives the embedded
 * LocateFragment.
 */
public class FragmentLocationBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts; it is passed straight to mapBindings.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the array mapBindings returns. Slot 0 is the root, so search_view
     * lands in slot 1 and llayout_locate in slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.search_view, 1);
        sViewsWithIds.put(R.id.llayout_locate, 2);
    }
    // views
    public final LinearLayout llayoutLocate;
    private final LinearLayout mboundView0;
    public final SearchView searchView;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentLocationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 is the slot count: the root plus the two id-mapped views. With fewer slots, reading
        // bindings[2] below would throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llayoutLocate = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag is only needed to find it during mapping, so it is cleared once
        // mapping is done.
        this.mboundView0.setTag(null);
        this.searchView = (SearchView) bindings[1];
        setRootTag(root);
        // Replaces the all-ones starting flags with the single rebind bit and schedules the first
        // pass.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * True from construction or invalidateAll until executeBindings zeroes the flags.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * There are no variables, so every id is refused and the caller learns that nothing was
     * applied.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock, so a request made during this pass is kept
        // for the next one. No expression depends on them, so nothing else happens.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static FragmentLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentLocationBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_location, root, attachToRoot, bindingComponent);
    }
    public static FragmentLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLocationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container; bind then
        // applies the tag check.
        return bind(inflater.inflate(R.layout.fragment_location, null, false), bindingComponent);
    }
    public static FragmentLocationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLocationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from fragment_location carries this tag. Any other view, including
        // an untagged one, fails here rather than at a cast in the constructor.
        if (!"layout/fragment_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLocationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end
    */
}
