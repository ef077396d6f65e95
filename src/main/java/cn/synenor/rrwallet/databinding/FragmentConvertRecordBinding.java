/*
 * Binding for fragment_convert_record: a LinearLayout root holding a MaterialRefreshLayout,
 * exposed as refreshRecord, and a RecyclerView, exposed as listConvertRecord. Both inner views are
 * found by id through the table in the static block. The layout has no variables, so setVariable
 * returns false and executeBindings only clears the flags. The constructor checks nothing itself;
 * the tag check happens in bind before it is called.
 */
package cn.synenor.rrwallet.databinding;

import android.view.View;

import cn.synenor.rrwallet.R;

/**
 * Holds the views of the conversion record screen. The layout declares no variables.
 */
public class FragmentConvertRecordBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the casts in the constructor: 1 is the refresh layout and
        // 2 is the list.
        sViewsWithIds.put(R.id.refresh_record, 1);
        sViewsWithIds.put(R.id.list_convert_record, 2);
    }

    /**
     * -1L sets all 64 bits until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    public final com.cjj.MaterialRefreshLayout refreshRecord;
    public final android.support.v7.widget.RecyclerView listConvertRecord;

    public FragmentConvertRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 is the slot count: the root plus the two views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag marks it as bound, so bind cannot succeed on this view a second
        // time.
        this.mboundView0.setTag(null);
        this.refreshRecord = (com.cjj.MaterialRefreshLayout) bindings[1];
        this.listConvertRecord = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentConvertRecordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, the inflated layout is added to root; otherwise root only
     * supplies the layout params.
     */
    public static FragmentConvertRecordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentConvertRecordBinding) android.databinding.DataBindingUtil.<FragmentConvertRecordBinding>inflate(inflater, cn.synenor.rrwallet.R.layout.fragment_convert_record, root, attachToRoot, bindingComponent);
    }

    public static FragmentConvertRecordBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConvertRecordBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so layout params on its root are dropped, and the
        // result is then tag-checked in bind.
        return bind(inflater.inflate(cn.synenor.rrwallet.R.layout.fragment_convert_record, null, false), bindingComponent);
    }

    public static FragmentConvertRecordBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConvertRecordBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not "layout/fragment_convert_record_0" throws, which also covers a
        // view that was already bound and has had its tag cleared.
        if (!"layout/fragment_convert_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentConvertRecordBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; setting it and calling requestRebind schedules a pass that
            // calls executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag means a rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The read and the reset share one lock, so a flag set by invalidateAll on another
            // thread cannot fall between them and be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
