/*
 * Binds the transfer-record layout, which declares no variables and observes nothing. The
 * constructor collects seven views, and the only bound work is one executeBindings call that gives
 * listRecord a layout manager through BindingUtils.setLayoutManager. invalidateAll sets the single
 * dirty bit, 0x1, so that call happens on the first pass and again after every later
 * invalidateAll.
 */
package cn.synenor.rrwallet.databinding;

import android.view.View;

import cn.synenor.rrwallet.R;

public class FragmentTransferRecordBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These five views have plain ids rather than binding tags, so mapBindings places them by
        // id into slots 2 to 6, beside the tagged root (0) and list (1).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.radio_record, 2);
        sViewsWithIds.put(R.id.rbtn_in, 3);
        sViewsWithIds.put(R.id.rbtn_out, 4);
        sViewsWithIds.put(R.id.refresh_record, 5);
        sViewsWithIds.put(R.id.txt_remind, 6);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    public final android.support.v7.widget.RecyclerView listRecord;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.RadioGroup radioRecord;
    public final android.widget.RadioButton rbtnIn;
    public final android.widget.RadioButton rbtnOut;
    public final com.cjj.MaterialRefreshLayout refreshRecord;
    public final android.widget.TextView txtRemind;

    /**
     * The 0 passed up means no observed objects. Only the root and the list carried binding tags,
     * so only those two are cleared, and the id-mapped views keep their tags.
     */
    public FragmentTransferRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.listRecord = (android.support.v7.widget.RecyclerView) bindings[1];
        this.listRecord.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioRecord = (android.widget.RadioGroup) bindings[2];
        this.rbtnIn = (android.widget.RadioButton) bindings[3];
        this.rbtnOut = (android.widget.RadioButton) bindings[4];
        this.refreshRecord = (com.cjj.MaterialRefreshLayout) bindings[5];
        this.txtRemind = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentTransferRecordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTransferRecordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentTransferRecordBinding) android.databinding.DataBindingUtil.<FragmentTransferRecordBinding>inflate(inflater, cn.synenor.rrwallet.R.layout.fragment_transfer_record, root, attachToRoot, bindingComponent);
    }

    public static FragmentTransferRecordBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTransferRecordBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.synenor.rrwallet.R.layout.fragment_transfer_record, null, false), bindingComponent);
    }

    public static FragmentTransferRecordBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Checks the root's layout tag before wrapping it and throws, quoting the tag found, if the
     * view belongs to another layout.
     */
    public static FragmentTransferRecordBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_transfer_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTransferRecordBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags under the lock keeps an invalidateAll made during this
        // pass from being lost; it just schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Runs only on bit 0x1, the bit invalidateAll sets, so the layout manager is not
                // reapplied on passes where nothing is dirty.
                cn.synenor.rrwallet.util.BindingUtils.setLayoutManager(this.listRecord, 0);
        }
    }
}
