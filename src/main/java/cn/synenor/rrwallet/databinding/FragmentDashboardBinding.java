/*
 * Binding for fragment_dashboard: a LinearLayout root with a FrameLayout tab content area and a
 * RadioGroup of six tab buttons (map, discovery, chat, announcement, user center and donation).
 * All eight inner views are reached by id through the table in the static block. The layout binds
 * no variables, so setVariable and onFieldChange always return false and executeBindings only
 * resets the flags. The bind overloads end in the constructor, which maps the views, tags the root
 * and schedules one rebind.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.synenor.rrwallet.R;

/**
 * Each tab button and container is a public final field, assigned once in the constructor.
 */
public class FragmentDashboardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number here is the slot the constructor reads from: 1 is the content area, 2 the
        // group and 3 to 8 the buttons.
        sViewsWithIds.put(R.id.tab_content, 1);
        sViewsWithIds.put(R.id.rgroup_tab, 2);
        sViewsWithIds.put(R.id.rbtn_map, 3);
        sViewsWithIds.put(R.id.rbtn_discovery, 4);
        sViewsWithIds.put(R.id.rbtn_chat, 5);
        sViewsWithIds.put(R.id.rbtn_announcement, 6);
        sViewsWithIds.put(R.id.rbtn_usercenter, 7);
        sViewsWithIds.put(R.id.rbtn_donation, 8);
    }
    // views
    private final LinearLayout mboundView0;
    public final RadioButton rbtnAnnouncement;
    public final RadioButton rbtnChat;
    public final RadioButton rbtnDiscovery;
    public final RadioButton rbtnDonation;
    public final RadioButton rbtnMap;
    public final RadioButton rbtnUsercenter;
    public final RadioGroup rgroupTab;
    public final FrameLayout tabContent;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentDashboardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots are mapped: the root at index 0 plus the eight views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag marks it as bound, so a second bind on this view fails the tag
        // check.
        this.mboundView0.setTag(null);
        // The fields are filled out of slot order, but each cast uses the slot from the static
        // table; for example, rbtn_announcement was put at 6, so rbtnAnnouncement reads
        // bindings[6].
        this.rbtnAnnouncement = (RadioButton) bindings[6];
        this.rbtnChat = (RadioButton) bindings[5];
        this.rbtnDiscovery = (RadioButton) bindings[4];
        this.rbtnDonation = (RadioButton) bindings[8];
        this.rbtnMap = (RadioButton) bindings[3];
        this.rbtnUsercenter = (RadioButton) bindings[7];
        this.rgroupTab = (RadioGroup) bindings[2];
        this.tabContent = (FrameLayout) bindings[1];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; requestRebind schedules the pass that calls
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // The empty switch matches no id, so any variable is rejected with false.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so nothing here asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock keeps a concurrent invalidateAll from setting a
            // flag that would be lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentDashboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDashboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_dashboard into the given parent, adding it to that
        // parent only when attachToRoot is true.
        return DataBindingUtil.<FragmentDashboardBinding>inflate(inflater, R.layout.fragment_dashboard, root, attachToRoot, bindingComponent);
    }
    public static FragmentDashboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDashboardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so layout params on its root are not applied, and
        // the result then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_dashboard, null, false), bindingComponent);
    }
    public static FragmentDashboardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDashboardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/fragment_dashboard_0" is accepted; another layout's view, or
        // one whose tag the constructor already cleared, throws.
        if (!"layout/fragment_dashboard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDashboardBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
