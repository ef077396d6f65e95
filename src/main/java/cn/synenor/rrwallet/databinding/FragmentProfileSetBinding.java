/*
 * Connects fragment_profile_set to a ProfileSetFragment held as the event variable. setEvent
 * raises bit 0x1 and requests a rebind, and invalidateAll raises bit 0x2. When executeBindings
 * sees either bit, it creates or reuses one listener object per action, points each at the current
 * fragment, and installs them on the RelativeLayout row and the Button. A null fragment installs
 * null listeners. The Switch is only exposed by id, and this binding attaches nothing to it.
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
import android.widget.Switch;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.usercenter.userprofile.ProfileSetFragment;

/**
 * Binding of fragment_profile_set: the complaint row and the delete button call toFeedback and
 * deleteFriend on the ProfileSetFragment set as event; the black list switch is wired by the
 * fragment.
 */
public class FragmentProfileSetBinding extends ViewDataBinding {

    /**
     * Null because no layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // switch_black takes slot 3, because the root uses slot 0 and the tagged row and button
        // use slots 1 and 2.
        sViewsWithIds.put(R.id.switch_black, 3);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * The row and the button are reached through their binding tags. They are the two click
     * targets.
     */
    private final RelativeLayout mboundView1;
    private final Button mboundView2;
    public final Switch switchBlack;
    // variables
    private ProfileSetFragment mEvent;
    // values
    // listeners
    private OnClickListenerImpl mEventToFeedbackAndroidViewViewOnClickListener;
    /**
     * Kept across passes, so a new event repoints the same listener object instead of allocating
     * another.
     */
    private OnClickListenerImpl1 mEventDeleteFriendAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public FragmentProfileSetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: root, row, button and switch, in that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.switchBlack = (Switch) bindings[3];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2. executeBindings masks with 0x3, so either this bit or the event bit
            // triggers the listener pass.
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
        // 27 is the id this binding accepts for the event variable, the same id that setEvent
        // announces. Any other id returns false.
        switch (variableId) {
            case 27:
                setEvent((ProfileSetFragment) variable);
                return true;
        }
        return false;
    }

    public void setEvent(ProfileSetFragment Event) {
        // The fragment is stored before the flag is raised, so the scheduled pass reads the new
        // value.
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the event variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public ProfileSetFragment getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock, so a setEvent that arrives during this
        // pass leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy makes the whole pass use one fragment, even if setEvent runs meanwhile.
        ProfileSetFragment event = mEvent;
        android.view.View.OnClickListener eventToFeedbackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventDeleteFriendAndroidViewViewOnClickListener = null;

        // 0x3 covers the event bit and the invalidate bit. For example, after only setEvent the
        // flags are 0x1, and 0x1 & 0x3 = 1, so both listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null event both locals stay null, and below the views receive null, which
                // removes any earlier click handler.
                if (event != null) {
                    // read event::toFeedback
                    eventToFeedbackAndroidViewViewOnClickListener = (((mEventToFeedbackAndroidViewViewOnClickListener == null) ? (mEventToFeedbackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventToFeedbackAndroidViewViewOnClickListener).setValue(event));
                    // read event::deleteFriend
                    eventDeleteFriendAndroidViewViewOnClickListener = (((mEventDeleteFriendAndroidViewViewOnClickListener == null) ? (mEventDeleteFriendAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventDeleteFriendAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(eventToFeedbackAndroidViewViewOnClickListener);
            // The views are written under the same mask as the listener reads, so after any pass
            // both click targets point at the fragment that was current when the pass ran.
            this.mboundView2.setOnClickListener(eventDeleteFriendAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that clicks are forwarded to. It is repointed on each pass that sees a
         * non-null event.
         */
        private ProfileSetFragment value;
        /**
         * Returns null for a null fragment, so the caller installs no listener rather than one
         * that holds null.
         */
        public OnClickListenerImpl setValue(ProfileSetFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the fragment's toFeedback.
            this.value.toFeedback(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * The fragment that delete clicks go to. It is set in the same pass as the feedback
         * listener.
         */
        private ProfileSetFragment value;
        /**
         * As in the other listener, null in gives null out, so no listener is installed.
         */
        public OnClickListenerImpl1 setValue(ProfileSetFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked button to the fragment's deleteFriend.
            this.value.deleteFriend(arg0);
        }
    }
    // callback impls
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentProfileSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProfileSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for this layout and returns it as this type.
        return DataBindingUtil.<FragmentProfileSetBinding>inflate(inflater, R.layout.fragment_profile_set, root, attachToRoot, bindingComponent);
    }
    public static FragmentProfileSetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProfileSetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then binds so the tag check applies.
        return bind(inflater.inflate(R.layout.fragment_profile_set, null, false), bindingComponent);
    }
    public static FragmentProfileSetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProfileSetBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root not inflated from fragment_profile_set, reporting the tag that was
        // found.
        if (!"layout/fragment_profile_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProfileSetBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
