/*
 * Exposes the RecyclerView of fragment_new_friend and keeps its root layout. With no variables,
 * the binding only tracks whether a rebind is pending. The constructor and invalidateAll set bit
 * 0x1, executeBindings clears it without touching views, and hasPendingBindings reads it under the
 * same lock. All inflate paths end in DataBindingUtil or in bind, and bind accepts only a root
 * tagged for this layout.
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

import cn.synenor.rrwallet.R;

/**
 * Binds fragment_new_friend: the recommended-user list, found by id; no variables.
 */
public class FragmentNewFriendBinding extends ViewDataBinding {
    /**
     * Null because no layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // list_hot_friend takes slot 1, and the root takes slot 0.
        sViewsWithIds.put(R.id.list_hot_friend, 1);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * The binding sets no adapter or layout manager on this list.
     */
    public final android.support.v7.widget.RecyclerView listHotFriend;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentNewFriendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The plain tag is cleared after mapping, since it is only used to locate the root.
        this.mboundView0.setTag(null);
        this.listHotFriend = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the sole flag bit and requests a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero only between a rebind request and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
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
            // The flags are snapshotted and zeroed under the lock. Nothing depends on the value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentNewFriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNewFriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentNewFriendBinding)DataBindingUtil.<FragmentNewFriendBinding>inflate(inflater, R.layout.fragment_new_friend, root, attachToRoot, bindingComponent);
    }
    public static FragmentNewFriendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNewFriendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached and then binds, which applies the tag check.
        return bind(inflater.inflate(R.layout.fragment_new_friend, null, false), bindingComponent);
    }
    public static FragmentNewFriendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNewFriendBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails fast for a view that was not inflated from fragment_new_friend.
        if (!"layout/fragment_new_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNewFriendBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
