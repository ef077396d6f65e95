/*
 * Binds the fragment_chat layout to a ChatFragment held as the event variable, and exposes the
 * views found by id as public fields. setEvent stores the fragment, sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings then takes and clears the
 * dirty bits under the lock. When either bit is set, it gives the RelativeLayout in binding slot 1
 * a click listener that calls the fragment's toFriend, or null when no fragment is set. The static
 * inflate and bind methods build instances from a LayoutInflater or from a view that is already
 * inflated.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.friend.ChatFragment;

public class FragmentChatBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because those
     * views are found by tag in mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txt_status, 2);
        sViewsWithIds.put(R.id.img_addfriend, 3);
        sViewsWithIds.put(R.id.view_unread, 4);
        sViewsWithIds.put(R.id.layout_recent, 5);
    }
    public final ImageView imgAddfriend;
    public final LinearLayout layoutRecent;
    private final RelativeLayout mboundView1;
    public final LinearLayout messagesFragment;
    public final TextView txtStatus;
    public final View viewUnread;
    private ChatFragment mEvent;
    private OnClickListenerImpl mEventToFriendAndroidViewViewOnClickListener;

    public FragmentChatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a six-slot array, indexes 0 to 5. Slot indexes 2 to 5 match the values put into
        // sViewsWithIds above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imgAddfriend = (ImageView) bindings[3];
        this.layoutRecent = (LinearLayout) bindings[5];
        this.mboundView1 = (RelativeLayout) bindings[1];
        // The tag that let mapBindings find this view is no longer needed once the view is
        // resolved, so it is cleared.
        this.mboundView1.setTag(null);
        this.messagesFragment = (LinearLayout) bindings[0];
        this.messagesFragment.setTag(null);
        this.txtStatus = (TextView) bindings[2];
        this.viewUnread = (View) bindings[4];
        setRootTag(root);
        // Replaces the all-ones initial value with the invalidate bit, so the first
        // executeBindings pass runs the listener step even before any event is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any earlier event bit is dropped. The mask 0x3 in
                // executeBindings still matches bit 0x2 alone.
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

    /**
     * Only id 27 is accepted, and it is routed to setEvent. Any other id returns false, so the
     * caller can tell the variable was not taken.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 27 :
                setEvent((ChatFragment) variable);
                return true;
        }
        return false;
    }

    /**
     * Stores the fragment before marking the bit, so a rebind sees the new value. Passing null
     * later leads to the click listener being cleared.
     */
    public void setEvent(ChatFragment Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public ChatFragment getEvent() {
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
            // Copying and then zeroing inside the lock means a setEvent that arrives during
            // binding sets fresh bits for the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.synenor.rrwallet.modules.friend.ChatFragment event = mEvent;
        android.view.View.OnClickListener eventToFriendAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (event != null) {
                    // read event::toFriend(view)
                    eventToFriendAndroidViewViewOnClickListener = (((mEventToFriendAndroidViewViewOnClickListener == null) ? (mEventToFriendAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventToFriendAndroidViewViewOnClickListener).setValue(event));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(eventToFriendAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/

    public static FragmentChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentChatBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_chat, root, attachToRoot, bindingComponent);
    }
    public static FragmentChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChatBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment. bind then checks the root's layout tag before
        // building the binding.
        return bind(inflater.inflate(R.layout.fragment_chat, null, false), bindingComponent);
    }
    public static FragmentChatBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChatBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view that did not come from fragment_chat fails here with its actual tag in the
        // message.
        if (!"layout/fragment_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChatBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ChatFragment value;
        public OnClickListenerImpl setValue(ChatFragment value) {
            this.value = value;
            // Returning null for a null value makes the caller pass null to setOnClickListener, so
            // the view never gets a listener with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to toFriend on whichever fragment setValue stored last.
            this.value.toFriend(arg0); 
        }
    }
}
