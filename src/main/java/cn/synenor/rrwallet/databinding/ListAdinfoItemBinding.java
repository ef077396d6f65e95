/*
 * Shows an ADInfoBean as a row: its name in a text view and its adpic URL loaded into an image
 * through BindingUtils.setImageUrl. setData also registers the bean as observed in slot 0, so the
 * bean's own change notifications reach onFieldChange and set one dirty bit per property.
 * executeBindings then rereads and rewrites only the views whose bits are set, so a name change
 * does not reload the image. The static inflate and bind methods create instances and check the
 * root view's tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADInfoBean;
import cn.synenor.rrwallet.util.BindingUtils;

public class ListAdinfoItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 means the bean was replaced or all its properties changed, 0x2 the name, 0x4 the
     * adpic, and 0x8 a full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final ImageView mImgAdpic;
    @NonNull
    private final TextView mTxtName;
    @Nullable
    private ADInfoBean mData;

    public ListAdinfoItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed slot, which setData fills through updateRegistration(0, …).
        super(bindingComponent, root, 1);
        // No id map is used; all three views are found by index: 0 is the root, 1 the name text, 2
        // the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTxtName = (TextView) bindings[1];
        this.mTxtName.setTag(null);
        this.mImgAdpic = (ImageView) bindings[2];
        this.mImgAdpic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
            case 23:
                setData((ADInfoBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable ADInfoBean Data) {
        // Registering before storing moves observation from the previous bean to the new one;
        // passing null stops observing.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Nullable
    public ADInfoBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so every other id falls through to false.
                return onChangeData((ADInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(ADInfoBean Data, int fieldId) {
        // Field id 0 is the catch-all notification, so it marks the whole bean dirty rather than a
        // single property.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // name changed
        else if (fieldId == 37) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // adpic changed
        else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Unrecognised field ids set no bit and report the change as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String dataAdpic = null;
        String dataName = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ADInfoBean Data = mData;

        // 0xf covers all four bits, so this outer check passes whenever anything is dirty.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is 0x8 | 0x2 | 0x1, so the name is reread on a full rebind, a bean swap or a
            // name change.
            if ((dirtyFlags & 0xbL) != 0) {

                if (Data != null) {
                    // read Data.name
                    dataName = Data.getName();
                }
            }
            // 0xd is 0x8 | 0x4 | 0x1. Example: a name-only change leaves the flags at 0x2, and 0x2
            // & 0xd is 0, so the image is not reloaded.
            if ((dirtyFlags & 0xdL) != 0) {

                if (Data != null) {
                    // read Data.adpic
                    dataAdpic = Data.getAdpic();
                }
            }
        }
        // If the bean is null, dataName is still null here and the text is set to null.
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.mTxtName, dataName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same 0xd mask, so a null bean passes a null URL to setImageUrl.
            BindingUtils.setImageUrl(this.mImgAdpic, dataAdpic);
        }
    }

    @NonNull
    public static ListAdinfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListAdinfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListAdinfoItemBinding)DataBindingUtil.<ListAdinfoItemBinding>inflate(inflater, R.layout.list_adinfo_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListAdinfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListAdinfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.list_adinfo_item, null, false), bindingComponent);
    }
    @NonNull
    public static ListAdinfoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListAdinfoItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs from this layout's tag string.
        if (!"layout/list_adinfo_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListAdinfoItemBinding(bindingComponent, view);
    }
}
