/*
 * Fills one row of list_redpacketmanager_item from the merchant RedPacketBean. setData or
 * setVariable stores the bean, raises dirty bit 0x1 and schedules a rebind. executeBindings later
 * reads the money and address once and sets two text views, formatting the money through a string
 * resource. A null bean still runs the pass, so a recycled row is reset rather than left with old
 * values. The static inflate and bind methods create instances.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.synenor.rrwallet.R;

/**
 * Binding for list_redpacketmanager_item. One data variable (merchant RedPacketBean) fills the
 * amount, through system_rrc, and the address the packet was dropped at.
 */
public class ListRedpacketmanagerItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id alone, so the slots come entirely from binding tags.
        sViewsWithIds = null;
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.RedPacketBean mData;

    public ListRedpacketmanagerItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observed slots: the bean is a plain object, so only setData marks the row dirty.
        super(bindingComponent, root, 0);
        // 3 slots, all found by tag: the root at 0, money at 1 and address at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag only held the marker used by mapBindings and is cleared once the view is found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 means data was set and 0x2 means a full rebind. The mask 0x3 below covers
                // both.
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
        // Any id other than the data variable leaves this false, so the caller knows it was
        // ignored.
        boolean variableSet = true;
        switch (variableId) {
            case 23 : // BR id of "data"
                setData((cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.RedPacketBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * Stores the bean first so that the scheduled executeBindings reads the new value. Repeated
     * calls before that pass lead to a single update.
     */
    public void setData(cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.RedPacketBean Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps any 0x2 from invalidateAll, so an already requested full pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.RedPacketBean getData() {
        return mData;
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
            // Taking and clearing the flags together under the lock lets a setData that runs
            // mid-pass trigger one more pass.
            mDirtyFlags = 0;
        }
        cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.RedPacketBean data = mData;
        java.lang.String dataMoney = null;
        java.lang.String mboundView1AndroidStringSystemRrcDataMoney = null;
        java.lang.String dataAddress = null;

        // The money label is formatted whenever either bit is set, even with no bean, in which
        // case the format argument is null.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is called once per pass. With no bean, money and address stay null
                // and the address text is cleared.
                if (data != null) {
                    // read data.money
                    dataMoney = data.getMoney();
                    // read data.address
                    dataAddress = data.getAddress();
                }


                // read @string/system_rrc(data.money)
                mboundView1AndroidStringSystemRrcDataMoney = mboundView1.getResources().getString(R.string.system_rrc, dataMoney);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringSystemRrcDataMoney);
            // The address is shown exactly as read from the bean, with no formatting.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataAddress);
        }
    }

    public static ListRedpacketmanagerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListRedpacketmanagerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which creates this binding for the inflated layout; root
        // may be null.
        return (ListRedpacketmanagerItemBinding)DataBindingUtil.<ListRedpacketmanagerItemBinding>inflate(inflater, R.layout.list_redpacketmanager_item, root, attachToRoot, bindingComponent);
    }
    public static ListRedpacketmanagerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListRedpacketmanagerItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout parameters come only from the layout's own root,
        // then binds through the tag check.
        return bind(inflater.inflate(R.layout.list_redpacketmanager_item, null, false), bindingComponent);
    }
    public static ListRedpacketmanagerItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListRedpacketmanagerItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from list_redpacketmanager_item, including one with no tag.
        if (!"layout/list_redpacketmanager_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListRedpacketmanagerItemBinding(bindingComponent, view);
    }
}
