/*
 * Exposes the views of fragment_locate as typed fields: a map view, a locate image and a POI
 * RecyclerView, each found by id under a root LinearLayout. The constructor maps them, clears only
 * the root's tag and sets the single dirty bit. executeBindings merely clears that bit. No
 * variable or observable is bound, so all behaviour of these views is set by the code that holds
 * the binding.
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

import cn.synenor.rrwallet.R;

/**
 * Binds fragment_locate: the map, its re-centre button and the POI list, all found by id; no variables.
 */
public class FragmentLocateBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 go to the map, the locate image and the POI list by id; slot 0 is the
        // tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_map, 1);
        sViewsWithIds.put(R.id.img_locate, 2);
        sViewsWithIds.put(R.id.list_poi, 3);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * MapView from com.baidu.mapapi, cast from slot 1.
     */
    public final com.baidu.mapapi.map.MapView viewMap;
    public final android.widget.ImageView imgLocate;
    public final android.support.v7.widget.RecyclerView listPoi;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentLocateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewMap = (com.baidu.mapapi.map.MapView) bindings[1];
        this.imgLocate = (android.widget.ImageView) bindings[2];
        this.listPoi = (android.support.v7.widget.RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, set so that one pass is scheduled after construction.
                mDirtyFlags = 0x1L;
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
        // No variables are declared, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits is the entire pass; hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }

    public static FragmentLocateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLocateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentLocateBinding)DataBindingUtil.<FragmentLocateBinding>inflate(inflater, R.layout.fragment_locate, root, attachToRoot, bindingComponent);
    }
    public static FragmentLocateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLocateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the layout params the layout declares for its root are not
        // applied to any container here.
        return bind(inflater.inflate(R.layout.fragment_locate, null, false), bindingComponent);
    }
    public static FragmentLocateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLocateBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must be tagged layout/fragment_locate_0; otherwise a RuntimeException reports
        // the tag that was found.
        if (!"layout/fragment_locate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLocateBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
