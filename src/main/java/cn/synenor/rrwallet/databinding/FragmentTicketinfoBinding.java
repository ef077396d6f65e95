/*
 * Binds a coupon bean and a ticket-info fragment to the views of the ticket-info layout. Setters
 * and property-change callbacks only set bits in a shared dirty mask and then request a rebind.
 * executeBindings takes a snapshot of that mask, clears it, and updates only the views whose bits
 * are set. Each view reads either a single bean getter or a value chosen between two getters.
 * Click listeners on the phone icon and the address row forward to the fragment. Static inflate
 * and bind factories build the binding from the layout, and bind checks the root view's tag before
 * doing so.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.synenor.rrwallet.R;

public class FragmentTicketinfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their slot indexes, 9 and 10, so
     * mapBindings can still give them fields.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txt_surplus, 9);
        sViewsWithIds.put(R.id.btn_convert, 10);
    }

    // views
    public final android.widget.Button btnConvert;
    public final android.widget.ImageView cpiIcon;
    // variables
    private cn.synenor.rrwallet.modules.coupon.TicketInfoFragment mEvent;
    private OnClickListenerImpl mLocateAddressClickListener;
    private OnClickListenerImpl1 mCallPhoneClickListener;

    /**
     * Observed through local field id 0, so its property changes reach onFieldChange.
     */
    private cn.synenor.rrwallet.modules.discovery.CouponBean mCouponinfo;
    private final android.widget.ScrollView scrollView;
    private final android.widget.TextView txtName;
    private final android.widget.ImageView imgPhone;
    private final android.widget.TextView txtPrice;
    private final android.widget.TextView txtEndTime;
    private final android.widget.TextView txtInfo;
    private final android.widget.LinearLayout layoutAddress;
    private final android.widget.TextView txtAddress;
    public final android.widget.TextView txtSurplus;
    // state field
    private long mDirtyFlags = -1;

    public FragmentTicketinfoBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observable local fields, which here is only the coupon bean at id
        // 0.
        super(bindingComponent, root, 1);
        // Collects the 11 views of the layout into an array indexed by slot; the indexes used
        // below must match those slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnConvert = (android.widget.Button) bindings[10];
        this.cpiIcon = (android.widget.ImageView) bindings[1];
        // Tags are cleared on the views that carry bindings; btnConvert and txtSurplus, reached
        // only by id, keep theirs.
        this.cpiIcon.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.txtName = (android.widget.TextView) bindings[2];
        this.txtName.setTag(null);
        this.imgPhone = (android.widget.ImageView) bindings[3];
        this.imgPhone.setTag(null);
        this.txtPrice = (android.widget.TextView) bindings[4];
        this.txtPrice.setTag(null);
        this.txtEndTime = (android.widget.TextView) bindings[5];
        this.txtEndTime.setTag(null);
        this.txtInfo = (android.widget.TextView) bindings[6];
        this.txtInfo.setTag(null);
        this.layoutAddress = (android.widget.LinearLayout) bindings[7];
        this.layoutAddress.setTag(null);
        this.txtAddress = (android.widget.TextView) bindings[8];
        this.txtAddress.setTag(null);
        this.txtSurplus = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // Forces the first executeBindings pass to fill every view, even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask tested in executeBindings, so this single bit makes
            // every view refresh on the next pass.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the branch-choice bits, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 22 and 27 select the coupon and the fragment; any other id returns false. A value of
        // the wrong type throws ClassCastException at the cast.
        if (22 == variableId) {
            setCouponinfo((cn.synenor.rrwallet.modules.discovery.CouponBean) variable);
        } else if (27 == variableId) {
            setEvent((cn.synenor.rrwallet.modules.coupon.TicketInfoFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCouponinfo(cn.synenor.rrwallet.modules.discovery.CouponBean Couponinfo) {
        // Moves the change listener from the old bean to the new one, so later property changes on
        // the new bean arrive in onFieldChange as local field 0.
        updateRegistration(0, Couponinfo);
        this.mCouponinfo = Couponinfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public cn.synenor.rrwallet.modules.discovery.CouponBean getCouponinfo() {
        return mCouponinfo;
    }

    public void setEvent(cn.synenor.rrwallet.modules.coupon.TicketInfoFragment Event) {
        // Unlike setCouponinfo, this sets no registration, and bit 0x2 only drives the two click
        // listeners.
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public cn.synenor.rrwallet.modules.coupon.TicketInfoFragment getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; changes from any other source are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCouponinfo((cn.synenor.rrwallet.modules.discovery.CouponBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCouponinfo(cn.synenor.rrwallet.modules.discovery.CouponBean Couponinfo, int fieldId) {
        // Maps bean property ids to view bits: 0 for the whole object gives 0x1, 5 gives 0x100 and
        // 19 gives 0x80 (both address), 25 gives 0x20 (end time), 32 gives 0x40 (info), 37 gives
        // 0x8 (name), 50 gives 0x10 (price), 72 gives 0x4 (image). Unknown ids return false and
        // mark nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass marks its bits
        // for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String couponinfoName = null;
        java.lang.String couponinfoSname = null;
        java.lang.String couponinfoAddress = null;
        long couponinfoEndtime = 0;
        int couponinfoNameLength = 0;
        java.lang.String couponinfoCouponAddress = null;
        cn.synenor.rrwallet.modules.discovery.CouponBean couponinfo = mCouponinfo;
        java.lang.String StringFormatRrcCouponinfoPrice = null;
        java.lang.String couponinfoWarespic = null;
        boolean couponAddressNull = false;
        java.lang.String couponinfoInfo = null;
        boolean nameNotEmpty = false;
        java.lang.String displayName = null;
        java.lang.String displayAddress = null;
        double couponinfoPrice = 0;
        cn.synenor.rrwallet.modules.coupon.TicketInfoFragment Event = mEvent;
        android.view.View.OnClickListener locateAddressListener = null;
        android.view.View.OnClickListener callPhoneListener = null;

        // 0x3fd covers every bit except 0x2, the fragment, which is the only input that does not
        // come from the bean.
        if ((dirtyFlags & 0x3fdL) != 0) {


            if ((dirtyFlags & 0x221L) != 0) {

                    if (couponinfo != null) {
                        // read couponinfo.endtime
                        couponinfoEndtime = couponinfo.getEndtime();
                    }
            }
            // With a null bean the price stays 0, so the formatted text is still produced from 0
            // rather than left null.
            if ((dirtyFlags & 0x211L) != 0) {

                    if (couponinfo != null) {
                        // read couponinfo.price
                        couponinfoPrice = couponinfo.getPrice();
                    }

                    // read String.format(R.string.rrc, couponinfo.price)
                    StringFormatRrcCouponinfoPrice = java.lang.String.format(txtPrice.getResources().getString(R.string.rrc), java.lang.Double.valueOf(couponinfoPrice));
            }
            if ((dirtyFlags & 0x205L) != 0) {

                    if (couponinfo != null) {
                        // read couponinfo.warespic
                        couponinfoWarespic = couponinfo.getWarespic();
                    }
            }
            // A mask of 0x381 means the whole bean, 0x100, 0x80 or a full refresh. When the coupon
            // address is null, bit 0x800 is set so the plain address is read further down.
            if ((dirtyFlags & 0x381L) != 0) {

                    if (couponinfo != null) {
                        // read couponinfo.couponAddress
                        couponinfoCouponAddress = couponinfo.getCouponAddress();
                    }


                    // read (couponinfo.couponAddress == null)
                    couponAddressNull = (couponinfoCouponAddress) == (null);
                if((dirtyFlags & 0x381L) != 0) {
                    if(couponAddressNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x241L) != 0) {

                    if (couponinfo != null) {
                        // read couponinfo.info
                        couponinfoInfo = couponinfo.getInfo();
                    }
            }
            // Example: if the name is "" or null, the length stays 0, nameNotEmpty is false, and
            // bit 0x1000 makes the code below read sname to use as the displayed name.
            if ((dirtyFlags & 0x209L) != 0) {

                    if (couponinfo != null) {
                        // read couponinfo.name
                        couponinfoName = couponinfo.getName();
                    }
                    if (couponinfoName != null) {
                        // read couponinfo.name.length()
                        couponinfoNameLength = couponinfoName.length();
                    }


                    // read (name?.length > 0)
                    nameNotEmpty = (couponinfoNameLength) > (0);
                if((dirtyFlags & 0x209L) != 0) {
                    if(nameNotEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


            }
        }
        // The listener objects are created once and then reused, with only their target fragment
        // replaced. When Event is null, both listeners stay null.
        if ((dirtyFlags & 0x202L) != 0 && Event != null) {

                OnClickListenerImpl locateAddressImpl;
                if (mLocateAddressClickListener == null) {
                    locateAddressImpl = new OnClickListenerImpl();
                    mLocateAddressClickListener = locateAddressImpl;
                } else {
                    locateAddressImpl = mLocateAddressClickListener;
                }
                // read Event::locateAddress
                locateAddressListener = locateAddressImpl.setValue(Event);

                OnClickListenerImpl1 callPhoneImpl;
                if (mCallPhoneClickListener == null) {
                    callPhoneImpl = new OnClickListenerImpl1();
                    mCallPhoneClickListener = callPhoneImpl;
                } else {
                    callPhoneImpl = mCallPhoneClickListener;
                }
                // read Event::callPhone
                callPhoneListener = callPhoneImpl.setValue(Event);
        }
        // sname is fetched only when the name was empty, which is exactly the case where it is
        // shown.
        if ((dirtyFlags & 0x1000L) != 0 && couponinfo != null) {
                // read couponinfo.sname
                couponinfoSname = couponinfo.getSname();
        }
        // address is fetched only when couponAddress was null, so couponAddress takes priority
        // whenever it is present.
        if ((dirtyFlags & 0x800L) != 0 && couponinfo != null) {
                // read couponinfo.address
                couponinfoAddress = couponinfo.getAddress();
        }
        if ((dirtyFlags & 0x381L) != 0) {


                // read (couponinfo.couponAddress == null) ? (couponinfo.address) : (couponinfo.couponAddress)
                displayAddress = ((couponAddressNull) ? (couponinfoAddress) : (couponinfoCouponAddress));
        }
        if ((dirtyFlags & 0x209L) != 0) {



                // read (name?.length > 0) ? (name) : (couponinfo.sname)
                displayName = ((nameNotEmpty) ? (couponinfoName) : (couponinfoSname));
        }
        if ((dirtyFlags & 0x205L) != 0) {
            // Loads the image from warespic through the app's BindingUtils adapter; a null URL is
            // passed through as it is.
            cn.synenor.rrwallet.util.BindingUtils.setImageUrl(this.cpiIcon, couponinfoWarespic);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, displayName);
        }
        // When the fragment is null, this sets null listeners, which removes click handling from
        // both views.
        if ((dirtyFlags & 0x202L) != 0) {

            this.imgPhone.setOnClickListener(callPhoneListener);
            this.layoutAddress.setOnClickListener(locateAddressListener);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrice, StringFormatRrcCouponinfoPrice);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // The adapter turns the raw endtime value into text; with a null bean it receives 0.
            cn.synenor.rrwallet.util.BindingUtils.convertTime(this.txtEndTime, couponinfoEndtime);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtInfo, couponinfoInfo);
        }
        if ((dirtyFlags & 0x381L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddress, displayAddress);
        }
    }

    /**
     * The overloads without a component use the default DataBindingComponent and otherwise behave
     * the same.
     */
    public static FragmentTicketinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTicketinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentTicketinfoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_ticketinfo, root, attachToRoot, bindingComponent);
    }

    public static FragmentTicketinfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTicketinfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check below also
        // applies here.
        return bind(inflater.inflate(R.layout.fragment_ticketinfo, null, false), bindingComponent);
    }

    public static FragmentTicketinfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTicketinfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout's tag; any other view, including one with a null tag,
        // throws a RuntimeException.
        if (!"layout/fragment_ticketinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTicketinfoBinding(bindingComponent, view);
    }

    // callback impls
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cn.synenor.rrwallet.modules.coupon.TicketInfoFragment value;
        /**
         * Returns null for a null fragment, so a caller gets no listener rather than one with no
         * target.
         */
        public OnClickListenerImpl1 setValue(cn.synenor.rrwallet.modules.coupon.TicketInfoFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value must be non-null here; executeBindings only installs this listener when a
            // fragment is set.
            this.value.callPhone(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.synenor.rrwallet.modules.coupon.TicketInfoFragment value;
        public OnClickListenerImpl setValue(cn.synenor.rrwallet.modules.coupon.TicketInfoFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a click on the address row to the fragment with the clicked view.
            this.value.locateAddress(arg0); 
        }
    }
}
