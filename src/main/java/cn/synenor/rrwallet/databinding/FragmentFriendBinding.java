/*
 * Turns taps on two row layouts in fragment_friend into calls on a FriendFragment held as the
 * event variable. setEvent stores the fragment, sets dirty bit 0x1 and schedules a rebind.
 * executeBindings then wraps the fragment in two reusable listener objects and sets them on the
 * rows at index 1 and 2. The fragment is not observed and onFieldChange returns false, so only
 * setEvent and invalidateAll trigger a pass.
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
import cn.synenor.rrwallet.modules.friend.friend.FriendFragment;

/**
 * Binds fragment_friend. Its only variable is event; that fragment's toNewFriend(View) and
 * toSearch(View) handle clicks on the rows at index 1 and 2.
 */
public class FragmentFriendBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    // variables
    private FriendFragment mEvent;
    // values
    // listeners
    private OnClickListenerImpl mEventToNewFriendAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEventToSearchAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentFriendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three tagged slots: the root at 0 and the two clickable rows at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the first-pass bit, and mask 0x3 includes it. The rows therefore get
                // listeners for whatever event is current, or null listeners when there is none.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 27 is the event variable. Every other id returns false.
            case 27 :
                setEvent((FriendFragment) variable);
                return true;
        }
        return false;
    }

    public void setEvent(FriendFragment Event) {
        // The fragment is not registered for changes, so a new handler only takes effect through
        // this setter.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public FriendFragment getEvent() {
        return mEvent;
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
            mDirtyFlags = 0;
        }
        FriendFragment event = mEvent;
        android.view.View.OnClickListener eventToNewFriendAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventToSearchAndroidViewViewOnClickListener = null;

        // 0x3 = 0x1 (event replaced) | 0x2 (first pass).
        if ((dirtyFlags & 0x3L) != 0) {

                // With no event, both listeners stay null, and setOnClickListener(null) below
                // removes any earlier click handling from the rows.
                if (event != null) {
                    // read event::toNewFriend
                    eventToNewFriendAndroidViewViewOnClickListener = (((mEventToNewFriendAndroidViewViewOnClickListener == null) ? (mEventToNewFriendAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventToNewFriendAndroidViewViewOnClickListener).setValue(event));
                    // read event::toSearch
                    eventToSearchAndroidViewViewOnClickListener = (((mEventToSearchAndroidViewViewOnClickListener == null) ? (mEventToSearchAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventToSearchAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener instances are reused across passes; setValue only swaps the
            // fragment they call.
            this.mboundView1.setOnClickListener(eventToNewFriendAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(eventToSearchAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Fragment called on click, replaced on each setValue.
         */
        private FriendFragment value;
        public OnClickListenerImpl setValue(FriendFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller hand the result straight to
            // setOnClickListener. The instance itself stays cached for the next pass.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // A listener is only attached after setValue got a non-null fragment, because setValue
            // returns null otherwise.
            this.value.toNewFriend(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private FriendFragment value;
        public OnClickListenerImpl1 setValue(FriendFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same rule as above, calling toSearch for the row at index 2.
            this.value.toSearch(arg0);
        }
    }
    public static FragmentFriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentFriendBinding)DataBindingUtil.<FragmentFriendBinding>inflate(inflater, R.layout.fragment_friend, root, attachToRoot, bindingComponent);
    }
    public static FragmentFriendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFriendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_friend, null, false), bindingComponent);
    }
    public static FragmentFriendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFriendBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry layout/fragment_friend_0; otherwise a RuntimeException is thrown and
        // no binding is made.
        if (!"layout/fragment_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFriendBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
}
