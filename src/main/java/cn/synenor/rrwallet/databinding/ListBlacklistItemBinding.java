/*
 * Shows a UserInfoProvider.UserInfo as a row: the account goes to BindingUtils.setHeadImg for the
 * HeadImageView, and the name goes to a text view. setResult, or setVariable with id 55, stores
 * the info, sets a dirty bit and requests a rebind. executeBindings then reads the account and
 * name and writes both views. The info object is not observed, so changes inside it appear only
 * after setResult is called again. The static inflate and bind methods create instances and check
 * the root view's tag.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.util.BindingUtils;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class ListBlacklistItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final HeadImageView imgUserHead;
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final TextView mTxtName;
    /**
     * Bit 0x1 means a user info was set and 0x2 means a full rebind was requested; the initial -1
     * counts as pending until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private UserInfoProvider.UserInfo mResult;

    public ListBlacklistItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three views are found by index: 0 is the root, 1 the head image, 2 the name text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imgUserHead = (HeadImageView) bindings[1];
        this.imgUserHead.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTxtName = (TextView) bindings[2];
        this.mTxtName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 55:
                setResult((UserInfoProvider.UserInfo) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setResult(@Nullable UserInfoProvider.UserInfo Result) {
        // Passing the same object again still marks it dirty and rebinds, which is how a caller
        // refreshes the row.
        this.mResult = Result;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Nullable
    public UserInfoProvider.UserInfo getResult() {
        return mResult;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered (the constructor passes 0), so field changes are not handled
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String ResultName = null;
        String ResultAccount = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock keeps a setResult made during this pass for the
            // next pass.
            mDirtyFlags = 0;
        }
        UserInfoProvider.UserInfo Result = mResult;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so name and
        // account are both read.
        if ((dirtyFlags & 0x3L) != 0) {

                // For null info both locals stay null, and both views receive null values.
                if (Result != null) {
                    // read Result.name
                    ResultName = Result.getName();
                    // read Result.account
                    ResultAccount = Result.getAccount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The head image is looked up from the account, not from the displayed name.
            BindingUtils.setHeadImg(this.imgUserHead, ResultAccount);
            TextViewBindingAdapter.setText(this.mTxtName, ResultName);
        }
    }

    @NonNull
    public static ListBlacklistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListBlacklistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates list_blacklist_item and returns its binding; root and
        // attachToRoot have their usual LayoutInflater meaning.
        return (ListBlacklistItemBinding)DataBindingUtil.<ListBlacklistItemBinding>inflate(inflater, R.layout.list_blacklist_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListBlacklistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListBlacklistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so that the tag check applies.
        return bind(inflater.inflate(R.layout.list_blacklist_item, null, false), bindingComponent);
    }
    @NonNull
    public static ListBlacklistItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListBlacklistItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view whose tag is not exactly this layout's string throws a RuntimeException that
        // shows the tag it found.
        if (!"layout/list_blacklist_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListBlacklistItemBinding(bindingComponent, view);
    }
}
