/*
 * Binds one search-list row: a user record set through setSource fills a head image, looked up by
 * the record's account, and a name text. Every inflate and bind overload ends in the constructor,
 * which collects the three views and calls invalidateAll so the first pass writes them all.
 * Setters and invalidateAll set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits and writes the current values. Both bits, 0x1
 * for a new source and 0x2 for invalidation, lead to the same full update.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.util.BindingUtils;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class ListSearchItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public static ListSearchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public final HeadImageView imgUserHead;
    private final LinearLayout itemLayout;
    private final TextView nameText;

    public static ListSearchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListSearchItemBinding) DataBindingUtil.inflate(inflater, R.layout.list_search_item, root, attachToRoot, bindingComponent);
    }
    public static ListSearchItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListSearchItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the root gets no layout params from a parent; bind
        // then checks the tag and builds the binding.
        return bind(inflater.inflate(R.layout.list_search_item, null, false), bindingComponent);
    }
    public static ListSearchItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListSearchItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from list_search_item carries this tag, so any other view, or one
        // with no tag, fails here with its tag in the message.
        if (!"layout/list_search_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListSearchItemBinding(bindingComponent, view);
    }

    private UserInfoProvider.UserInfo mSource;
    public ListSearchItemBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root's tagged views into an array of three: index 0 is the root
        // layout, 1 the head image and 2 the name text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imgUserHead = (HeadImageView) bindings[1];
        // Each view's tag is cleared once it has been mapped, here and for the two views below.
        this.imgUserHead.setTag(null);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            case 59:
                // A value of another type throws ClassCastException at this cast; any other id
                // returns false, so the caller learns the variable does not belong to this layout.
                setSource((UserInfoProvider.UserInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSource(UserInfoProvider.UserInfo Source) {
        this.mSource = Source;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public UserInfoProvider.UserInfo getSource() {
        return mSource;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a setSource that arrives
            // during this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String sourceName = null;
        UserInfoProvider.UserInfo source = mSource;
        java.lang.String sourceAccount = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null source leaves both strings null, and they are still passed to the views
                // below rather than skipped.
                if (source != null) {
                    // read source.name
                    sourceName = source.getName();
                    // read source.account
                    sourceAccount = source.getAccount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.setHeadImg(this.imgUserHead, sourceAccount);
            TextViewBindingAdapter.setText(this.nameText, sourceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
