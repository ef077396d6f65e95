/*
 * Binds one system-message row: a SystemMessageBean set through setData supplies logo, title, add
 * time and description values for an image and three texts. Every inflate and bind overload
 * reaches the constructor, which maps five views and calls invalidateAll so the first pass writes
 * all of them. setData and invalidateAll raise bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings takes and clears those bits, reads the bean once and updates every view
 * in a single pass.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.usercenter.systemmessage.SystemMessageBean;
import cn.synenor.rrwallet.util.BindingUtils;

public class ListSystemmessageItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public static ListSystemmessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    private final LinearLayout itemLayout;
    private final ImageView logoImage;
    private final TextView titleText;
    private final TextView timeText;
    private final TextView descriptionText;

    public static ListSystemmessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListSystemmessageItemBinding) DataBindingUtil.inflate(inflater, R.layout.list_systemmessage_item, root, attachToRoot, bindingComponent);
    }
    public static ListSystemmessageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListSystemmessageItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent with no attach gives the root no parent layout params; bind still performs
        // the tag check.
        return bind(inflater.inflate(R.layout.list_systemmessage_item, null, false), bindingComponent);
    }
    public static ListSystemmessageItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListSystemmessageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not inflated from list_systemmessage_item fails here, and the message includes
        // the tag it carried.
        if (!"layout/list_systemmessage_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListSystemmessageItemBinding(bindingComponent, view);
    }

    private SystemMessageBean mData;
    public ListSystemmessageItemBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root layout, 1 the logo image, 2 the title, 3 the time text and 4 the
        // description; each tag is cleared once its view is held.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[4];
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 drops any pending 0x1, which is harmless because both bits lead to the
            // same full update.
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
            case 23:
                // The cast throws ClassCastException for a value of another type; ids other than
                // this one return false.
                setData((SystemMessageBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(SystemMessageBean Data) {
        // Only the reference is stored, so later edits inside the bean are not shown until another
        // setData or invalidateAll.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public SystemMessageBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the superclass got a count of zero), so this never requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under one lock lets a setData during this pass raise
            // new bits and schedule a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        SystemMessageBean data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataDescription = null;
        java.lang.String dataAddtime = null;
        java.lang.String dataLogo = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves all four values null, and they are still handed to the views
                // below.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.description
                    dataDescription = data.getDescription();
                    // read data.addtime
                    dataAddtime = data.getAddtime();
                    // read data.logo
                    dataLogo = data.getLogo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The logo value goes to BindingUtils.loadImage together with the logo drawable for
            // both drawable arguments and true, read from logoImage's resources.
            BindingUtils.loadImage(ListSystemmessageItemBinding.this.logoImage, dataLogo, getDrawableFromResource(logoImage, R.drawable.logo), getDrawableFromResource(logoImage, R.drawable.logo), true);

            TextViewBindingAdapter.setText(this.titleText, dataTitle);

            // The raw addtime string is handed to BindingUtils.convertTime along with timeText,
            // rather than being set as text directly.
            BindingUtils.convertTime(this.timeText, dataAddtime);

            TextViewBindingAdapter.setText(this.descriptionText, dataDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
