/*
 * Fills one row of list_redpacker_item from a BuyRecord.RedPacketBean. setRedpacketrecord or
 * setVariable stores the record, raises dirty bit 0x1 and schedules a rebind. invalidateAll sets
 * 0x2 and does the same. executeBindings takes the bits under the instance lock, reads the photo,
 * name, money and add time once, and pushes them to an image loader, two text views and a date
 * formatter. The static inflate and bind methods create instances, and bind checks the layout tag
 * first.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.synenor.rrwallet.R;

/**
 * Binding for list_redpacker_item. One redpacketrecord variable fills photo, name, money and date.
 */
public class ListRedpackerItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id alone, so every slot comes from binding tags.
        sViewsWithIds = null;
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    // variables
    private cn.synenor.rrwallet.modules.transaction.BuyRecord.RedPacketBean mRedpacketrecord;

    public ListRedpackerItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // With zero observed slots the record is not watched, so changing its fields later does
        // not refresh the row; the row changes only when setRedpacketrecord is called again.
        super(bindingComponent, root, 0);
        // There are five slots: the root at 0, the photo at 1, the name at 2, the money at 3 and
        // the add time at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag only held the marker used by mapBindings and is cleared once the view is found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full pass even before any record is set. The mask 0x3 in
                // executeBindings accepts it as well as the 0x1 from the setter.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Any other id falls to the default branch and returns false.
            case 53 : // BR id of "redpacketrecord"
                setRedpacketrecord((cn.synenor.rrwallet.modules.transaction.BuyRecord.RedPacketBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * Several calls before the next pass lead to a single update, because requestRebind only
     * schedules executeBindings.
     */
    public void setRedpacketrecord(cn.synenor.rrwallet.modules.transaction.BuyRecord.RedPacketBean Redpacketrecord) {
        this.mRedpacketrecord = Redpacketrecord;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full pass already queued still
            // happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public cn.synenor.rrwallet.modules.transaction.BuyRecord.RedPacketBean getRedpacketrecord() {
        return mRedpacketrecord;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock lets a setter that runs during this pass raise a
            // new bit and trigger another pass.
            mDirtyFlags = 0;
        }
        cn.synenor.rrwallet.modules.transaction.BuyRecord.RedPacketBean redpacketrecord = mRedpacketrecord;
        java.lang.String redpacketrecordPhoto = null;
        java.lang.String redpacketrecordName = null;
        java.lang.String redpacketrecordMoney = null;
        java.lang.String redpacketrecordAddtime = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no record, all four locals stay null, and the adapters below receive nulls,
                // which blanks a recycled row instead of keeping old values.
                if (redpacketrecord != null) {
                    // read redpacketrecord.photo
                    redpacketrecordPhoto = redpacketrecord.getPhoto();
                    // read redpacketrecord.name
                    redpacketrecordName = redpacketrecord.getName();
                    // read redpacketrecord.money
                    redpacketrecordMoney = redpacketrecord.getMoney();
                    // read redpacketrecord.addtime
                    redpacketrecordAddtime = redpacketrecord.getAddtime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same logo drawable is passed for both drawable arguments of loadImage, followed
            // by true.
            cn.synenor.rrwallet.util.BindingUtils.loadImage(this.mboundView1, redpacketrecordPhoto, getDrawableFromResource(this.mboundView1, R.drawable.logo), getDrawableFromResource(this.mboundView1, R.drawable.logo), true);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, redpacketrecordName);
            // The money string is shown as read from the record, with no unit or formatting added.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, redpacketrecordMoney);
            // The add time is handed to convertDate as a raw string, and that helper sets the text
            // itself.
            cn.synenor.rrwallet.util.BindingUtils.convertDate(this.mboundView4, redpacketrecordAddtime);
        }
    }

    public static ListRedpackerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListRedpackerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which creates this binding for the inflated layout; root
        // may be null.
        return (ListRedpackerItemBinding)DataBindingUtil.<ListRedpackerItemBinding>inflate(inflater, R.layout.list_redpacker_item, root, attachToRoot, bindingComponent);
    }
    public static ListRedpackerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListRedpackerItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached and binds through bind, so the tag check still runs.
        return bind(inflater.inflate(R.layout.list_redpacker_item, null, false), bindingComponent);
    }
    public static ListRedpackerItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListRedpackerItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The literal's equals also rejects a null tag, so an untagged view fails here instead of
        // in the constructor.
        if (!"layout/list_redpacker_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListRedpackerItemBinding(bindingComponent, view);
    }
}
