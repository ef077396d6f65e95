/*
 * Binds a point-of-interest bean to a list row showing its name and address, with a selection
 * image that is visible only when the bean reports itself chosen. setPoi stores the bean, marks it
 * dirty and requests a rebind. The bean is not observed, so edits to it show up only after setPoi
 * is called again. executeBindings reads name and address as plain fields and the choice flag
 * through isChoose, then updates all three views together.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.synenor.rrwallet.modules.friend.locality.PoiInfoBean;

public class ListPoiItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView imgSelect;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView txtAddress;
    public final android.widget.TextView txtName;
    // variables
    private PoiInfoBean mPoi;
    /**
     * Bit 0x1 marks a new bean and 0x2 a full rebind; -1 keeps every bit set until the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ListPoiItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four views are mapped: the root at index 0, name at 1, address at 2 and the selection
        // image at 3; the three child views are public for direct use by callers.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imgSelect = (android.widget.ImageView) bindings[3];
        this.imgSelect.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtAddress = (android.widget.TextView) bindings[2];
        this.txtAddress.setTag(null);
        this.txtName = (android.widget.TextView) bindings[1];
        this.txtName.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 49 is the only accepted variable; passing a value that is not a PoiInfoBean
            // throws from the cast.
            case 49 :
                setPoi((PoiInfoBean) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPoi(PoiInfoBean Poi) {
        this.mPoi = Poi;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 49 changed before the rebind is scheduled.
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public PoiInfoBean getPoi() {
        return mPoi;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields exist, so every field notice is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a change made during the update
            // from being dropped; it marks new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.synenor.rrwallet.modules.friend.locality.PoiInfoBean Poi = mPoi;
        java.lang.String poiName = null;
        boolean poiIsChoose = false;
        java.lang.String poiAddress = null;
        int imgSelectAndroidVisibilityPoiIsChooseVISIBLEVISIBLEGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null bean leaves name and address null and isChoose false, so both texts are
                // cleared and the image is hidden.
                if (Poi != null) {
                    // read Poi.name
                    poiName = Poi.name;
                    // read Poi.isChoose
                    poiIsChoose = Poi.isChoose();
                    // read Poi.address
                    poiAddress = Poi.address;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(poiIsChoose) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                    // read Poi.isChoose ? View.VISIBLE : View.GONE
                    imgSelectAndroidVisibilityPoiIsChooseVISIBLEVISIBLEGONE = ((poiIsChoose) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Worked case: after setPoi the flags are 0x1, which passes 0x3, so visibility, address
        // and name are all set in one pass; there is no partial update path.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imgSelect.setVisibility(imgSelectAndroidVisibilityPoiIsChooseVISIBLEVISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddress, poiAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, poiName);
        }
    }
    public static ListPoiItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListPoiItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListPoiItemBinding)DataBindingUtil.<ListPoiItemBinding>inflate(inflater, cn.synenor.rrwallet.R.layout.list_poi_item, root, attachToRoot, bindingComponent);
    }
    public static ListPoiItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListPoiItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.synenor.rrwallet.R.layout.list_poi_item, null, false), bindingComponent);
    }
    public static ListPoiItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListPoiItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout has a different root tag and is refused with a
        // RuntimeException naming that tag.
        if (!"layout/list_poi_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListPoiItemBinding(bindingComponent, view);
    }
}
