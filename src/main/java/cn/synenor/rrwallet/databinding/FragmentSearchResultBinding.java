/*
 * Binds the fragment_search_result layout, which has a root LinearLayout and a RecyclerView and
 * declares no variables. The only dirty bit, 0x1, comes from invalidateAll, which the constructor
 * calls. As a result, executeBindings sets the list's layout manager once per full invalidation
 * and otherwise does nothing.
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

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.util.BindingUtils;

public class FragmentSearchResultBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null; private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentSearchResultBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable slots: nothing can notify this binding of field changes.
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root layout and 1 is the RecyclerView; sViewsWithIds is null because
        // both views are found by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.listSearchResult = (RecyclerView) bindings[1];
        this.listSearchResult.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit executeBindings tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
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
            // Copying and clearing under the lock means a request that arrives during binding
            // leaves a bit for the next pass.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {
            // BindingUtils.setLayoutManager receives the fixed argument 0; the call repeats only
            // after another invalidateAll.
            BindingUtils.setLayoutManager(this.listSearchResult, 0);
        }
    }
    public final RecyclerView listSearchResult;
    public static FragmentSearchResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSearchResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentSearchResultBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_search_result, root, attachToRoot, bindingComponent);
    }
    public static FragmentSearchResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSearchResultBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_search_result, null, false), bindingComponent);
    }
    public static FragmentSearchResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSearchResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view carries this layout's root tag.
        if (!"layout/fragment_search_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSearchResultBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end
    */
}
