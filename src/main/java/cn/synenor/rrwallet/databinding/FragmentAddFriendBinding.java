/*
 * Binds the fragment_add_friend layout to two variables: a FriendViewModel (data) and an
 * AddFriendFragment (event). The search edit text is two-way: the model's queryStr is written into
 * it, and each user edit is written back through an inverse listener. Three tagged LinearLayouts
 * receive click listeners that forward to the fragment's showQR, onScan and goInvite. Setters and
 * model change callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later
 * reads and clears those bits under a lock and applies only the parts they select. The bits are
 * 0x1 for data, 0x2 for event, 0x4 for queryStr and 0x8 for one-time setup.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.friend.FriendViewModel;
import cn.synenor.rrwallet.modules.friend.friend.AddFriendFragment;

import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;

public class FragmentAddFriendBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views have ids but no binding tag, so they are placed in slots 5 and 6 after
        // the tagged slots 0 to 4.
        sViewsWithIds.put(R.id.txt_account, 5);
        sViewsWithIds.put(R.id.img_qr, 6);
    }

    public final ImageView imgQr;
    private FriendViewModel mData;
    private AddFriendFragment mEvent;
    /**
     * The listener objects are cached across rebinds, and each rebind only swaps the fragment they
     * call.
     */
    private OnClickListenerImpl mEventOnScanAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEventShowQRAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mEventGoInviteAndroidViewViewOnClickListener;
    /**
     * This runs when the edit text changes. It reads the current text and pushes it into the model
     * as queryStr. When no model is set the edit is dropped, and nothing is stored for later.
     */
    private InverseBindingListener searchFriendEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.queryStr
            //         is data.setQueryStr((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchFriendEdit);
            cn.synenor.rrwallet.modules.friend.FriendViewModel data = mData;
            boolean dataJavaLangObjectNull = false;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setQueryStr(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    private final LinearLayout mboundView0;
    private final LinearLayout mboundView2;
    private final LinearLayout mboundView3;
    private final LinearLayout mboundView4;
    public final com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon searchFriendEdit;
    public final android.widget.TextView txtAccount;
    private long mDirtyFlags = -1L;

    public FragmentAddFriendBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observed-field slot, which is used for the data model
        // under local id 0.
        super(bindingComponent, root, 1);
        // There are 7 slots: 0 is the root, 1 is the search edit, 2 to 4 are the clickable rows,
        // and 5 and 6 come from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imgQr = (ImageView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.searchFriendEdit = (com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon) bindings[1];
        this.searchFriendEdit.setTag(null);
        // txtAccount keeps its tag because it was found by id, not by a binding tag.
        this.txtAccount = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, but both masks in executeBindings include it (0xd and 0xa). A full
            // invalidate therefore rebinds the text and the listeners and also installs the text
            // watcher.
            mDirtyFlags = 8;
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
        // The id 23 is data and 27 is event. Any other id leaves variableSet false, so the caller
        // knows the variable does not belong here.
        boolean variableSet = true;
        switch (variableId) {
            case 23: // data
                setData((FriendViewModel) variable);
                break;
            case 27: // event
                setEvent((AddFriendFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(FriendViewModel Data) {
        // This makes local field 0 observe the new model in place of the previous one. Its
        // property changes then arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public FriendViewModel getData() {
        return mData;
    }

    /**
     * The fragment is not observed, so only a new setEvent call refreshes the click listeners.
     */
    public void setEvent(AddFriendFragment Event) {
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public AddFriendFragment getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((FriendViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * A fieldId of 0 means the whole object changed and marks data dirty, while 52 marks only
     * queryStr. Other property ids return false and cause no rebind.
     */
    private boolean onChangeData(FriendViewModel Data, int fieldId) {
        switch (fieldId) {
            case 0: { // all properties
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
            case 52: { // queryStr
                synchronized (this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataQueryStr = null;
        cn.synenor.rrwallet.modules.friend.FriendViewModel data = mData;
        android.view.View.OnClickListener eventOnScanAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventShowQRAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventGoInviteAndroidViewViewOnClickListener = null;
        cn.synenor.rrwallet.modules.friend.friend.AddFriendFragment event = mEvent;

        // The mask 0xd covers data, queryStr and setup. For example, a queryStr change sets 0x4,
        // and 0x4 & 0xd is nonzero, so the text is re-read. Because 0x4 & 0xa is 0, the listeners
        // are left alone.
        if ((dirtyFlags & 0xdL) != 0) {
            if (data != null) {
                // read data.queryStr
                dataQueryStr = data.getQueryStr();
            }
        }
        // The mask 0xa covers event and setup. Each cached listener is created once, and setValue
        // points it at the current fragment.
        if ((dirtyFlags & 0xaL) != 0) {
            // With a null event the three listener locals stay null, so the rows below get their
            // click listeners removed.
            if (event != null) {
                // read (event::onScan)
                if (mEventOnScanAndroidViewViewOnClickListener == null) {
                    mEventOnScanAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                eventOnScanAndroidViewViewOnClickListener = mEventOnScanAndroidViewViewOnClickListener.setValue(event);
                // read (event::showQR)
                if (mEventShowQRAndroidViewViewOnClickListener == null) {
                    mEventShowQRAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                eventShowQRAndroidViewViewOnClickListener = mEventShowQRAndroidViewViewOnClickListener.setValue(event);
                // read (event::goInvite)
                if (mEventGoInviteAndroidViewViewOnClickListener == null) {
                    mEventGoInviteAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                eventGoInviteAndroidViewViewOnClickListener = mEventGoInviteAndroidViewViewOnClickListener.setValue(event);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView2.setOnClickListener(eventShowQRAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(eventOnScanAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(eventGoInviteAndroidViewViewOnClickListener);
        }
        // When data is null, dataQueryStr stays null and that null is what the edit text is given.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.searchFriendEdit, dataQueryStr);
        }
        // The watcher is attached only on a full invalidate, not on every data change, so edits
        // are not wired up more than once per invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchFriendEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, searchFriendEditandroidTextAttrChanged);
        }
    }

    /**
     * setValue returns null for a null fragment, so a view is never given a listener without a
     * target. Clicks are forwarded with the clicked view to the fragment's onScan.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private AddFriendFragment value;

        public OnClickListenerImpl setValue(AddFriendFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onScan(arg0);
        }
    }

    /**
     * This is the same pattern as the first listener, with clicks forwarded to the fragment's
     * showQR.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private AddFriendFragment value;

        public OnClickListenerImpl1 setValue(AddFriendFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.showQR(arg0);
        }
    }

    /**
     * This is the same pattern again, with clicks forwarded to the fragment's goInvite.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private AddFriendFragment value;

        public OnClickListenerImpl2 setValue(AddFriendFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.goInvite(arg0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): event
        flag 2 (0x4L): data.queryStr
        flag 3 (0x8L): null
    flag mapping end*/

    public static FragmentAddFriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAddFriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentAddFriendBinding) DataBindingUtil.<FragmentAddFriendBinding>inflate(inflater, R.layout.fragment_add_friend, root, attachToRoot, bindingComponent);
    }

    public static FragmentAddFriendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAddFriendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, so bind must still find the layout tag on its
        // root.
        return bind(inflater.inflate(R.layout.fragment_add_friend, null, false), bindingComponent);
    }

    public static FragmentAddFriendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAddFriendBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views not inflated from fragment_add_friend, including views with no tag, throw here and
        // report the tag they carry.
        if (!"layout/fragment_add_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddFriendBinding(bindingComponent, view);
    }
}
