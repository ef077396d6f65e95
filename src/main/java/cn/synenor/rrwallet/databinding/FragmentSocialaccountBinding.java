/*
 * Wires the fragment_socialaccount layout to a SocialAccountFragment. Its only binding work is to
 * give the two row layouts click listeners that forward the clicked view to the fragment. Pending
 * work is tracked as bits in mDirtyFlags under the instance lock: setEvent and invalidateAll raise
 * bits and request a rebind, and executeBindings takes and clears them in one step before touching
 * views. A fragment can be set at any time, and only the next binding pass applies it. The static
 * inflate and bind methods build instances, and bind refuses a view whose tag does not name this
 * layout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.usercenter.accountsecurity.SocialAccountFragment;

/**
 * Binding of fragment_socialaccount: the WeChat and QQ rows call bindWechat and bindQQ on the
 * SocialAccountFragment set as event.
 */
public class FragmentSocialaccountBinding extends ViewDataBinding {

    /**
     * With no included layouts, mapBindings walks only this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The two hint text views have ids but no binding expressions, so they are found by id
        // into slots 3 and 4 rather than by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_wechat_hint, 3);
        sViewsWithIds.put(R.id.txt_qq_hint, 4);
    }
    // views
    private final LinearLayout mboundView0;
    public final RelativeLayout rlayoutQq;
    public final RelativeLayout rlayoutWechat;
    public final TextView txtQqHint;
    public final TextView txtWechatHint;
    // variables
    private SocialAccountFragment mEvent;
    // values
    // listeners
    private OnClickListenerImpl mEventBindWechatAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on the first pass that has a fragment and is then reused;
     * later passes only swap the fragment it forwards to.
     */
    private OnClickListenerImpl1 mEventBindQQAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public FragmentSocialaccountBinding(DataBindingComponent bindingComponent, View root) {
        // With zero observable slots the fragment is not watched, so onFieldChange never fires and
        // only setEvent or invalidateAll can mark this binding dirty.
        super(bindingComponent, root, 0);
        // There are five slots: the root at 0 and the WeChat and QQ rows at 1 and 2 are found by
        // tag, and the hints come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag only carried the marker that mapBindings matched on, so it is cleared once the
        // view is found; the id-mapped hints skip this step.
        this.mboundView0.setTag(null);
        this.rlayoutQq = (RelativeLayout) bindings[2];
        this.rlayoutQq.setTag(null);
        this.rlayoutWechat = (RelativeLayout) bindings[1];
        this.rlayoutWechat.setTag(null);
        this.txtQqHint = (TextView) bindings[4];
        this.txtWechatHint = (TextView) bindings[3];
        // Registers this binding on the root, so DataBindingUtil can later find it from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces any pending bits rather than adding to them, which does no
            // harm because executeBindings treats 0x1 and 0x2 the same through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a change from setEvent or invalidateAll that executeBindings
            // has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // This is the only id this binding accepts. Any other id returns false, which tells
            // the caller the variable was ignored.
            case 27:
                setEvent((SocialAccountFragment) variable);
                return true;
        }
        return false;
    }

    /**
     * Stores the fragment, then raises bit 0x1. requestRebind schedules executeBindings instead of
     * running it, so several calls before the next pass lead to a single update. Passing null
     * removes both click handlers on that pass.
     */
    public void setEvent(SocialAccountFragment Event) {
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public SocialAccountFragment getEvent() {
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
            // The flags are copied and zeroed inside the lock. A setter that runs while views are
            // being updated then raises a new bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SocialAccountFragment event = mEvent;
        android.view.View.OnClickListener eventBindWechatAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventBindQQAndroidViewViewOnClickListener = null;

        // Either bit leads to a rebuild. For example, the first pass after construction sees 0x2,
        // and a later setEvent pass sees 0x1; both enter this branch.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no fragment, both listener locals stay null, and the calls below remove any
                // earlier handler from the rows.
                if (event != null) {
                    // read event::bindWechat
                    eventBindWechatAndroidViewViewOnClickListener = (((mEventBindWechatAndroidViewViewOnClickListener == null) ? (mEventBindWechatAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventBindWechatAndroidViewViewOnClickListener).setValue(event));
                    // read event::bindQQ
                    eventBindQQAndroidViewViewOnClickListener = (((mEventBindQQAndroidViewViewOnClickListener == null) ? (mEventBindQQAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventBindQQAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.rlayoutWechat.setOnClickListener(eventBindWechatAndroidViewViewOnClickListener);
            // Each row gets its own listener object, so the two rows can reach different fragment
            // methods.
            this.rlayoutQq.setOnClickListener(eventBindQQAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SocialAccountFragment value;
        /**
         * Returns null for a null fragment so that the result can be passed straight to
         * setOnClickListener to clear it; executeBindings calls this only with a non-null
         * fragment.
         */
        public OnClickListenerImpl setValue(SocialAccountFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked row view through. value is whatever fragment the most recent
            // binding pass supplied.
            this.value.bindWechat(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SocialAccountFragment value;
        public OnClickListenerImpl1 setValue(SocialAccountFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.bindQQ(arg0);
        }
    }
    // callback impls
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the default DataBindingComponent. attachToRoot decides whether the new view is added to
     * root or only laid out against it.
     */
    public static FragmentSocialaccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSocialaccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSocialaccountBinding>inflate(inflater, R.layout.fragment_socialaccount, root, attachToRoot, bindingComponent);
    }
    public static FragmentSocialaccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSocialaccountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the layout tag
        // check still applies.
        return bind(inflater.inflate(R.layout.fragment_socialaccount, null, false), bindingComponent);
    }
    public static FragmentSocialaccountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSocialaccountBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal's equals handles a null tag, so a view with no tag is rejected as well.
        if (!"layout/fragment_socialaccount_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSocialaccountBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
