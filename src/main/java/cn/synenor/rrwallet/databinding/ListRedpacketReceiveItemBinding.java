/*
 * Binds one claimer row of the red packet detail from a ReceiveInfoBean. setData stores the bean
 * and raises dirty bit 0x1, and invalidateAll raises 0x2. Both schedule executeBindings, which
 * takes the bits under the lock, reads the photo, user and money, formats the money through a
 * string resource and updates the three views. Passing null blanks the row instead of leaving old
 * values. Instances come from the static inflate and bind methods, and bind checks the layout tag.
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
import cn.synenor.rrwallet.modules.map.RedPacket.ReceiveInfoBean;
import cn.synenor.rrwallet.util.BindingUtils;

/**
 * Binds one claimer row of the red packet detail: round photo, user name and the amount through
 * @string/system_rrc. The bean is not observed (0 slots).
 */
public class ListRedpacketReceiveItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * With no id-only views, all four slots come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ImageView imgPhoto;
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    public final TextView txtMoney;
    @NonNull
    public final TextView txtUser;
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ReceiveInfoBean mData;

    public ListRedpacketReceiveItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are four slots: the root at 0, the photo at 1, the user at 2 and the money at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imgPhoto = (ImageView) bindings[1];
        // The tag only carried the marker mapBindings matched on, so it is cleared once the view
        // is found.
        this.imgPhoto.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.txtMoney = (TextView) bindings[3];
        this.txtMoney.setTag(null);
        this.txtUser = (TextView) bindings[2];
        this.txtUser.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces any pending bits, which does no harm because the 0x3 mask
            // treats 0x1 and 0x2 alike.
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
            // This is the only id accepted here. The default branch reports every other id as not
            // set.
            case 23:
                setData((ReceiveInfoBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * The views change on the next binding pass, not in this call; a null bean is allowed.
     */
    public void setData(@Nullable ReceiveInfoBean Data) {
        this.mData = Data;
        synchronized (this) {
            // OR keeps a pending 0x2, so a full pass already requested by invalidateAll is not
            // dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Nullable
    public ReceiveInfoBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String dataPhoto = null;
        String dataUser = null;
        String dataMoney = null;
        String stringSystemRrcDataMoney = null;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step lets a setter that runs during this
            // pass queue a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReceiveInfoBean Data = mData;

        // Either bit refreshes the whole row. The resource string is formatted even with no bean,
        // and then it receives a null money argument.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each getter is called once per pass. With no bean, photo, user and money stay
                // null.
                if (Data != null) {
                    // read Data.photo
                    dataPhoto = Data.getPhoto();
                    // read Data.user
                    dataUser = Data.getUser();
                    // read Data.money
                    dataMoney = Data.getMoney();
                }
                // read @string/system_rrc(Data.money)
                stringSystemRrcDataMoney = txtMoney.getResources().getString(R.string.system_rrc, dataMoney);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same logo drawable is passed for both drawable arguments of loadImage, followed
            // by true.
            BindingUtils.loadImage(this.imgPhoto, dataPhoto, getDrawableFromResource(imgPhoto, R.drawable.logo), getDrawableFromResource(imgPhoto, R.drawable.logo), true);
            TextViewBindingAdapter.setText(this.txtUser, dataUser);
            // The money is shown only through the formatted resource string, never as the raw
            // value.
            TextViewBindingAdapter.setText(this.txtMoney, stringSystemRrcDataMoney);
        }
    }

    @NonNull
    public static ListRedpacketReceiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListRedpacketReceiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which creates this binding for the inflated layout; root
        // may be null.
        return (ListRedpacketReceiveItemBinding)DataBindingUtil.<ListRedpacketReceiveItemBinding>inflate(inflater, R.layout.list_redpacket_receive_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListRedpacketReceiveItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListRedpacketReceiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and binds through bind, so the tag check still runs.
        return bind(inflater.inflate(R.layout.list_redpacket_receive_item, null, false), bindingComponent);
    }
    @NonNull
    public static ListRedpacketReceiveItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListRedpacketReceiveItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal's equals handles a null tag, so an untagged view is rejected before its
        // slots are cast.
        if (!"layout/list_redpacket_receive_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListRedpacketReceiveItemBinding(bindingComponent, view);
    }
}
