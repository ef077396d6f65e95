/*
 * Data-binding class for the info-window layout. It maps the name text and the two button views to
 * public fields, using the id table below. The layout declares no variables or observed fields, so
 * a rebind only clears the dirty flag. Instances come from the inflate overloads or from bind, and
 * bind first checks the root's layout tag.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.synenor.rrwallet.R;

/**
 * Layout with no variables: the business info window of the map, whose name and two buttons are
 * found by id and filled in by MapFragment.
 */
public class ViewInfowindowBinding extends ViewDataBinding {
    /**
     * The layout includes no other layouts, so mapBindings gets null for includes.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its slot in the bindings array; slot 0 holds the root, which has no id
        // entry.
        sViewsWithIds.put(R.id.txt_name, 1);
        sViewsWithIds.put(R.id.btn_nav, 2);
        sViewsWithIds.put(R.id.btn_exit, 3);
    }
    // views
    public final TextView btnExit;
    public final TextView btnNav;
    private final LinearLayout mboundView0;
    public final TextView txtName;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ViewInfowindowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 4 is the slot count: the root plus the three id views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnExit = (TextView) bindings[3];
        this.btnNav = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared once the views are mapped.
        this.mboundView0.setTag(null);
        this.txtName = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // The flag mapping defines only bit 0, so invalidating sets just that bit.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it inline.
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; only executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every id is refused with false.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so an invalidateAll racing
            // with this is either consumed now or kept for the next batch.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static ViewInfowindowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewInfowindowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewInfowindowBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_infowindow, root, attachToRoot, bindingComponent);
    }
    public static ViewInfowindowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewInfowindowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and not attached; bind then checks its tag.
        return bind(inflater.inflate(R.layout.view_infowindow, null, false), bindingComponent);
    }
    public static ViewInfowindowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewInfowindowBinding bind(View view, DataBindingComponent bindingComponent) {
        // The generated root carries the tag "layout/view_infowindow_0". Any other view throws,
        // with the tag it had.
        if (!"layout/view_infowindow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewInfowindowBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end
    */
}
