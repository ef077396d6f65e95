/*
 * Each setter raises its own dirty bit and requests a rebind: 0x1 for data and 0x2 for event.
 * invalidateAll raises 0x4. executeBindings first reads only the inputs whose bits are set, then
 * writes only the views whose masks match, so changing one variable leaves the views of the other
 * untouched. Instances come from inflate or bind, and both require a root tagged for
 * fragment_receive_address.
 */
package cn.synenor.rrwallet.databinding;

import android.view.View;

/**
 * Binds the receive address screen to a ReceiveAddressBean (mData: QR image and address text) and
 * a ReceiveAddressFragment (mEvent: the copy button).
 */
public class FragmentReceiveAddressBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because no layouts are included.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Null because no view is mapped by id alone. All four views come from their binding tags.
        sViewsWithIds = null;
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = -1L;
    private cn.synenor.rrwallet.modules.transaction.receiveaddress.ReceiveAddressBean mData;
    private cn.synenor.rrwallet.modules.transaction.receiveaddress.ReceiveAddressFragment mEvent;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    public final android.widget.TextView txtAddress;
    private final android.widget.Button mboundView3;
    /**
     * A single listener object, reused across passes and repointed at the current fragment.
     */
    private OnClickListenerImpl mEventCopyAndroidViewViewOnClickListener;

    public FragmentReceiveAddressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots. Slot 2 also becomes the public txtAddress field.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.txtAddress = (android.widget.TextView) bindings[2];
        // Binding tags are cleared on every tagged view once mapping has found it.
        this.txtAddress.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentReceiveAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentReceiveAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for this layout and returns it as this type.
        return (FragmentReceiveAddressBinding) android.databinding.DataBindingUtil.<FragmentReceiveAddressBinding>inflate(inflater, cn.synenor.rrwallet.R.layout.fragment_receive_address, root, attachToRoot, bindingComponent);
    }

    public static FragmentReceiveAddressBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentReceiveAddressBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds so the tag is checked.
        return bind(inflater.inflate(cn.synenor.rrwallet.R.layout.fragment_receive_address, null, false), bindingComponent);
    }

    public static FragmentReceiveAddressBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentReceiveAddressBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root not inflated from this layout throws, with its actual tag in the message.
        if (!"layout/fragment_receive_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReceiveAddressBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. Both masks in executeBindings include it, so the next
            // pass rewrites the image, the text and the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings zeroes all three bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts true and is cleared only by the default branch, so only ids 23 and 27 report
        // success.
        boolean variableSet = true;
        switch (variableId) {
            // 23 is the id for data and 27 for event. If a caller passes an object of the wrong
            // type under either id, the cast throws ClassCastException.
            case 23:
                setData((cn.synenor.rrwallet.modules.transaction.receiveaddress.ReceiveAddressBean) variable);
                break;
            case 27:
                setEvent((cn.synenor.rrwallet.modules.transaction.receiveaddress.ReceiveAddressFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(cn.synenor.rrwallet.modules.transaction.receiveaddress.ReceiveAddressBean Data) {
        // The bean is stored before the bit is raised, so the scheduled pass reads this value.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 23, then schedules a pass.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public cn.synenor.rrwallet.modules.transaction.receiveaddress.ReceiveAddressBean getData() {
        return mData;
    }

    public void setEvent(cn.synenor.rrwallet.modules.transaction.receiveaddress.ReceiveAddressFragment Event) {
        // The fragment is stored first, for the same reason as in setData.
        this.mEvent = Event;
        synchronized (this) {
            // Bit 0x2 marks only the button's listener for rebinding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public cn.synenor.rrwallet.modules.transaction.receiveaddress.ReceiveAddressFragment getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock. A setter that runs during the pass leaves
        // its bit for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataQrcode = null;
        java.lang.String dataAddress = null;
        android.view.View.OnClickListener eventCopyAndroidViewViewOnClickListener = null;
        // Locals pin both variables for the rest of this pass.
        cn.synenor.rrwallet.modules.transaction.receiveaddress.ReceiveAddressBean data = mData;
        cn.synenor.rrwallet.modules.transaction.receiveaddress.ReceiveAddressFragment event = mEvent;

        // 0x5 is the data bit plus the invalidate bit. For example, after setEvent alone the flags
        // are 0x2, and 0x2 & 0x5 = 0, so the bean is not read and the image and text keep their
        // values.
        if ((dirtyFlags & 0x5L) != 0) {
            // For a null bean both strings stay null, and those nulls are written to the image and
            // the text below.
            if (data != null) {
                // read data.qrcode
                dataQrcode = data.getQrcode();
                // read data.address
                dataAddress = data.getAddress();
            }
        }
        // 0x6 is the event bit plus the invalidate bit. After setData alone the flags are 0x1, and
        // 0x1 & 0x6 = 0, so the button is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            // For a null fragment the listener stays null, and the button's click handler is
            // removed below.
            if (event != null) {
                // read event::copy
                eventCopyAndroidViewViewOnClickListener = (((mEventCopyAndroidViewViewOnClickListener == null) ? (mEventCopyAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventCopyAndroidViewViewOnClickListener).setValue(event));
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The qrcode string is handed to the project's BindingUtils.setImageUrl to fill the
            // image view.
            cn.synenor.rrwallet.util.BindingUtils.setImageUrl(this.mboundView1, dataQrcode);
            // The address is written through the library's text adapter, null included.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddress, dataAddress);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Uses the same 0x6 mask as the read above, so the listener is installed only when it
            // was recomputed.
            this.mboundView3.setOnClickListener(eventCopyAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The fragment that copy clicks go to. It is repointed on each pass that sees a non-null
         * event.
         */
        private cn.synenor.rrwallet.modules.transaction.receiveaddress.ReceiveAddressFragment value;

        public OnClickListenerImpl setValue(cn.synenor.rrwallet.modules.transaction.receiveaddress.ReceiveAddressFragment value) {
            this.value = value;
            // Null in gives null out, so a missing fragment leads to no listener rather than one
            // that holds null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked button to the fragment's copy method.
            this.value.copy(arg0);
        }
    }
}
