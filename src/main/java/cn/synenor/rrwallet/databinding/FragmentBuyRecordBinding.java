/*
 * Binds the fragment_buy_record layout to typed view fields, with no data variables: a radio group
 * holding two record-type buttons, a MaterialRefreshLayout, a RecyclerView and a reminder text.
 * The static table gives each view id a slot in the array mapBindings fills, and the constructor
 * casts each slot into its field. The dirty-flag methods only carry the binding lifecycle, and
 * executeBindings clears the flag without updating any view.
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

public class FragmentBuyRecordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView listRecord;
    /**
     * Starts with every bit set so the binding is pending before construction ends; invalidateAll
     * then replaces it with 1.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final RadioGroup radioRecord;
    public final RadioButton rbtnCoinRecord;
    public final RadioButton rbtnEnvelopeRecord;
    public final MaterialRefreshLayout refreshRecord;
    public final TextView txtRemind;

    public FragmentBuyRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 and the six ids registered in sViewsWithIds at 1 to 6; each
        // cast below relies on its slot holding that view type.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.listRecord = (RecyclerView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is found by its tag and the other views by id, so only the root's tag is
        // cleared.
        this.mboundView0.setTag(null);
        this.radioRecord = (RadioGroup) bindings[1];
        this.rbtnCoinRecord = (RadioButton) bindings[2];
        this.rbtnEnvelopeRecord = (RadioButton) bindings[3];
        this.refreshRecord = (MaterialRefreshLayout) bindings[4];
        this.txtRemind = (TextView) bindings[6];
        setRootTag(root);
        // Schedules the first pass through executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables are declared, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only consumes the flag, so hasPendingBindings turns false after the first pass.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentBuyRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBuyRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil checks the root tag and creates the binding; the cast assumes
        // fragment_buy_record maps to this class.
        return (FragmentBuyRecordBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_buy_record, root, attachToRoot, bindingComponent);
    }

    public static FragmentBuyRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBuyRecordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then goes through bind so the same tag check
        // runs.
        return bind(inflater.inflate(R.layout.fragment_buy_record, null, false), bindingComponent);
    }

    public static FragmentBuyRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBuyRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/fragment_buy_record_0"; any other tag, including
        // null, throws a RuntimeException carrying the tag.
        if ("layout/fragment_buy_record_0".equals(view.getTag())) {
            return new FragmentBuyRecordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Filled once at class load, before any constructor passes it to mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.radio_record, 1);
        sViewsWithIds.put(R.id.rbtn_coin_record, 2);
        sViewsWithIds.put(R.id.rbtn_envelope_record, 3);
        sViewsWithIds.put(R.id.refresh_record, 4);
        sViewsWithIds.put(R.id.list_record, 5);
        sViewsWithIds.put(R.id.txt_remind, 6);
    }
}
