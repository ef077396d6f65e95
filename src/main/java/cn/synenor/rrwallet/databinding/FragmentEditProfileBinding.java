/*
 * Binds the fragment_edit_profile layout to an object that holds only its root LinearLayout. Each
 * static inflate and bind method ends in the constructor. The constructor maps the tagged views,
 * clears the root's tag and calls invalidateAll, which sets the single dirty bit and schedules a
 * rebind. executeBindings later just clears that bit, because nothing is bound. setVariable
 * refuses every variable id and onFieldChange ignores every change, so the binding only carries
 * the inflated view tree.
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
 * Binding of fragment_edit_profile. The layout has no variables and no bound expressions.
 */
public class FragmentEditProfileBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentEditProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a one-slot array from the tagged views under root. With no id map and
        // no includes, only the root lands at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag that bind() checked is removed once the root is mapped; setRootTag then
        // records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 stands for the whole layout. Any nonzero value makes hasPendingBindings
            // report true until executeBindings runs.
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
        // The layout declares no variables, so every id is refused with false.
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
            dirtyFlags = mDirtyFlags;
            // Swapping the bits to zero under the lock marks the pass as done, so
            // hasPendingBindings returns false until invalidateAll sets them again.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentEditProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEditProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentEditProfileBinding>inflate(inflater, R.layout.fragment_edit_profile, root, attachToRoot, bindingComponent);
    }
    public static FragmentEditProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEditProfileBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent gives a detached tree, and bind() still requires its root
        // tag to match.
        return bind(inflater.inflate(R.layout.fragment_edit_profile, null, false), bindingComponent);
    }
    public static FragmentEditProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEditProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fragment_edit_profile_0. Any other tag, including
        // none, throws before a binding is built.
        if (!"layout/fragment_edit_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEditProfileBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
