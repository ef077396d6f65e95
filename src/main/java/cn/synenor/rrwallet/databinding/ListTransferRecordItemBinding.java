/*
 * Binds one transfer-record row: a TransferRecordBean set through setResult fills a user text, a
 * date text, a num text, and a status text chosen from the record's integer status. Every inflate
 * and bind overload reaches the constructor, which maps five views and calls invalidateAll so the
 * first pass writes all of them. setResult and invalidateAll raise bits in mDirtyFlags under a
 * lock and request a rebind. executeBindings takes and clears them and reads the record once. It
 * then picks the status string in two steps, first for statuses other than 2 and then for 2
 * itself, before writing all four texts.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.transaction.transferrecord.TransferRecordBean;
import cn.synenor.rrwallet.util.BindingUtils;

public class ListTransferRecordItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public static ListTransferRecordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    private final RelativeLayout itemLayout;
    private final TextView userText;
    private final TextView dateText;
    private final TextView numText;
    private final TextView statusView;

    public static ListTransferRecordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListTransferRecordItemBinding) DataBindingUtil.inflate(inflater, R.layout.list_transfer_record_item, root, attachToRoot, bindingComponent);
    }
    public static ListTransferRecordItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListTransferRecordItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent and no attach give the root no parent layout params; bind then checks the
        // tag and builds the binding.
        return bind(inflater.inflate(R.layout.list_transfer_record_item, null, false), bindingComponent);
    }
    public static ListTransferRecordItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListTransferRecordItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from list_transfer_record_item fails here, and the message carries
        // the tag it actually had.
        if (!"layout/list_transfer_record_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListTransferRecordItemBinding(bindingComponent, view);
    }

    private TransferRecordBean mResult;
    public ListTransferRecordItemBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root layout, 1 the user text, 2 the date, 3 the num text and 4 the status
        // text; each tag is cleared after mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemLayout = (RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.userText = (TextView) bindings[1];
        this.userText.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.numText = (TextView) bindings[3];
        this.numText.setTag(null);
        this.statusView = (TextView) bindings[4];
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 replaces any pending 0x1; both lead to the same full update, so nothing is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 55:
                // The cast throws ClassCastException for a value of another type; any other id
                // returns false.
                setResult((TransferRecordBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setResult(TransferRecordBean Result) {
        // The reference is kept as given, so later edits inside the record appear only after
        // another setResult or invalidateAll.
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public TransferRecordBean getResult() {
        return mResult;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observed fields, so no field change ever requests a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under one lock means a setResult during this pass
            // raises fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        TransferRecordBean result = mResult;
        boolean resultStatusInt2 = false;
        boolean resultStatusInt3 = false;
        java.lang.String resultStatusInt2StatusViewAndroidStringRT2 = null;
        java.lang.String resultStatusInt2StatusViewAndroidStringRT2StatusViewAndroidStringRT3Status = null;
        java.lang.String resultUser = null;
        java.lang.String resultAddtime = null;
        java.lang.String resultNum = null;
        // Status defaults to 0, so a null result fails both tests and ends with the r_t_1 text
        // while user, date and num stay null.
        int resultStatus = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (result != null) {
                    // read result.user
                    resultUser = result.getUser();
                    // read result.addtime
                    resultAddtime = result.getAddtime();
                    // read result.num
                    resultNum = result.getNum();
                    // read result.status
                    resultStatus = result.getStatus();
                }

                // Both tests are computed before any string is chosen. For example, status 5 gives
                // false and false, so the not-2 lookup runs and picks r_t_1.
                resultStatusInt2 = (resultStatus) == (2);
                resultStatusInt3 = (resultStatus) == (3);
            // Setting 0x4 in the local copy is what the later lookup reads to decide whether the
            // not-2 string is needed; when status is 2 that lookup is skipped.
            if((dirtyFlags & 0x3L) != 0) {
                if(resultStatusInt2) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
            // This branch runs only when status is not 2: 0x20 marks status 3, and 0x10 any other.
            if((dirtyFlags & 0x4L) != 0) {
                if(resultStatusInt3) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

            // Runs only for a status other than 2, where 3 yields r_t_3 and any other r_t_1. For
            // status 2 this lookup is skipped and the string stays null.
            if ((dirtyFlags & 0x4L) != 0) {

                // read result.status == 3 ? @string/r_t_3 : @string/r_t_1
                resultStatusInt2StatusViewAndroidStringRT2 = resultStatusInt3 ? statusView.getResources().getString(R.string.r_t_3) : statusView.getResources().getString(R.string.r_t_1);
            }

        // Final status text: status 2 gives r_t_2. Any other status takes the string from above,
        // so status 3 gives r_t_3 and status 0 or 1 gives r_t_1.
        if ((dirtyFlags & 0x3L) != 0) {

                // read result.status == 2 ? @string/r_t_2 : (previous choice)
                resultStatusInt2StatusViewAndroidStringRT2StatusViewAndroidStringRT3Status = resultStatusInt2 ? statusView.getResources().getString(R.string.r_t_2) : resultStatusInt2StatusViewAndroidStringRT2;
        }
        // The status strings come from statusView's resources, so they follow that view's context;
        // the four texts are then written together.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.userText, resultUser);

            // convert result.addtime
            BindingUtils.convertDate(this.dateText, resultAddtime);

            // num is shown as its raw string, while the add time goes through
            // BindingUtils.convertDate instead.
            TextViewBindingAdapter.setText(this.numText, resultNum);

            TextViewBindingAdapter.setText(this.statusView, resultStatusInt2StatusViewAndroidStringRT2StatusViewAndroidStringRT3Status);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
