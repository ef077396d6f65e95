/*
 * Connects the rows and the button of the settings screen to handler methods of a SettingFragment.
 * setEvent stores the fragment and sets dirty bit 0x1, and executeBindings then loads six cached
 * listener objects with it and attaches them to the views. A click forwards the clicked View to
 * the matching go method on the fragment. The fragment is not observed, so only setEvent or
 * invalidateAll leads to a rebind. With a null event, every listener passed to the views is null,
 * so earlier click handlers are removed.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.usercenter.SettingFragment;

/**
 * Binding of fragment_setting: each row calls its handler on the SettingFragment set as event.
 */
public class FragmentSettingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These three views have ids but no bound expression, so they are found by id at slots 7
        // to 9.
        sViewsWithIds.put(R.id.txt_versionnum, 7);
        sViewsWithIds.put(R.id.txt_updatehint, 8);
        sViewsWithIds.put(R.id.view_remind, 9);
    }
    // views
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final RelativeLayout mboundView2;
    private final RelativeLayout mboundView3;
    private final RelativeLayout mboundView4;
    private final Button mboundView6;
    /**
     * Has an id and also a bound click listener, so it is public yet found by binding tag at slot
     * 5.
     */
    public final RelativeLayout rlayoutUpdate;
    public final TextView txtUpdatehint;
    public final TextView txtVersionnum;
    public final View viewRemind;
    // variables
    private SettingFragment mEvent;
    // values
    // listeners
    private OnClickListenerImpl mEventGoUserProfileInfoAndroidViewViewOnClickListener;
    /**
     * One listener instance per handler, created on the first pass with a non-null event and
     * reused after that; only its target fragment is replaced.
     */
    private OnClickListenerImpl1 mEventGoAccountBindingAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mEventGoSetPwdAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mEventGoBlackListAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mEventGoVersionNumAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mEventGoLogOutAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public FragmentSettingBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed slots, because setEvent does not register the fragment for change
        // callbacks.
        super(bindingComponent, root, 0);
        // Ten slots: the tagged views at 0 to 6 and the id-only views at 7 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        this.rlayoutUpdate = (RelativeLayout) bindings[5];
        this.rlayoutUpdate.setTag(null);
        this.txtUpdatehint = (TextView) bindings[8];
        this.txtVersionnum = (TextView) bindings[7];
        this.viewRemind = (View) bindings[9];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, inside mask 0x3, so all six listeners are reattached.
            mDirtyFlags = 0x2L;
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
        // 27 is the id of the event variable; any other id returns false, and a value that is not
        // a SettingFragment throws ClassCastException on the cast.
        switch (variableId) {
            case 27:
                setEvent((SettingFragment) variable);
                return true;
        }
        return false;
    }

    /**
     * No updateRegistration call here, so later changes inside the fragment never trigger a
     * rebind; only a new setEvent does.
     */
    public void setEvent(SettingFragment Event) {
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own property listeners that the event variable changed.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public SettingFragment getEvent() {
        return mEvent;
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
            mDirtyFlags = 0;
        }
        // Reads mEvent once so all six listeners target the same fragment in this pass.
        SettingFragment event = mEvent;
        android.view.View.OnClickListener eventGoUserProfileInfoAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventGoAccountBindingAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventGoSetPwdAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventGoBlackListAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventGoVersionNumAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventGoLogOutAndroidViewViewOnClickListener = null;

        // 0x3 means the event was set or a full rebind was asked for.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null event all six locals stay null, e.g. setEvent(null) sets 0x1 and the
                // calls below pass null to every view, removing the old handlers.
                if (event != null) {
                    // read event::goUserProfileInfo
                    eventGoUserProfileInfoAndroidViewViewOnClickListener = (((mEventGoUserProfileInfoAndroidViewViewOnClickListener == null) ? (mEventGoUserProfileInfoAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventGoUserProfileInfoAndroidViewViewOnClickListener).setValue(event));
                    // read event::goAccountBinding
                    eventGoAccountBindingAndroidViewViewOnClickListener = (((mEventGoAccountBindingAndroidViewViewOnClickListener == null) ? (mEventGoAccountBindingAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventGoAccountBindingAndroidViewViewOnClickListener).setValue(event));
                    // read event::goSetPwd
                    eventGoSetPwdAndroidViewViewOnClickListener = (((mEventGoSetPwdAndroidViewViewOnClickListener == null) ? (mEventGoSetPwdAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mEventGoSetPwdAndroidViewViewOnClickListener).setValue(event));
                    // read event::goBlackList
                    eventGoBlackListAndroidViewViewOnClickListener = (((mEventGoBlackListAndroidViewViewOnClickListener == null) ? (mEventGoBlackListAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mEventGoBlackListAndroidViewViewOnClickListener).setValue(event));
                    // read event::goVersionNum
                    eventGoVersionNumAndroidViewViewOnClickListener = (((mEventGoVersionNumAndroidViewViewOnClickListener == null) ? (mEventGoVersionNumAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mEventGoVersionNumAndroidViewViewOnClickListener).setValue(event));
                    // read event::goLogOut
                    eventGoLogOutAndroidViewViewOnClickListener = (((mEventGoLogOutAndroidViewViewOnClickListener == null) ? (mEventGoLogOutAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mEventGoLogOutAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(eventGoUserProfileInfoAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(eventGoAccountBindingAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(eventGoSetPwdAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(eventGoBlackListAndroidViewViewOnClickListener);
            // The update row opens the version check through goVersionNum.
            this.rlayoutUpdate.setOnClickListener(eventGoVersionNumAndroidViewViewOnClickListener);
            // The button at slot 6 runs goLogOut.
            this.mboundView6.setOnClickListener(eventGoLogOutAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of the click; replaced on every pass with a non-null event.
         */
        private SettingFragment value;
        /**
         * Returns null for a null value so the caller attaches no listener, and returns itself
         * otherwise so creating and loading fit in one expression.
         */
        public OnClickListenerImpl setValue(SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only reached when the listener was attached, which happens only after setValue got a
            // non-null fragment.
            this.value.goUserProfileInfo(arg0);
        }
    }
    /**
     * Same pattern, forwarding to goAccountBinding.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SettingFragment value;
        public OnClickListenerImpl1 setValue(SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goAccountBinding(arg0);
        }
    }
    /**
     * Same pattern, forwarding to goSetPwd.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SettingFragment value;
        public OnClickListenerImpl2 setValue(SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goSetPwd(arg0);
        }
    }
    /**
     * Same pattern, forwarding to goBlackList.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private SettingFragment value;
        public OnClickListenerImpl3 setValue(SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goBlackList(arg0);
        }
    }
    /**
     * Same pattern, forwarding to goVersionNum.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private SettingFragment value;
        public OnClickListenerImpl4 setValue(SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goVersionNum(arg0);
        }
    }
    /**
     * Same pattern, forwarding to goLogOut.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private SettingFragment value;
        public OnClickListenerImpl5 setValue(SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goLogOut(arg0);
        }
    }
    // callback impls
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the default DataBindingComponent set through DataBindingUtil, if any.
     */
    public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_setting into root and returns this binding for it.
        return DataBindingUtil.<FragmentSettingBinding>inflate(inflater, R.layout.fragment_setting, root, attachToRoot, bindingComponent);
    }
    public static FragmentSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller attaches the returned root.
        return bind(inflater.inflate(R.layout.fragment_setting, null, false), bindingComponent);
    }
    public static FragmentSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's tag with a RuntimeException.
        if (!"layout/fragment_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
