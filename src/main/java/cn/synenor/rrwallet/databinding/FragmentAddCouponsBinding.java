/*
 * Keeps a coupon-entry form layout in step with a view model, and wires its clickable views to a
 * fragment's handlers. Setters and property notifications OR bits into a shared dirty mask and
 * request a rebind. executeBindings later takes and clears that mask under the lock, reads only
 * the properties whose bits are set, and updates only the matching views. Text edits flow back
 * through per-field inverse listeners that call the view model's setters, which makes the text
 * binding two-way. The slot 12 button is enabled only while price, count, num, endTime, address,
 * content, couponPhoto and couponTypeName are all non-empty, which is checked as a short-circuit
 * chain.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.fragment.AddCouponsFragment;
import cn.synenor.rrwallet.util.BindingUtils;

public class FragmentAddCouponsBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that are found by id rather than by tag. Only the
     * image at slot 13 is located this way, which is why the constructor does not clear its tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_address, 13);
    }
    // views
    public final android.widget.EditText edtAddress;
    /**
     * Slot 13, found through sViewsWithIds. No binding expression in this class reads or writes
     * it.
     */
    public final android.widget.ImageView imgAddress;
    /**
     * Root of the layout (slot 0). The other private views are named after their slot index in the
     * bindings array.
     */
    private final android.widget.ScrollView mboundView0;
    private final android.widget.EditText mboundView1;
    private final android.widget.RelativeLayout mboundView10;
    private final android.widget.TextView mboundView11;
    /**
     * Calls addCoupon on click, and is enabled only when every checked form field is non-empty.
     */
    private final android.widget.Button mboundView12;
    private final android.widget.EditText mboundView2;
    private final android.widget.EditText mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.ImageView mboundView7;
    private final android.widget.EditText mboundView8;
    private final android.widget.ImageView mboundView9;
    // variables
    private cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.fragment.AddCouponsFragment mEvent;
    /**
     * The observed view model. Its change notifications arrive as local field 0, registered
     * through updateRegistration in setData.
     */
    private cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsManagerViewModel mData;
    // listeners
    private OnClickListenerImpl mEventSelectCouponTypeAndroidViewViewOnClickListener;
    /**
     * One reusable wrapper per fragment handler. Each is created on the first bind and retargeted
     * with setValue on later binds, so rebinding does not allocate new listener objects.
     */
    private OnClickListenerImpl1 mEventSelectDateAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mEventAddCouponAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mEventSelectPhotoAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mEventChooseAddressAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener edtAddressandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.address
            //         is data.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtAddress);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsManagerViewModel data = mData;



            // Reading mData once into a local keeps a concurrent setData from swapping it between
            // the null check and the call. With no view model set, the typed text is simply not
            // stored.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the slot 1 text to data.price. In the other direction, the 0x405 mask in
     * executeBindings pushes price back into this same view.
     */
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.price
            //         is data.setPrice((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // data
            cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsManagerViewModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setPrice(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the slot 11 TextView's text to data.couponTypeName. The watcher fires on any text
     * change of that view, including changes made by setText.
     */
    private android.databinding.InverseBindingListener mboundView11androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.couponTypeName
            //         is data.setCouponTypeName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView11);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsManagerViewModel data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setCouponTypeName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the slot 2 text to data.count.
     */
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.count
            //         is data.setCount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsManagerViewModel data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setCount(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the slot 3 text to data.num.
     */
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.num
            //         is data.setNum((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // data
            cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsManagerViewModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setNum(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the slot 5 TextView's text to data.endTime.
     */
    private android.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.endTime
            //         is data.setEndTime((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // data
            cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsManagerViewModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setEndTime(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the slot 8 text to data.content.
     */
    private android.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.content
            //         is data.setContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // data
            cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsManagerViewModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // End Inverse Binding Event Handlers
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The dirty mask starts with every bit set until invalidateAll below narrows it to the single
     * full-rebind bit 0x400. Passing 1 to super declares one observable field slot, the view
     * model. mapBindings fills 14 slots (0 to 13) from the layout, and each view found by tag has
     * its tag cleared once it is stored.
     */
    public FragmentAddCouponsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.edtAddress = (android.widget.EditText) bindings[6];
        this.edtAddress.setTag(null);
        this.imgAddress = (android.widget.ImageView) bindings[13];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding. invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x400 rather than ORing into it. Every property and listener mask in
     * executeBindings includes 0x400, so the next pass reads every property, attaches the
     * listeners and text watchers, and recomputes the button state.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any bit is still set, that is, between a setter or notification and the next
     * executeBindings pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 27 goes to setEvent and 23 goes to setData. Any other id is
     * rejected by returning false. Passing an object of the wrong type for a matched id throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setEvent((cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.fragment.AddCouponsFragment) variable);
        }
        else if (23 == variableId) {
            setData((cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment and sets bit 0x2, which only the listener block (mask 0x402) tests.
     * Changing the event therefore rewires the clicks without touching the form text. The fragment
     * is not registered for change notifications.
     */
    public void setEvent(cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.fragment.AddCouponsFragment Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.fragment.AddCouponsFragment getEvent() {
        return mEvent;
    }
    /**
     * Registers the new view model as local field 0 before storing it, then sets bit 0x1. Every
     * data mask includes 0x1, so a new view model refreshes all text, the photo and the button
     * state. Passing null leaves every displayed string null and disables the button, because a
     * null price counts as empty.
     */
    public void setData(cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsManagerViewModel Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsManagerViewModel getData() {
        return mData;
    }

    /**
     * Only local field 0, the view model, is observed; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsManagerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole view model dirty. Each other recognised id sets the single bit
     * for one property, following the flag map at the end: for example, 50 sets 0x4 (price) and 5
     * sets 0x40 (address). Unrecognised ids return false and leave the mask unchanged.
     */
    private boolean onChangeData(cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsManagerViewModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots the mask and clears it under the lock, so changes that arrive during this pass set
     * fresh bits and get a pass of their own. The method then works on the local copy, adding
     * derived bits above 0x400 to decide which further properties it reads.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null, 0 or false. The chain values keep false when their field is not
        // read, which the OR steps below rely on.
        android.view.View.OnClickListener eventSelectCouponTypeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventSelectDateAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventAddCouponAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventSelectPhotoAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventChooseAddressAndroidViewViewOnClickListener = null;
        java.lang.String dataPrice = null;
        java.lang.String dataCount = null;
        java.lang.String dataNum = null;
        java.lang.String dataEndTime = null;
        java.lang.String dataAddress = null;
        java.lang.String dataContent = null;
        java.lang.String dataCouponPhoto = null;
        java.lang.String dataCouponTypeName = null;
        int dataPriceLength = 0;
        int dataCountLength = 0;
        int dataNumLength = 0;
        int dataEndTimeLength = 0;
        int dataAddressLength = 0;
        int dataContentLength = 0;
        int dataCouponPhotoLength = 0;
        int dataCouponTypeNameLength = 0;
        boolean dataPriceLengthInt0 = false;
        boolean dataCountLengthInt0 = false;
        boolean dataNumLengthInt0 = false;
        boolean dataEndTimeLengthInt0 = false;
        boolean dataAddressLengthInt0 = false;
        boolean dataContentLengthInt0 = false;
        boolean dataCouponPhotoLengthInt0 = false;
        boolean dataCouponTypeNameLengthInt0 = false;
        // the fields up to the named one contain an empty one; later fields are only read while none is empty yet
        boolean emptyUpToCount = false;
        boolean emptyUpToNum = false;
        boolean emptyUpToEndTime = false;
        boolean emptyUpToAddress = false;
        boolean emptyUpToContent = false;
        boolean emptyUpToCouponPhoto = false;
        // every field is filled in
        boolean allFilled = false;
        // event
        cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.fragment.AddCouponsFragment event = mEvent;
        // data
        cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsManagerViewModel data = mData;

        // Covers every data bit plus the full-rebind bit. The event bit 0x2 is the only bit of
        // 0x7ff left out.
        if ((dirtyFlags & 0x7fdL) != 0) {

            // Each property is read for display only when its own bit, the data bit or the full
            // bit is set; for content, that mask is 0x481.
            if ((dirtyFlags & 0x481L) != 0) {
                if (data != null) {
                    // read data.content
                    dataContent = data.getContent();
                }
            }
            if ((dirtyFlags & 0x409L) != 0) {
                if (data != null) {
                    // read data.count
                    dataCount = data.getCount();
                }
            }
            if ((dirtyFlags & 0x601L) != 0) {
                if (data != null) {
                    // read data.couponTypeName
                    dataCouponTypeName = data.getCouponTypeName();
                }
            }
            if ((dirtyFlags & 0x411L) != 0) {
                if (data != null) {
                    // read data.num
                    dataNum = data.getNum();
                }
            }
            if ((dirtyFlags & 0x421L) != 0) {
                if (data != null) {
                    // read data.endTime
                    dataEndTime = data.getEndTime();
                }
            }
            // Price is read whenever any data-related bit is dirty, because it opens the
            // empty-field chain that decides the button state.
            if (data != null) {
                // read data.price
                dataPrice = data.getPrice();
            }
            // A null string leaves the length at 0, so null and empty are treated alike.
            if (dataPrice != null) {
                // read data.price.length()
                dataPriceLength = dataPrice.length();
            }
            // read data.price.length() == 0
            dataPriceLengthInt0 = (dataPriceLength) == (0);
            if((dirtyFlags & 0x7fdL) != 0) {
                // An empty price already decides the outcome. Only a non-empty price sets 0x800,
                // and that bit is what lets count be read next.
                if(dataPriceLengthInt0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x501L) != 0) {
                if (data != null) {
                    // read data.couponPhoto
                    dataCouponPhoto = data.getCouponPhoto();
                }
            }
            if ((dirtyFlags & 0x441L) != 0) {
                if (data != null) {
                    // read data.address
                    dataAddress = data.getAddress();
                }
            }
        }
        if ((dirtyFlags & 0x402L) != 0) {

            if (event != null) {
                // read event::selectCouponType
                eventSelectCouponTypeAndroidViewViewOnClickListener = (((mEventSelectCouponTypeAndroidViewViewOnClickListener == null) ? (mEventSelectCouponTypeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : (mEventSelectCouponTypeAndroidViewViewOnClickListener)).setValue(event));
                // read event::selectDate
                eventSelectDateAndroidViewViewOnClickListener = (((mEventSelectDateAndroidViewViewOnClickListener == null) ? (mEventSelectDateAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : (mEventSelectDateAndroidViewViewOnClickListener)).setValue(event));
                // read event::addCoupon
                eventAddCouponAndroidViewViewOnClickListener = (((mEventAddCouponAndroidViewViewOnClickListener == null) ? (mEventAddCouponAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : (mEventAddCouponAndroidViewViewOnClickListener)).setValue(event));
                // read event::selectPhoto
                eventSelectPhotoAndroidViewViewOnClickListener = (((mEventSelectPhotoAndroidViewViewOnClickListener == null) ? (mEventSelectPhotoAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : (mEventSelectPhotoAndroidViewViewOnClickListener)).setValue(event));
                // read event::chooseAddress
                eventChooseAddressAndroidViewViewOnClickListener = (((mEventChooseAddressAndroidViewViewOnClickListener == null) ? (mEventChooseAddressAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : (mEventChooseAddressAndroidViewViewOnClickListener)).setValue(event));
            }
        }
        // batch finished

        if ((dirtyFlags & 0x800L) != 0) {

            // Count is read again here for the emptiness check, separately from the display read
            // above, which may not have run under this mask.
            if (data != null) {
                // read data.count
                dataCount = data.getCount();
            }
            if (dataCount != null) {
                // read data.count.length()
                dataCountLength = dataCount.length();
            }
            // read data.count.length() == 0
            dataCountLengthInt0 = (dataCountLength) == (0);
        }

        if ((dirtyFlags & 0x7fdL) != 0) {

            // Each step ORs the previous result with the next field's emptiness. A field that was
            // never read keeps its false default, which does no harm because an earlier true
            // already wins.
            emptyUpToCount = ((dataPriceLengthInt0) ? (true) : (dataCountLengthInt0));
            if((dirtyFlags & 0x7fdL) != 0) {
                // Only the not-yet-empty bit 0x2000000 lets num be read. The same pattern repeats
                // down the chain, one field per step.
                if(emptyUpToCount) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x2000000L) != 0) {

            // Example: price "5" and count "" make emptyUpToCount true. Bit 0x2000000 is then not
            // set, num is never read, and every later step just carries true forward.
            if (data != null) {
                // read data.num
                dataNum = data.getNum();
            }
            if (dataNum != null) {
                // read data.num.length()
                dataNumLength = dataNum.length();
            }
            // read data.num.length() == 0
            dataNumLengthInt0 = (dataNumLength) == (0);
        }

        if ((dirtyFlags & 0x7fdL) != 0) {

            // True once price, count or num is empty. Only false leads on to reading endTime.
            emptyUpToNum = ((emptyUpToCount) ? (true) : (dataNumLengthInt0));
            if((dirtyFlags & 0x7fdL) != 0) {
                if(emptyUpToNum) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x80000L) != 0) {

            if (data != null) {
                // read data.endTime
                dataEndTime = data.getEndTime();
            }
            if (dataEndTime != null) {
                // read data.endTime.length()
                dataEndTimeLength = dataEndTime.length();
            }
            // read data.endTime.length() == 0
            dataEndTimeLengthInt0 = (dataEndTimeLength) == (0);
        }

        if ((dirtyFlags & 0x7fdL) != 0) {

            // Bit 0x800000 is set only when the first four fields are all non-empty.
            emptyUpToEndTime = ((emptyUpToNum) ? (true) : (dataEndTimeLengthInt0));
            if((dirtyFlags & 0x7fdL) != 0) {
                if(emptyUpToEndTime) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x800000L) != 0) {

            // Address is read only while price, count, num and endTime are all non-empty.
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

        if ((dirtyFlags & 0x7fdL) != 0) {

            emptyUpToAddress = ((emptyUpToEndTime) ? (true) : (dataAddressLengthInt0));
            if((dirtyFlags & 0x7fdL) != 0) {
                if(emptyUpToAddress) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x20000L) != 0) {

            // Content is read only when the first five fields are all non-empty.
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

        if ((dirtyFlags & 0x7fdL) != 0) {

            emptyUpToContent = ((emptyUpToAddress) ? (true) : (dataContentLengthInt0));
            if((dirtyFlags & 0x7fdL) != 0) {
                if(emptyUpToContent) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x2000L) != 0) {

            // couponPhoto takes part in the check even though no text field edits it.
            if (data != null) {
                // read data.couponPhoto
                dataCouponPhoto = data.getCouponPhoto();
            }
            if (dataCouponPhoto != null) {
                // read data.couponPhoto.length()
                dataCouponPhotoLength = dataCouponPhoto.length();
            }
            // read data.couponPhoto.length() == 0
            dataCouponPhotoLengthInt0 = (dataCouponPhotoLength) == (0);
        }

        if ((dirtyFlags & 0x7fdL) != 0) {

            emptyUpToCouponPhoto = ((emptyUpToContent) ? (true) : (dataCouponPhotoLengthInt0));
            if((dirtyFlags & 0x7fdL) != 0) {
                if(emptyUpToCouponPhoto) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x200000L) != 0) {

            // Last link of the chain: couponTypeName is checked only when the seven earlier fields
            // are all non-empty.
            if (data != null) {
                // read data.couponTypeName
                dataCouponTypeName = data.getCouponTypeName();
            }
            if (dataCouponTypeName != null) {
                // read data.couponTypeName.length()
                dataCouponTypeNameLength = dataCouponTypeName.length();
            }
            // read data.couponTypeName.length() == 0
            dataCouponTypeNameLengthInt0 = (dataCouponTypeNameLength) == (0);
        }

        if ((dirtyFlags & 0x7fdL) != 0) {

            // any field is empty
            boolean anyEmpty = ((emptyUpToCouponPhoto) ? (true) : (dataCouponTypeNameLengthInt0));
            if((dirtyFlags & 0x7fdL) != 0) {
                if(anyEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

            // With all eight strings non-empty, anyEmpty is false and allFilled is true; a single
            // empty or null string anywhere makes allFilled false.
            allFilled = ((anyEmpty) ? (false) : (true));
        }
        // batch finished
        if ((dirtyFlags & 0x441L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.edtAddress, dataAddress);
        }
        // Text watchers are attached only on the full-rebind bit, that is, after invalidateAll;
        // property changes alone do not reattach them. Each call passes null for the before, on
        // and after callbacks and supplies only the inverse listener.
        if ((dirtyFlags & 0x400L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.edtAddress, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, edtAddressandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView11, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView11androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView5androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView8androidTextAttrChanged);
        }
        // Price text is refreshed when the data, price or full-rebind bit is set.
        if ((dirtyFlags & 0x405L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, dataPrice);
        }
        // The clickable views receive the wrappers built above. With no fragment set, each
        // listener is null, which clears the click handling on those views.
        if ((dirtyFlags & 0x402L) != 0) {
            // api target 1

            this.mboundView10.setOnClickListener(eventSelectCouponTypeAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(eventAddCouponAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(eventSelectDateAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(eventChooseAddressAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(eventSelectPhotoAndroidViewViewOnClickListener);
        }
        // The couponTypeName text is refreshed on the data, couponTypeName or full-rebind bit.
        if ((dirtyFlags & 0x601L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView11, dataCouponTypeName);
        }
        // Recomputed whenever any data-related bit is set, so an edit that empties or fills a
        // field toggles the button on the next pass.
        if ((dirtyFlags & 0x7fdL) != 0) {
            // api target 1

            this.mboundView12.setEnabled(allFilled);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, dataCount);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView3, dataNum);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView5, dataEndTime);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView8, dataContent);
        }
        // Loads couponPhoto into the slot 9 image through BindingUtils.loadImage. It passes the
        // camera icon drawable for both drawable arguments and false as the last argument.
        if ((dirtyFlags & 0x501L) != 0) {
            // api target 1

            BindingUtils.loadImage(this.mboundView9, dataCouponPhoto, getDrawableFromResource(mboundView9, R.drawable.icon_merchant_camera), getDrawableFromResource(mboundView9, R.drawable.icon_merchant_camera), false);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the fragment that receives the clicks; the five wrappers share this shape.
         */
        private AddCouponsFragment value;
        /**
         * Returns null for a null fragment, so the view ends up with no listener at all rather
         * than one holding null.
         */
        public OnClickListenerImpl setValue(AddCouponsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to selectCouponType; this wrapper is bound to the slot 10 layout.
            this.value.selectCouponType(view);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private AddCouponsFragment value;
        public OnClickListenerImpl1 setValue(AddCouponsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Bound to the slot 4 layout.
            this.value.selectDate(view);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private AddCouponsFragment value;
        public OnClickListenerImpl2 setValue(AddCouponsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Bound to the slot 12 button, which is enabled only when all fields are filled.
            this.value.addCoupon(view);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private AddCouponsFragment value;
        public OnClickListenerImpl3 setValue(AddCouponsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Bound to the slot 9 image, which also displays the coupon photo.
            this.value.selectPhoto(view);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private AddCouponsFragment value;
        public OnClickListenerImpl4 setValue(AddCouponsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Bound to the slot 7 image.
            this.value.chooseAddress(view);
        }
    }

    /**
     * Uses the default binding component.
     */
    public static FragmentAddCouponsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil, so the binding for R.layout.fragment_add_coupons is
     * created and, if requested, attached to root.
     */
    public static FragmentAddCouponsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentAddCouponsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_add_coupons, root, attachToRoot, bindingComponent);
    }
    public static FragmentAddCouponsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then binds the resulting root view.
     */
    public static FragmentAddCouponsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_add_coupons, null, false), bindingComponent);
    }
    public static FragmentAddCouponsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not this layout's tag string, so a binding is only built over
     * the layout it maps. A view with no tag also fails, since equals returns false for null.
     */
    public static FragmentAddCouponsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_add_coupons_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddCouponsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): event
        flag 2 (0x4L): data.price
        flag 3 (0x8L): data.count
        flag 4 (0x10L): data.num
        flag 5 (0x20L): data.endTime
        flag 6 (0x40L): data.address
        flag 7 (0x80L): data.content
        flag 8 (0x100L): data.couponPhoto
        flag 9 (0x200L): data.couponTypeName
        flag 10 (0x400L): null
        flag 11 (0x800L): data.price empty ? ... : data.count empty
        flag 12 (0x1000L): data.price empty ? true : ...
        flag 13 (0x2000L): empty up to content ? ... : data.couponPhoto empty
        flag 14 (0x4000L): empty up to content ? true : ...
        flag 15 (0x8000L): any empty ? ... : true
        flag 16 (0x10000L): any empty ? false : ...
        flag 17 (0x20000L): empty up to address ? ... : data.content empty
        flag 18 (0x40000L): empty up to address ? true : ...
        flag 19 (0x80000L): empty up to num ? ... : data.endTime empty
        flag 20 (0x100000L): empty up to num ? true : ...
        flag 21 (0x200000L): empty up to couponPhoto ? ... : data.couponTypeName empty
        flag 22 (0x400000L): empty up to couponPhoto ? true : ...
        flag 23 (0x800000L): empty up to endTime ? ... : data.address empty
        flag 24 (0x1000000L): empty up to endTime ? true : ...
        flag 25 (0x2000000L): empty up to count ? ... : data.num empty
        flag 26 (0x4000000L): empty up to count ? true : ...
    flag mapping end*/
}
