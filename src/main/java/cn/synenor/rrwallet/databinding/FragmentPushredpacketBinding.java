/*
 * Binds a push-red-packet form to a RedPacketViewModel and a PushRedPacketFragment. Six text views
 * show the model's rrcCount, peoples, title, content, ad and address, and inverse listeners pass
 * text changes back into the model's setters. setData, setEvent, invalidateAll and onChangeData
 * record changes as bits in mDirtyFlags. Each executeBindings pass takes and clears those bits and
 * updates only the views whose mask matches. Three click listeners forward taps to the fragment's
 * chooseAD, chooseRedPacket and pushRedPacket, and the button's enabled state comes from a
 * short-circuit chain of emptiness checks over the six strings, in that field order.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.synenor.rrwallet.R;

/**
 * Every view reference is fixed in the constructor from one mapBindings array. The casts there
 * assume slots 0 to 10 hold these exact view types, so a layout change that moves a view makes a
 * cast throw ClassCastException.
 */
public class FragmentPushredpacketBinding extends ViewDataBinding {

    /**
     * Passed to mapBindings as null, so no included-layout bindings are resolved.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // img_address has an id but no binding expression, so it is looked up by id. It gets slot
        // 10 of the bindings array, after the ten bound views in slots 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_address, 10);
    }
    // views
    public final android.widget.ImageView imgAddress;
    /**
     * Each mboundViewN sits at index N of the bindings array. Views 1 to 4 are EditTexts and views
     * 6 and 8 are TextViews, all with two-way text. Views 5 and 7 are click targets, and 9 is the
     * button whose enabled state and click are bound.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.EditText mboundView1;
    private final android.widget.EditText mboundView2;
    private final android.widget.EditText mboundView3;
    private final android.widget.EditText mboundView4;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.RelativeLayout mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.Button mboundView9;
    // variables
    private cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.RedPacketViewModel mData;
    /**
     * Not observed: setEvent makes no updateRegistration call, so only another setEvent call (bit
     * 0x2) rebinds the click listeners.
     */
    private cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.PushRedPacketFragment mEvent;
    /**
     * Kept across passes so that each rebind only swaps the target fragment through setValue
     * instead of allocating a new listener. It stays null until a non-null event is first bound.
     */
    private OnClickListenerImpl mEventPushRedPacketAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEventChooseRedPacketAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mEventChooseADAndroidViewViewOnClickListener;
    /**
     * Two-way half for mboundView1: any change to its text is pushed into data.setRrcCount. A
     * TextWatcher also fires on programmatic setText, so the value written by executeBindings
     * comes back through here as the same string.
     */
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.rrcCount
            //         is data.setRrcCount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // data
            cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.RedPacketViewModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;




            // When no model is bound, the text is dropped rather than stored anywhere.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setRrcCount(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as mboundView1, for mboundView2 and data.setPeoples.
     */
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.peoples
            //         is data.setPeoples((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // data
            cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.RedPacketViewModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;




            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setPeoples(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern, for mboundView3 and data.setTitle.
     */
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.title
            //         is data.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // data
            cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.RedPacketViewModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;




            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern, for mboundView4 and data.setContent.
     */
    private android.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.content
            //         is data.setContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // data
            cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.RedPacketViewModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;




            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern, for the TextView mboundView6 and data.setAd. Because it is a TextView, it
     * reports text set by code, such as setText in executeBindings, and not typed input.
     */
    private android.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.ad
            //         is data.setAd((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // data
            cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.RedPacketViewModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;




            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setAd(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern, for the TextView mboundView8 and data.setAddress.
     */
    private android.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.address
            //         is data.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // data
            cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.RedPacketViewModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;




            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true before the constructor
     * finishes. invalidateAll then narrows it to 0x100. Stored bits: 0x1 is a new model or all its
     * properties, 0x2 is the event, 0x4 to 0x80 each mark one model field, and 0x100 is a full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentPushredpacketBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, local field id 0, which setData fills through
        // updateRegistration(0, ...) and onFieldChange reads back.
        super(bindingComponent, root, 1);
        // Walks the root once and fills an 11-slot array: tagged views go in by their tag index,
        // and img_address goes in by the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.imgAddress = (android.widget.ImageView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once mapBindings has found the view, since the tag was only
        // needed for that lookup.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root so that DataBindingUtil can later find this binding from the view.
        setRootTag(root);
        // Marks everything dirty, so the first pass writes all texts and listeners and also
        // attaches the text watchers guarded by 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x100 is part of every mask tested in executeBindings
                // (0x105, 0x109, 0x111, 0x121, 0x141, 0x181, 0x102, 0x1fd), so this bit alone
                // forces every section to run.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it here, so several changes made in a row
        // share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the initial -1. executeBindings resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 23 and 27 are the ids that setData and setEvent pass to notifyPropertyChanged. Any
            // other id returns false so the caller knows this layout has no such variable. Passing
            // the wrong type for a known id throws ClassCastException at the cast.
            if (23 == variableId) {
                setData((cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.RedPacketViewModel) variable);
            }
            else if (27 == variableId) {
                setEvent((cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.PushRedPacketFragment) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setData(cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.RedPacketViewModel Data) {
        // Registering before storing moves the change observer from the old model to the new one,
        // so later changes on a replaced model no longer mark this binding dirty.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in every data mask, so a new model rewrites all six texts and recomputes
            // the button state.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that its data variable changed.
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.RedPacketViewModel getData() {
        return mData;
    }
    public void setEvent(cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.PushRedPacketFragment Event) {
        // Bit 0x2 reaches only the 0x102 blocks, so a new fragment rebinds the three click
        // listeners and nothing else.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.PushRedPacketFragment getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the data model, is registered. A report from any other id returns false
        // and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.RedPacketViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.RedPacketViewModel Data, int fieldId) {
        // Field id 0 reports that all properties changed. It maps to bit 0x1 and so refreshes
        // every view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unknown field ids return false, so changes to other model properties do not trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step. A change that arrives while this
        // pass runs therefore sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null, 0 or false. A field not read in this pass keeps that
        // default, so a null model or a null string counts as length 0, which is empty.
        java.lang.String dataRrcCount = null;
        int dataRrcCountLength = 0;
        int dataPeoplesLength = 0;
        boolean dataRrcCountLengthInt0 = false;
        java.lang.String dataContent = null;
        int dataTitleLength = 0;
        boolean dataPeoplesLengthInt0 = false;
        boolean dataRrcCountLengthInt0BooleanTrueDataPeoplesLengthInt0BooleanTrueDataTitleLengthInt0 = false;
        int dataContentLength = 0;
        boolean dataTitleLengthInt0 = false;
        boolean dataRrcCountLengthInt0BooleanTrueDataPeoplesLengthInt0BooleanTrueDataTitleLengthInt0BooleanTrueDataContentLengthInt0 = false;
        boolean dataContentLengthInt0 = false;
        android.view.View.OnClickListener eventPushRedPacketAndroidViewViewOnClickListener = null;
        boolean dataRrcCountLengthInt0BooleanTrueDataPeoplesLengthInt0BooleanTrueDataTitleLengthInt0BooleanTrueDataContentLengthInt0BooleanTrueDataAdLengthInt0 = false;
        java.lang.String dataAd = null;
        boolean dataRrcCountLengthInt0BooleanTrueDataPeoplesLengthInt0BooleanTrueDataTitleLengthInt0BooleanTrueDataContentLengthInt0BooleanTrueDataAdLengthInt0BooleanTrueDataAddressLengthInt0BooleanFalseBooleanTrue = false;
        java.lang.String dataAddress = null;
        boolean dataAdLengthInt0 = false;
        android.view.View.OnClickListener eventChooseRedPacketAndroidViewViewOnClickListener = null;
        int dataAddressLength = 0;
        java.lang.String dataPeoples = null;
        boolean dataRrcCountLengthInt0BooleanTrueDataPeoplesLengthInt0 = false;
        java.lang.String dataTitle = null;
        boolean dataAddressLengthInt0 = false;
        cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.RedPacketViewModel data = mData;
        int dataAdLength = 0;
        cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.PushRedPacketFragment event = mEvent;
        android.view.View.OnClickListener eventChooseADAndroidViewViewOnClickListener = null;

        // 0x1fd is every stored bit except 0x2, so any model change or full rebind enters here. A
        // pass caused only by a new event skips the texts and the button state.
        if ((dirtyFlags & 0x1fdL) != 0) {

                // With no model every string stays null, each length check sees 0, and the button
                // ends up disabled.
                if (data != null) {
                    // read data.rrcCount
                    dataRrcCount = data.getRrcCount();
                }


            if (dataRrcCount != null) {
                // read data.rrcCount.length()
                dataRrcCountLength = dataRrcCount.length();
            }


            // read data.rrcCount.length() == 0
            dataRrcCountLengthInt0 = (dataRrcCountLength) == (0);
            // Bits from 0x200 upward are never stored in mDirtyFlags. They live only in this local
            // copy and record which branch of the emptiness chain was taken, which tells later
            // blocks whether to read the next field.
            if ((dirtyFlags & 0x1fdL) != 0) {
                if (dataRrcCountLengthInt0) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            // Each field is read here only when its own bit, 0x1 or 0x100 is set, to feed its
            // setText. The chain below may read the same field again for its length.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (data != null) {
                        // read data.content
                        dataContent = data.getContent();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (data != null) {
                        // read data.ad
                        dataAd = data.getAd();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (data != null) {
                        // read data.peoples
                        dataPeoples = data.getPeoples();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (data != null) {
                        // read data.address
                        dataAddress = data.getAddress();
                    }
            }
        }
        // Listeners are refreshed only on 0x2 or 0x100. With a null event all three stay null, and
        // the setOnClickListener calls below remove the views' click handlers.
        if ((dirtyFlags & 0x102L) != 0) {

                if (event != null) {
                    // read (event)::pushRedPacket
                    eventPushRedPacketAndroidViewViewOnClickListener = (((mEventPushRedPacketAndroidViewViewOnClickListener == null) ? (mEventPushRedPacketAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventPushRedPacketAndroidViewViewOnClickListener).setValue(event));
                    // read (event)::chooseRedPacket
                    eventChooseRedPacketAndroidViewViewOnClickListener = (((mEventChooseRedPacketAndroidViewViewOnClickListener == null) ? (mEventChooseRedPacketAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventChooseRedPacketAndroidViewViewOnClickListener).setValue(event));
                    // read (event)::chooseAD
                    eventChooseADAndroidViewViewOnClickListener = (((mEventChooseADAndroidViewViewOnClickListener == null) ? (mEventChooseADAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mEventChooseADAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // the remaining fields are only read while every earlier one is non-empty
        if ((dirtyFlags & 0x80000L) != 0) {

                if (data != null) {
                    // read data.peoples
                    dataPeoples = data.getPeoples();
                }


            // A null peoples string keeps length 0 and so counts as empty.
            if (dataPeoples != null) {
                // read data.peoples.length()
                dataPeoplesLength = dataPeoples.length();
            }


            // read data.peoples.length() == 0
            dataPeoplesLengthInt0 = (dataPeoplesLength) == (0);
        }

        if ((dirtyFlags & 0x1fdL) != 0) {

                // Acts as "rrcCount empty or peoples empty". When rrcCount is empty, peoples was
                // never read, and its false default is not consulted.
                dataRrcCountLengthInt0BooleanTrueDataPeoplesLengthInt0 = ((dataRrcCountLengthInt0) ? (true) : (dataPeoplesLengthInt0));
            if ((dirtyFlags & 0x1fdL) != 0) {
                if (dataRrcCountLengthInt0BooleanTrueDataPeoplesLengthInt0) {
                    // 0x400 ends the chain early and 0x200 lets the title check run. Example:
                    // rrcCount "10" set 0x80000, and peoples "5" has length 1, so the result is
                    // false, 0x200 is set and title is read next.
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        // Reached only when rrcCount and peoples are both non-empty.
        if ((dirtyFlags & 0x200L) != 0) {

                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }


            if (dataTitle != null) {
                // read data.title.length()
                dataTitleLength = dataTitle.length();
            }


            // read data.title.length() == 0
            dataTitleLengthInt0 = (dataTitleLength) == (0);
        }

        if ((dirtyFlags & 0x1fdL) != 0) {

                // Continuing the example with title "": length 0 makes this true and sets 0x4000,
                // so content, ad and address are not read for the chain and the button is
                // disabled.
                dataRrcCountLengthInt0BooleanTrueDataPeoplesLengthInt0BooleanTrueDataTitleLengthInt0 = ((dataRrcCountLengthInt0BooleanTrueDataPeoplesLengthInt0) ? (true) : (dataTitleLengthInt0));
            if ((dirtyFlags & 0x1fdL) != 0) {
                if (dataRrcCountLengthInt0BooleanTrueDataPeoplesLengthInt0BooleanTrueDataTitleLengthInt0) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        // Reached only when the first three fields are all non-empty.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (data != null) {
                    // read data.content
                    dataContent = data.getContent();
                }


            if (dataContent != null) {
                // read data.content.length()
                dataContentLength = dataContent.length();
            }


            // read data.content.length() == 0
            dataContentLengthInt0 = (dataContentLength) == (0);
        }

        if ((dirtyFlags & 0x1fdL) != 0) {

                dataRrcCountLengthInt0BooleanTrueDataPeoplesLengthInt0BooleanTrueDataTitleLengthInt0BooleanTrueDataContentLengthInt0 = ((dataRrcCountLengthInt0BooleanTrueDataPeoplesLengthInt0BooleanTrueDataTitleLengthInt0) ? (true) : (dataContentLengthInt0));
            if ((dirtyFlags & 0x1fdL) != 0) {
                if (dataRrcCountLengthInt0BooleanTrueDataPeoplesLengthInt0BooleanTrueDataTitleLengthInt0BooleanTrueDataContentLengthInt0) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        // Reached only when the first four fields are all non-empty.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (data != null) {
                    // read data.ad
                    dataAd = data.getAd();
                }


            if (dataAd != null) {
                // read data.ad.length()
                dataAdLength = dataAd.length();
            }


            // read data.ad.length() == 0
            dataAdLengthInt0 = (dataAdLength) == (0);
        }

        if ((dirtyFlags & 0x1fdL) != 0) {

                dataRrcCountLengthInt0BooleanTrueDataPeoplesLengthInt0BooleanTrueDataTitleLengthInt0BooleanTrueDataContentLengthInt0BooleanTrueDataAdLengthInt0 = ((dataRrcCountLengthInt0BooleanTrueDataPeoplesLengthInt0BooleanTrueDataTitleLengthInt0BooleanTrueDataContentLengthInt0) ? (true) : (dataAdLengthInt0));
            if ((dirtyFlags & 0x1fdL) != 0) {
                if (dataRrcCountLengthInt0BooleanTrueDataPeoplesLengthInt0BooleanTrueDataTitleLengthInt0BooleanTrueDataContentLengthInt0BooleanTrueDataAdLengthInt0) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        // Last check in the chain, reached only when the first five fields are all non-empty.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (data != null) {
                    // read data.address
                    dataAddress = data.getAddress();
                }


            if (dataAddress != null) {
                // read data.address.length()
                dataAddressLength = dataAddress.length();
            }


            // read data.address.length() == 0
            dataAddressLengthInt0 = (dataAddressLength) == (0);
        }

        if ((dirtyFlags & 0x1fdL) != 0) {

                // True when any of the six strings is null or empty. Example: all six are "1", so
                // every check is false and the button is enabled.
                boolean dataRrcCountLengthInt0BooleanTrueDataPeoplesLengthInt0BooleanTrueDataTitleLengthInt0BooleanTrueDataContentLengthInt0BooleanTrueDataAdLengthInt0BooleanTrueDataAddressLengthInt0 = ((dataRrcCountLengthInt0BooleanTrueDataPeoplesLengthInt0BooleanTrueDataTitleLengthInt0BooleanTrueDataContentLengthInt0BooleanTrueDataAdLengthInt0) ? (true) : (dataAddressLengthInt0));
            if ((dirtyFlags & 0x1fdL) != 0) {
                if (dataRrcCountLengthInt0BooleanTrueDataPeoplesLengthInt0BooleanTrueDataTitleLengthInt0BooleanTrueDataContentLengthInt0BooleanTrueDataAdLengthInt0BooleanTrueDataAddressLengthInt0) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }


                // the button is enabled only when no field is empty
                dataRrcCountLengthInt0BooleanTrueDataPeoplesLengthInt0BooleanTrueDataTitleLengthInt0BooleanTrueDataContentLengthInt0BooleanTrueDataAdLengthInt0BooleanTrueDataAddressLengthInt0BooleanFalseBooleanTrue = ((dataRrcCountLengthInt0BooleanTrueDataPeoplesLengthInt0BooleanTrueDataTitleLengthInt0BooleanTrueDataContentLengthInt0BooleanTrueDataAdLengthInt0BooleanTrueDataAddressLengthInt0) ? (false) : (true));
        }
        // mboundView1 gets new text on its own bit 0x4, a new model (0x1) or a full rebind
        // (0x100). The other text views below follow the same rule, each with its own bit.
        if ((dirtyFlags & 0x105L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataRrcCount);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Attached only on a full rebind. The six inverse listeners are fixed fields that read
            // mData when called, so a later model swap needs no new watcher.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataPeoples);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataTitle);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataContent);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // mboundView5 calls chooseAD, mboundView7 calls chooseRedPacket and mboundView9 calls
            // pushRedPacket.
            this.mboundView5.setOnClickListener(eventChooseADAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(eventChooseRedPacketAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(eventPushRedPacketAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataAd);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataAddress);
        }
        if ((dirtyFlags & 0x1fdL) != 0) {

                // Guarded by the same 0x1fd mask as the chain above, so the enabled state is only
                // written in passes where it was recomputed.
                this.mboundView9.setEnabled(dataRrcCountLengthInt0BooleanTrueDataPeoplesLengthInt0BooleanTrueDataTitleLengthInt0BooleanTrueDataContentLengthInt0BooleanTrueDataAdLengthInt0BooleanTrueDataAddressLengthInt0BooleanFalseBooleanTrue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.PushRedPacketFragment value;
        /**
         * Returns null for a null fragment, so executeBindings installs no listener. Otherwise it
         * returns itself, which keeps one instance per binding that is reused across passes.
         */
        public OnClickListenerImpl setValue(cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.PushRedPacketFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the fragment last passed to setValue.
            this.value.pushRedPacket(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.PushRedPacketFragment value;
        /**
         * Same contract as OnClickListenerImpl.setValue.
         */
        public OnClickListenerImpl1 setValue(cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.PushRedPacketFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the fragment last passed to setValue.
            this.value.chooseRedPacket(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.PushRedPacketFragment value;
        /**
         * Same contract as OnClickListenerImpl.setValue.
         */
        public OnClickListenerImpl2 setValue(cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.PushRedPacketFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the fragment last passed to setValue.
            this.value.chooseAD(arg0); 
        }
    }
    public static FragmentPushredpacketBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPushredpacketBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding. With attachToRoot true the
        // view is also added to root.
        return (FragmentPushredpacketBinding)android.databinding.DataBindingUtil.<FragmentPushredpacketBinding>inflate(inflater, cn.synenor.rrwallet.R.layout.fragment_pushredpacket, root, attachToRoot, bindingComponent);
    }
    public static FragmentPushredpacketBinding inflate(android.view.LayoutInflater inflater) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPushredpacketBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container, then binds the new view.
        return bind(inflater.inflate(cn.synenor.rrwallet.R.layout.fragment_pushredpacket, null, false), bindingComponent);
    }
    public static FragmentPushredpacketBinding bind(android.view.View view) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPushredpacketBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. A view from another layout, or one without
        // a tag, throws here instead of producing a binding whose casts would fail.
        if (!"layout/fragment_pushredpacket_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPushredpacketBinding(bindingComponent, view);
    }
}
