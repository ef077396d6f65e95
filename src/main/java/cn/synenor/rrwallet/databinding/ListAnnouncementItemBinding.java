/*
 * Fills an announcement row from an AnnouncementBean: the pic URL goes to an image through
 * BindingUtils.setImageUrl, and the title and addtime strings go to two text views. The bean is
 * not observed, so the row changes only when setData, or setVariable with id 23, supplies a bean
 * and a rebind runs. executeBindings reads all three properties together and writes all three
 * views whenever any dirty bit is set. The static inflate and bind methods create instances and
 * check the root view's tag.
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
import cn.synenor.rrwallet.modules.announcement.AnnouncementBean;
import cn.synenor.rrwallet.util.BindingUtils;

public class ListAnnouncementItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ImageView imgPhoto;
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    public final TextView txtTime;
    @NonNull
    public final TextView txtTitle;
    /**
     * Bit 0x1 means a bean was set and 0x2 means a full rebind was requested.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private AnnouncementBean mData;

    public ListAnnouncementItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observed slots, so edits inside the bean produce no callback here.
        super(bindingComponent, root, 0);
        // Four views are found by index: 0 is the root, 1 the image, 2 the title, 3 the time.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imgPhoto = (ImageView) bindings[1];
        this.imgPhoto.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.txtTime = (TextView) bindings[3];
        this.txtTime.setTag(null);
        this.txtTitle = (TextView) bindings[2];
        this.txtTitle.setTag(null);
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
            case 23:
                setData((AnnouncementBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable AnnouncementBean Data) {
        // Setting the same bean again still marks it dirty and rebinds, so a caller refreshes the
        // row by calling setData again after editing the bean.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Nullable
    public AnnouncementBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing registered, no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String dataAddtime = null;
        String dataTitle = null;
        String dataPic = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock keeps a setData made during this pass for the
            // next pass.
            mDirtyFlags = 0;
        }
        AnnouncementBean Data = mData;

        // Both bits share one mask. Example: after setData the flags are 0x1, and 0x1 & 0x3 is 1,
        // so all three getters run.
        if ((dirtyFlags & 0x3L) != 0) {

                // For a null bean the three locals stay null, so the texts are set to null and
                // setImageUrl receives a null URL.
                if (Data != null) {
                    // read Data.addtime
                    dataAddtime = Data.getAddtime();
                    // read Data.title
                    dataTitle = Data.getTitle();
                    // read Data.pic
                    dataPic = Data.getPic();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingUtils.setImageUrl(this.imgPhoto, dataPic);
            TextViewBindingAdapter.setText(this.txtTime, dataAddtime);
            TextViewBindingAdapter.setText(this.txtTitle, dataTitle);
        }
    }

    @NonNull
    public static ListAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates list_announcement_item and returns its binding; root and
        // attachToRoot have their usual LayoutInflater meaning.
        return (ListAnnouncementItemBinding)DataBindingUtil.<ListAnnouncementItemBinding>inflate(inflater, R.layout.list_announcement_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so that the tag check applies.
        return bind(inflater.inflate(R.layout.list_announcement_item, null, false), bindingComponent);
    }
    @NonNull
    public static ListAnnouncementItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListAnnouncementItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view whose tag is not exactly this layout's string throws before the constructor
        // runs.
        if (!"layout/list_announcement_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListAnnouncementItemBinding(bindingComponent, view);
    }
}
