/*
 * Connects the user profile layout's views to a UserProfileFragment so that three clicks call its
 * edit, addFriend and transfer methods. The constructor maps twelve views by index, then
 * invalidateAll marks everything dirty and requests a rebind. setEvent, or setVariable with id 27,
 * stores the fragment and sets a second dirty bit. executeBindings takes and clears the dirty bits
 * under the object's lock, then wraps the fragment in three reusable listener objects and attaches
 * them, or detaches all three when the fragment is null. The static inflate and bind methods build
 * instances and reject any view whose tag does not name this layout.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserProfileFragment;

public class FragmentUserprofileBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 4 through 11 of the array that mapBindings returns; slots 0 to 3 hold
     * the root and the three views that get click listeners.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_user_head, 4);
        sViewsWithIds.put(R.id.txt_user_name, 5);
        sViewsWithIds.put(R.id.txt_user_gender, 6);
        sViewsWithIds.put(R.id.img_gender, 7);
        sViewsWithIds.put(R.id.llyout_mark, 8);
        sViewsWithIds.put(R.id.edt_mark_name, 9);
        sViewsWithIds.put(R.id.llyout_friend_function, 10);
        sViewsWithIds.put(R.id.btn_chat, 11);
    }

    /**
     * Bit 0x1 means the event object changed and bit 0x2 means a full rebind was requested.
     * Starting at -1 makes hasPendingBindings report true until the constructor's invalidateAll
     * narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button btnAddFriend;
    @NonNull
    public final Button btnChat;
    @NonNull
    public final EditText edtMarkName;
    @NonNull
    public final ImageView imgEditMarkName;
    @NonNull
    public final ImageView imgGender;
    @NonNull
    public final ImageView imgUserHead;
    @NonNull
    public final LinearLayout llyoutFriendFunction;
    @NonNull
    public final LinearLayout llyoutMark;
    @Nullable
    private final LinearLayout mRoot;
    @Nullable
    private final Button mboundView2;

    public final TextView txtUserGender;
    @NonNull
    public final TextView txtUserName;
    @Nullable
    private UserProfileFragment mEvent;
    @Nullable
    private OnClickListenerImpl1 mEventAddFriendAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl mEventEditAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mEventTransferAndroidViewViewOnClickListener;

    public FragmentUserprofileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 12 covers indices 0 through 11: 0 to 3 are found by their layout tags and 4 to
        // 11 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnAddFriend = (Button) bindings[3];
        // Once the view is mapped, the tag used to locate it is cleared, so its tag is free for
        // other use.
        this.btnAddFriend.setTag(null);
        this.btnChat = (Button) bindings[11];
        this.edtMarkName = (EditText) bindings[9];
        this.imgEditMarkName = (ImageView) bindings[1];
        this.imgEditMarkName.setTag(null);
        this.imgGender = (ImageView) bindings[7];
        this.imgUserHead = (ImageView) bindings[4];
        this.llyoutFriendFunction = (LinearLayout) bindings[10];
        this.llyoutMark = (LinearLayout) bindings[8];
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.txtUserGender = (TextView) bindings[6];
        this.txtUserName = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced by the full-rebind bit; the
            // 0x3 mask in executeBindings still catches it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending; executeBindings resets the value to zero when it
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 27 is accepted. Any other id returns false, so the caller can tell that the
            // variable does not belong to this layout.
            case 27:
                setEvent((UserProfileFragment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the fragment, marks bit 0x1, notifies observers of this binding and schedules a
     * rebind. The click listeners change only on that later executeBindings pass, not here.
     */
    public void setEvent(@Nullable UserProfileFragment Event) {
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Nullable
    public UserProfileFragment getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields (it passes 0), so field-change callbacks
        // never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setEvent that arrives during
            // this pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl EventEditAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 EventAddFriendAndroidViewViewOnClickListener = null;
        UserProfileFragment Event = mEvent;
        OnClickListenerImpl2 EventTransferAndroidViewViewOnClickListener = null;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero. If the event
        // is null, this block is skipped and the three locals stay null.
        if ((dirtyFlags & 0x3L) != 0 && Event != null) {

            // Each listener object is created once and then reused; setValue only swaps the
            // fragment it forwards to.
            if (mEventEditAndroidViewViewOnClickListener == null) {
                mEventEditAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            EventEditAndroidViewViewOnClickListener = mEventEditAndroidViewViewOnClickListener.setValue(Event);

            if (mEventAddFriendAndroidViewViewOnClickListener == null) {
                mEventAddFriendAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            EventAddFriendAndroidViewViewOnClickListener = mEventAddFriendAndroidViewViewOnClickListener.setValue(Event);

            if (mEventTransferAndroidViewViewOnClickListener == null) {
                mEventTransferAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            EventTransferAndroidViewViewOnClickListener = mEventTransferAndroidViewViewOnClickListener.setValue(Event);
        }
        // Runs even when the event is null, so setOnClickListener(null) removes earlier listeners
        // from the three views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAddFriend.setOnClickListener(EventAddFriendAndroidViewViewOnClickListener);
            this.imgEditMarkName.setOnClickListener(EventEditAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(EventTransferAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static FragmentUserprofileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent with the same parent and attach arguments.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserprofileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding; root and attachToRoot have
        // their usual LayoutInflater meaning.
        return (FragmentUserprofileBinding)DataBindingUtil.<FragmentUserprofileBinding>inflate(inflater, R.layout.fragment_userprofile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentUserprofileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserprofileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so that the tag check still applies.
        return bind(inflater.inflate(R.layout.fragment_userprofile, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentUserprofileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserprofileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must equal this string exactly. A view from another layout, or one
        // with no tag, throws before any field is set.
        if (!"layout/fragment_userprofile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserprofileBinding(bindingComponent, view);
    }
    /**
     * Forwards a click to addFriend on the stored fragment. setValue returns null for a null
     * fragment, so the caller then attaches no listener.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private UserProfileFragment value;
        public OnClickListenerImpl1 setValue(UserProfileFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addFriend(arg0);
        }
    }
    /**
     * Forwards a click to edit on the stored fragment, with the same null-fragment rule for
     * setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private UserProfileFragment value;
        public OnClickListenerImpl setValue(UserProfileFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.edit(arg0);
        }
    }
    /**
     * Forwards a click to transfer on the stored fragment, with the same null-fragment rule for
     * setValue.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private UserProfileFragment value;
        public OnClickListenerImpl2 setValue(UserProfileFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.transfer(arg0);
        }
    }
}
