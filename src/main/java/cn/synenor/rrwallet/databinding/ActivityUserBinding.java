/*
 * Wraps a view inflated from the activity_user layout and gives typed access to its avatar, its
 * name and label texts, and three frames with their texts. It declares no variables, so nothing is
 * ever bound and a rebind only resets the dirty flags. Views are found through the id-to-slot
 * table filled in the static block, and the constructor casts each slot to its field. The factory
 * methods inflate the layout or bind an existing view after checking its layout tag.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.synenor.rrwallet.R;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public class ActivityUserBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView textView3;
    public final HeadImageView userImg;
    public final TextView userName;
    public final TextView userPhoneBind;
    public final FrameLayout userPhoneBinding;
    public final TextView userQqBind;
    public final FrameLayout userQqBinding;
    public final TextView userWxBind;
    public final FrameLayout userWxBinding;
    /**
     * This holds the tagged root LinearLayout. It stays private because it needs no id to be
     * found.
     */
    private final LinearLayout mboundView0;

    /**
     * The value -1 marks everything dirty until the constructor's invalidateAll call sets the
     * single real flag.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Each view id maps to a fixed slot in the array that mapBindings returns. The constructor
        // must read the same indices, so an entry added here needs a matching cast there and a
        // larger slot count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_img, 1);
        sViewsWithIds.put(R.id.textView3, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.user_wx_binding, 4);
        sViewsWithIds.put(R.id.user_wx_bind, 5);
        sViewsWithIds.put(R.id.user_qq_binding, 6);
        sViewsWithIds.put(R.id.user_qq_bind, 7);
        sViewsWithIds.put(R.id.user_phone_binding, 8);
        sViewsWithIds.put(R.id.user_phone_bind, 9);
    }
    public ActivityUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 10 slots: slot 0 is the tagged root, and slots 1 to 9 are the id-mapped views
        // listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The marker tag that bind checked is cleared once it has been used for mapping.
        this.mboundView0.setTag(null);
        this.textView3 = (TextView) bindings[2];
        this.userImg = (HeadImageView) bindings[1];
        this.userName = (TextView) bindings[3];
        this.userPhoneBind = (TextView) bindings[9];
        this.userPhoneBinding = (FrameLayout) bindings[8];
        this.userQqBind = (TextView) bindings[7];
        this.userQqBinding = (FrameLayout) bindings[6];
        this.userWxBind = (TextView) bindings[5];
        this.userWxBinding = (FrameLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout uses.
                mDirtyFlags = 1L;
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
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every id falls through and false is returned.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. No view is updated, so this only ends
        // the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityUserBinding)DataBindingUtil.<ActivityUserBinding>inflate(inflater, R.layout.activity_user, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and then goes through the same tag check as any
        // other view.
        return bind(inflater.inflate(R.layout.activity_user, null, false), bindingComponent);
    }
    public static ActivityUserBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from activity_user, or one with no tag, throws here rather than
        // being cast wrongly.
        if (!"layout/activity_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserBinding(bindingComponent, view);
    }
}
