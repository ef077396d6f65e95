/*
 * Connects the transfer form layout to a TransactionViewModel and a TransferFragment. setData and
 * setEvent store them, set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits and pushes payee and amount text, click listeners and the transfer
 * button's enabled state into the views. Text typed into the two EditTexts goes back to the model
 * through the two InverseBindingListener fields, while model property changes arrive via
 * onFieldChange and onChangeData, which only set bits. Bits: 0x1 model object, 0x2 fragment, 0x4
 * and 0x8 model field ids 44 and 63, 0x10 full invalidation.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.InverseBindingListener;
import android.view.View;

public class FragmentTransferBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Reverse path for the payee field: reads the EditText's current text and hands it to
     * setPayee. When no model is set, the edit is dropped. It is attached only in executeBindings
     * under the 0x10 bit.
     */
    private InverseBindingListener edtPayeeTextAttrChanged = new InverseBindingListener() {

        @Override
        public void onChange() {
            String dataPayee = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtPayee);
            boolean dataJavaLangObjectNull = false;
            String dataPayeeRequestChange = dataPayee;
            cn.synenor.rrwallet.modules.transaction.TransactionViewModel data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setPayee(dataPayeeRequestChange);
            }
        }
    };
    /**
     * Same reverse path for the amount field, going to setTransactionmount; nothing is written
     * while mData is null.
     */
    private InverseBindingListener mountTextAttrChanged = new InverseBindingListener() {

        @Override
        public void onChange() {
            String mountDataTransactionmount = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtMount);
            boolean dataJavaLangObjectNull = false;
            String mountDataTransactionmountRequestChange = mountDataTransactionmount;
            cn.synenor.rrwallet.modules.transaction.TransactionViewModel data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setTransactionmount(mountDataTransactionmountRequestChange);
            }
        }
    };
    /**
     * All bits are set until the constructor's invalidateAll replaces this with 0x10, so a binding
     * is pending from the start.
     */
    private long mDirtyFlags = -1L;
    private cn.synenor.rrwallet.modules.transaction.transfer.TransferFragment mEvent;
    private cn.synenor.rrwallet.modules.transaction.TransactionViewModel mData;
    public final android.widget.EditText edtPayee;
    public final android.widget.ImageView imgScan;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.EditText edtMount;
    private final android.widget.Button btnTransfer;
    /**
     * Both listener objects are created lazily in executeBindings and then reused; each later
     * rebind only swaps the fragment they call.
     */
    private OnClickListenerImpl mDoTransferListener;
    private OnClickListenerImpl1 mScanListener;

    /**
     * The 1 passed up is the number of observed objects, the model at local id 0. With
     * sViewsWithIds null, mapBindings fills all five slots from the views' binding tags, and each
     * tag is cleared once its view is captured. invalidateAll at the end marks everything dirty so
     * the first pass sets every view.
     */
    public FragmentTransferBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.edtPayee = (android.widget.EditText) bindings[1];
        this.edtPayee.setTag(null);
        this.imgScan = (android.widget.ImageView) bindings[2];
        this.imgScan.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.edtMount = (android.widget.EditText) bindings[3];
        this.edtMount.setTag(null);
        this.btnTransfer = (android.widget.Button) bindings[4];
        this.btnTransfer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentTransferBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTransferBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentTransferBinding) android.databinding.DataBindingUtil.<FragmentTransferBinding>inflate(inflater, cn.synenor.rrwallet.R.layout.fragment_transfer, root, attachToRoot, bindingComponent);
    }

    public static FragmentTransferBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTransferBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.synenor.rrwallet.R.layout.fragment_transfer, null, false), bindingComponent);
    }

    public static FragmentTransferBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose root tag is not the one this layout's inflation sets, so a binding is
     * never built over a different layout; the RuntimeException message carries the tag found.
     */
    public static FragmentTransferBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_transfer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTransferBinding(bindingComponent, view);
    }

    /**
     * 0x10 alone selects every block in executeBindings because each mask tested there includes
     * it. It is also the only bit that installs the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        switch (variableId) {
            case 23:
                setData((cn.synenor.rrwallet.modules.transaction.TransactionViewModel) variable);
                break;
            case 27:
                setEvent((cn.synenor.rrwallet.modules.transaction.transfer.TransferFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * updateRegistration(0, ...) starts observing the new model under local id 0, so its property
     * changes reach onFieldChange. A null model is accepted: later passes then write null text and
     * disable the button.
     */
    public void setData(cn.synenor.rrwallet.modules.transaction.TransactionViewModel Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public cn.synenor.rrwallet.modules.transaction.TransactionViewModel getData() {
        return mData;
    }

    /**
     * The fragment is not observed; only bit 0x2 is set, which reassigns the click listeners on
     * the next pass.
     */
    public void setEvent(cn.synenor.rrwallet.modules.transaction.transfer.TransferFragment Event) {
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public cn.synenor.rrwallet.modules.transaction.transfer.TransferFragment getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((cn.synenor.rrwallet.modules.transaction.TransactionViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 marks the whole object dirty (0x1). Id 44 sets 0x4, which feeds the payee text
     * and the button, and 63 sets 0x8, which feeds the amount text and the button. Other ids are
     * ignored and cause no rebind.
     */
    private boolean onChangeData(cn.synenor.rrwallet.modules.transaction.TransactionViewModel Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 44: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 63: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes arriving during this pass set
        // fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPayee = null;
        int dataPayeeLength = 0;
        boolean dataPayeeEmpty = false;
        java.lang.String dataTransactionmount = null;
        int dataTransactionmountLength = 0;
        boolean dataTransactionmountEmpty = false;
        boolean dataPayeeEmptyOrTransactionmountEmpty = false;
        java.lang.String dataTransactionmountWithoutZeros = null;
        int dataTransactionmountWithoutZerosLength = 0;
        boolean dataTransactionmountWithoutZerosEmpty = false;
        boolean transferEnabled = false;
        android.view.View.OnClickListener EventDoTransferAndroidViewViewOnClickListenerNull = null;
        android.view.View.OnClickListener EventScanAndroidViewViewOnClickListenerNull = null;
        cn.synenor.rrwallet.modules.transaction.TransactionViewModel data = mData;
        cn.synenor.rrwallet.modules.transaction.transfer.TransferFragment event = mEvent;

        // Mask 0x1d is every bit except the fragment bit, meaning anything that can alter the
        // payee, the amount or the button state. A null model or null payee counts as length 0, so
        // the payee is treated as empty.
        if ((dirtyFlags & 0x1dL) != 0) {
            if (data != null) {
                dataPayee = data.getPayee();
            }
            if (dataPayee != null) {
                dataPayeeLength = dataPayee.length();
            }
            dataPayeeEmpty = (dataPayeeLength) == (0);
            // 0x80 marks that the amount still has to be checked because the payee is filled in
            if ((dirtyFlags & 0x1dL) != 0) {
                if (dataPayeeEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // The amount is read here only when the object, its 0x8 field or a full invalidation
            // changed, because only then is edtMount's text rewritten below.
            if ((dirtyFlags & 0x19L) != 0 && data != null) {
                dataTransactionmount = data.getTransactionmount();
            }
        }
        // With a null fragment both listeners stay null, so the scan image and the button have
        // their click handlers removed.
        if ((dirtyFlags & 0x12L) != 0) {
                if (event != null) {
                    EventDoTransferAndroidViewViewOnClickListenerNull = (((mDoTransferListener == null) ? (mDoTransferListener = new OnClickListenerImpl()) : mDoTransferListener).setValue(event));
                    EventScanAndroidViewViewOnClickListenerNull = (((mScanListener == null) ? (mScanListener = new OnClickListenerImpl1()) : mScanListener).setValue(event));
                }
        }
        // The amount's length is needed only when the payee is filled in. With an empty payee,
        // dataTransactionmountEmpty stays false, which does not matter because the OR below is
        // already true.
        if ((dirtyFlags & 0x80L) != 0) {
            if (data != null) {
                dataTransactionmount = data.getTransactionmount();
            }
            if (dataTransactionmount != null) {
                dataTransactionmountLength = dataTransactionmount.length();
            }
            dataTransactionmountEmpty = (dataTransactionmountLength) == (0);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            dataPayeeEmptyOrTransactionmountEmpty = (dataPayeeEmpty) ? (true) : (dataTransactionmountEmpty);
            // 0x20 marks that the amount has to be checked for a non-zero digit
            if ((dirtyFlags & 0x1dL) != 0) {
                if (dataPayeeEmptyOrTransactionmountEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // This block is reached only when both fields are non-empty. Removing every '0' character
        // shows whether the amount has any other character: "000" becomes "" and disables the
        // button, while "10" becomes "1" and leaves it enabled.
        if ((dirtyFlags & 0x20L) != 0) {
            if (data != null) {
                dataTransactionmount = data.getTransactionmount();
            }
            if (dataTransactionmount != null) {
                dataTransactionmountWithoutZeros = dataTransactionmount.replace(java.lang.String.valueOf(0), "");
            }
            if (dataTransactionmountWithoutZeros != null) {
                dataTransactionmountWithoutZerosLength = dataTransactionmountWithoutZeros.length();
            }
            dataTransactionmountWithoutZerosEmpty = (dataTransactionmountWithoutZerosLength) == (0);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // The button is disabled if the payee is empty, the amount is empty, or the amount is
            // all zeros. For example, payee "abc" with amount "10" gives false here and enables
            // the button.
            boolean transferDisabled = (dataPayeeEmptyOrTransactionmountEmpty) ? (true) : (dataTransactionmountWithoutZerosEmpty);
            if ((dirtyFlags & 0x1dL) != 0) {
                if (transferDisabled) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            transferEnabled = (transferDisabled) ? (false) : (true);
        }

        // Mask 0x15 leaves out 0x8, so an amount-only change does not rewrite the payee text; 0x19
        // below likewise leaves out 0x4 for the amount.
        if ((dirtyFlags & 0x15L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.edtPayee, dataPayee);
        }
        // Watchers are added only on the first pass or after invalidateAll, since the same
        // listener objects stay valid across later passes.
        if ((dirtyFlags & 0x10L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPayee, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPayeeTextAttrChanged);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtMount, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mountTextAttrChanged);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                this.imgScan.setOnClickListener(EventScanAndroidViewViewOnClickListenerNull);
                this.btnTransfer.setOnClickListener(EventDoTransferAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.edtMount, dataTransactionmount);
        }
        // Uses the same mask as the computation above, so transferEnabled is always freshly
        // derived whenever it is applied.
        if ((dirtyFlags & 0x1dL) != 0) {
                this.btnTransfer.setEnabled(transferEnabled);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private cn.synenor.rrwallet.modules.transaction.transfer.TransferFragment value;

        /**
         * Returns null for a null fragment so the view gets no listener at all. Otherwise it
         * returns itself so the result can go straight into setOnClickListener.
         */
        public OnClickListenerImpl setValue(cn.synenor.rrwallet.modules.transaction.transfer.TransferFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the fragment's doTransfer.
            this.value.doTransfer(arg0);
        }
    }
    /**
     * Twin of OnClickListenerImpl that forwards clicks from the scan image to the fragment's scan
     * method; setValue follows the same null rule.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private cn.synenor.rrwallet.modules.transaction.transfer.TransferFragment value;

        public OnClickListenerImpl1 setValue(cn.synenor.rrwallet.modules.transaction.transfer.TransferFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.scan(arg0);
        }
    }
}
