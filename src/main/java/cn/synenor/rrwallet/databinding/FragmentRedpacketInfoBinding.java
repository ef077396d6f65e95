/*
 * Binds the fragment_redpacket_info layout to a RedPacketInfoBean and a RedPacketInfoFragment. The
 * constructor picks 13 views out of the inflated tree, and setData and setEvent store the two
 * variables. executeBindings then copies bean values into the text and image views and wires the
 * item click to the fragment. A long bit mask records what is stale: setters, invalidateAll and
 * bean property callbacks (via onFieldChange) set bits under a lock and request a rebind.
 * executeBindings takes and clears the mask in one step and updates only the views whose bits are
 * set.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.map.RedPacket.RedPacketInfoBean;
import cn.synenor.rrwallet.modules.map.RedPacket.RedPacketInfoFragment;
import cn.synenor.rrwallet.util.BindingUtils;

import com.cjj.MaterialRefreshLayout;

public class FragmentRedpacketInfoBinding extends ViewDataBinding {
    /**
     * sViewsWithIds maps four ids to slots 9 through 12 so mapBindings can find views that have an
     * id but no binding tag; slots 0 through 8 hold the tagged views.
     */
    private static final IncludedLayouts sIncludes = null; private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llayout_money, 9);
        sViewsWithIds.put(R.id.txt_money, 10);
        sViewsWithIds.put(R.id.llayout_receive, 11);
        sViewsWithIds.put(R.id.list, 12);
    }
    // views
    private final FrameLayout itemFrame;
    private final ImageView adImage;
    private final ImageView photoImage;
    private final TextView readUserText;
    private final TextView getNumText;
    private final TextView titleText;
    private final TextView contentText;
    private final TextView addressText;
    // variables
    private RedPacketInfoBean mData;
    private RedPacketInfoFragment mEvent;
    private OnClickListenerImpl mToAdListener;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentRedpacketInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observable slot, used as slot 0 for the data bean by setData and
        // onFieldChange.
        super(bindingComponent, root, 1);
        // 13 is the slot count, indices 0 to 12; each cast below relies on its slot holding that
        // exact view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.itemFrame = (FrameLayout) bindings[1];
        // Clearing the tag resets the marker the layout used to identify this view.
        this.itemFrame.setTag(null);
        this.adImage = (ImageView) bindings[2];
        this.adImage.setTag(null);
        this.photoImage = (ImageView) bindings[3];
        this.photoImage.setTag(null);
        this.readUserText = (TextView) bindings[4];
        this.readUserText.setTag(null);
        this.getNumText = (TextView) bindings[5];
        this.getNumText.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.contentText = (TextView) bindings[7];
        this.contentText.setTag(null);
        this.addressText = (TextView) bindings[8];
        this.addressText.setTag(null);
        this.list = (RecyclerView) bindings[12];
        this.llayoutMoney = (LinearLayout) bindings[9];
        this.llayoutReceive = (LinearLayout) bindings[11];
        this.refresh = (MaterialRefreshLayout) bindings[0];
        this.refresh.setTag(null);
        this.txtMoney = (TextView) bindings[10];
        setRootTag(root);
        // Marks everything stale so the first executeBindings pass fills every view; the -1
        // initial mask is replaced here by 0x800.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-refresh bit; every view test in executeBindings includes it
                // (0x901, 0x802, 0x8e1, ...), so all views rebind.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 23: data, 27: event
        if (23 == variableId) {
            setData((RedPacketInfoBean) variable);
        }
        else if (27 == variableId) {
            setEvent((RedPacketInfoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the RedPacketInfoBean registered by setData; it is the only slot.
            case 0 :
                return onChangeData((RedPacketInfoBean) object, fieldId);
        }
        return false;
    }
    // Each property id marks the flag of the views that read that property
    private boolean onChangeData(RedPacketInfoBean Data, int fieldId) {
        // fieldId 0 means the whole bean changed and sets 0x1, which every bean mask contains, so
        // all bean-driven views refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Unknown property ids mark nothing and return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataGetNum = null;
        String dataNum = null;
        String dataName = null;
        String dataCont = null;
        String dataTitle = null;
        java.lang.String dataReadUser = null;
        java.lang.String dataGetNumInfo = null;
        java.lang.String dataLastDate = null;
        java.lang.String dataAdpic = null;
        View.OnClickListener eventToAD = null;
        java.lang.String dataAddress = null;
        // mData and mEvent are read once so the whole pass uses the same objects even if a setter
        // runs meanwhile.
        RedPacketInfoBean data = mData;
        java.lang.String dataPhoto = null;
        RedPacketInfoFragment event = mEvent;

        // 0xffd is every bit except 0x2, so an event-only change skips all bean reads.
        if ((dirtyFlags & 0xffdL) != 0) {
            if ((dirtyFlags & 0x901L) != 0) {
                    // With a null bean every local stays null, and the views below receive null
                    // text or a null URL.
                    if (data != null) {
                        // read data.getTitle()
                        dataTitle = data.getTitle();
                    }
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                    if (data != null) {
                        // read data.getCont()
                        dataCont = data.getCont();
                    }
            }
            if ((dirtyFlags & 0x811L) != 0) {
                    if (data != null) {
                        // read data.getName()
                        dataName = data.getName();
                    }
                    // read @{R.string.read_user}
                    dataReadUser = readUserText.getResources().getString(R.string.read_user);
                    // read String.format(@{R.string.read_user}, data.getName())
                    dataReadUser = String.format(dataReadUser, dataName);
            }
            if ((dirtyFlags & 0x805L) != 0) {
                    if (data != null) {
                        // read data.getAdpic()
                        dataAdpic = data.getAdpic();
                    }
            }
            // 0x8e1 combines the bean bit, the full-refresh bit and the three property bits 0x20,
            // 0x40 and 0x80, because this text is built from three bean values.
            if ((dirtyFlags & 0x8e1L) != 0) {
                    if (data != null) {
                        // read data.getLastDate()
                        dataLastDate = data.getLastDate();
                        // read data.getNum()
                        dataNum = data.getNum();
                        // read data.getGetNum()
                        dataGetNum = data.getGetNum();
                    }
                    // read @{R.string.getnum}
                    dataGetNumInfo = getNumText.getResources().getString(R.string.getnum);
                    // read String.format(@{R.string.getnum}, data.getGetNum(), data.getNum(), data.getLastDate())
                    dataGetNumInfo = String.format(dataGetNumInfo, dataGetNum, dataNum, dataLastDate);
            }
            if ((dirtyFlags & 0x809L) != 0) {
                    if (data != null) {
                        // read data.getPhoto()
                        dataPhoto = data.getPhoto();
                    }
            }
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (data != null) {
                        // read data.getAddress()
                        dataAddress = data.getAddress();
                    }
            }
        }
        // The listener is built only for a non-null event; otherwise eventToAD stays null and the
        // item click listener is removed below.
        if ((dirtyFlags & 0x802L) != 0 && event != null) {
                // read event::toAD
                if (mToAdListener == null) {
                    // One listener instance is kept and re-pointed at the current event on each
                    // pass.
                    mToAdListener = new OnClickListenerImpl();
                }
                eventToAD = mToAdListener.setValue(event);
        }
        // batch finished
        if ((dirtyFlags & 0x802L) != 0) {
            // Views are updated only after all values are computed, and each setter runs only when
            // one of its bits is set.
            this.itemFrame.setOnClickListener(eventToAD);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            BindingUtils.setImageUrl(this.adImage, dataAdpic);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            // The logo drawable is passed for both drawable parameters of BindingUtils.loadImage.
            BindingUtils.loadImage(this.photoImage, dataPhoto, getDrawableFromResource(photoImage, R.drawable.logo), getDrawableFromResource(photoImage, R.drawable.logo), true);
        }
        if ((dirtyFlags & 0x8e1L) != 0) {
            TextViewBindingAdapter.setText(this.getNumText, dataGetNumInfo);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, dataTitle);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            TextViewBindingAdapter.setText(this.readUserText, dataReadUser);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, dataAddress);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, dataCont);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private RedPacketInfoFragment value;
        /**
         * Returns null for a null fragment, so the caller installs no listener rather than one
         * that would fail on click.
         */
        public OnClickListenerImpl setValue(RedPacketInfoFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null here because setValue hands this object out only after storing a
            // non-null fragment.
            this.value.toAD(arg0); 
        }
    }
    public final RecyclerView list;
    public final LinearLayout llayoutMoney;
    public final LinearLayout llayoutReceive;
    public final MaterialRefreshLayout refresh;
    public final TextView txtMoney;


    public  RedPacketInfoBean getData() {
        return mData;
    }

    public void setData(RedPacketInfoBean Data) {
        // Registering in slot 0 swaps the observed bean, so its property changes are routed to
        // onChangeData.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x1 is part of every bean mask, so the next pass rereads all bean values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public  RedPacketInfoFragment getEvent() {
        return mEvent;
    }

    public void setEvent(RedPacketInfoFragment Event) {
        // The fragment is not observed; only calling setEvent again sets 0x2 and rewires the
        // click.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public static FragmentRedpacketInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRedpacketInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentRedpacketInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_redpacket_info, root, attachToRoot, bindingComponent);
    }
    public static FragmentRedpacketInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRedpacketInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent and then calling bind runs the root-tag check below.
        return bind(inflater.inflate(R.layout.fragment_redpacket_info, null, false), bindingComponent);
    }
    public static FragmentRedpacketInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRedpacketInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws RuntimeException.
        if (!"layout/fragment_redpacket_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRedpacketInfoBinding(bindingComponent, view);
    }
}
