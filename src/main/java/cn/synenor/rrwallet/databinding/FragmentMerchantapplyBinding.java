/*
 * Binds a merchant application form to a MerchantBean and a MerchantApplyFragment. The form has
 * four text inputs, three image views, a text view and a layout shown by status, and an apply
 * button. Setters and bean property notifications OR bits into mDirtyFlags and request a rebind;
 * executeBindings later takes a snapshot of those bits and updates only the views whose inputs
 * changed. Text typed into the inputs is written back into the bean by the inverse listeners, and
 * each bean property notification then drives a rebind that recomputes whether the apply button is
 * enabled. Clicks on the images and the button are forwarded to the fragment.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.MerchantApplyFragment;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.MerchantBean;
import cn.synenor.rrwallet.util.BindingUtils;

/**
 * Holds the eleven views found at binding indices 0 to 10 of the layout, plus the current bean,
 * the fragment, and the click listener objects that are reused across rebinds.
 */
public class FragmentMerchantapplyBinding extends ViewDataBinding {
    /**
     * No included layouts and no views bound only by id, so mapBindings finds every view through
     * its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ScrollView mboundView0;
    private final TextView mboundView1;
    private final Button mboundView10;
    private final LinearLayout mboundView2;
    private final EditText mboundView3;
    /**
     * Copies the current text of mboundView3 into the bean's name; when no bean is set the text is
     * dropped. It is installed as a text watcher only during a full rebind.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.name
            //         is data.setName(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            MerchantBean data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setName(callbackArg_0);
            }
        }
    };
    private final EditText mboundView4;
    /**
     * Same as the listener above, but writes mboundView4's text into the bean's own property.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.own
            //         is data.setOwn(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            MerchantBean data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setOwn(callbackArg_0);
            }
        }
    };
    private final EditText mboundView5;
    /**
     * Same pattern, writing mboundView5's text through setPhone.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.phone
            //         is data.setPhone(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            MerchantBean data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setPhone(callbackArg_0);
            }
        }
    };
    private final EditText mboundView6;
    /**
     * Same pattern, writing mboundView6's text through setAddress.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.address
            //         is data.setAddress(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            MerchantBean data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setAddress(callbackArg_0);
            }
        }
    };
    private final ImageView mboundView7;
    private final ImageView mboundView8;
    private final ImageView mboundView9;
    // runtime fields
    private MerchantBean mData;
    /**
     * The fragment is only used as the target of the four click listeners, so it is not registered
     * for change notifications.
     */
    private MerchantApplyFragment mEvent;
    /**
     * Each listener object is created on first use and then rebound with setValue on later passes
     * instead of being allocated again.
     */
    private OnClickListenerImpl mEventSelectIdCardAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEventDoApplyAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mEventSelectLicenseAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mEventSelectIdCardBackAndroidViewViewOnClickListener;
    /**
     * Bits 0x1 mean the bean was replaced or changed as a whole, 0x2 the fragment, 0x4 through
     * 0x200 one bean property each, and 0x400 a full rebind. Bits from 0x800 up only record,
     * within one executeBindings pass, which side of a condition was taken. The starting value of
     * -1 keeps everything marked dirty until the constructor's invalidateAll replaces it with
     * 0x400.
     */
    private long mDirtyFlags = -1;

    public FragmentMerchantapplyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The final argument reserves one observable slot, used at index 0 for the bean.
        super(bindingComponent, root, 1);
        // Collects the eleven tagged views of the layout into an array indexed 0 to 10, matching
        // the mboundView suffixes.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (ScrollView) bindings[0];
        // Each view's binding tag is cleared once it has been mapped, and the same is done for the
        // ten views that follow.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Schedules the first bind so the views reflect the initial (null) bean and fragment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing all bits with 0x400 is enough because every top-level mask tested in
            // executeBindings includes 0x400, so a full rebind refreshes every view and attaches
            // the text watchers.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the -1 left before construction finishes, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 23 and 27 are the variable ids this layout accepts, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false so the caller knows the variable does
        // not belong here, while a value of the wrong type fails at the cast.
        switch (variableId) {
            case 23:
                setData((MerchantBean) variable);
                break;
            case 27:
                setEvent((MerchantApplyFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(MerchantBean Data) {
        // Moves the observer at slot 0 from the old bean to this one, so later property changes on
        // it arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            // 0x1 appears in every bean-driven mask, so replacing the bean refreshes all texts,
            // images, visibility and enablement.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public MerchantBean getData() {
        return mData;
    }

    public void setEvent(MerchantApplyFragment Event) {
        this.mEvent = Event;
        synchronized (this) {
            // 0x2 is matched only by the 0x402 mask, so a new fragment only rewires the click
            // listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public MerchantApplyFragment getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Returning true tells the base class the change mattered and a rebind
        // should be scheduled.
        switch (localFieldId) {
            case 0:
                return onChangeData((MerchantBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(MerchantBean Data, int fieldId) {
        // fieldId 0 signals that the whole bean changed, so it marks the same bit as replacing it.
        // Each named property sets only its own bit, and unknown ids return false so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 60) {
            // status
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 37) {
            // name
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 42) {
            // own
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 47) {
            // phone
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 5) {
            // address
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 31) {
            // idcard_z
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 30) {
            // idcard_f
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 57) {
            // shopcard
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive while views are
        // being updated set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts as null, 0 or false. With no bean, every string stays null
        // with length 0 and status reads as 0, so the apply button ends disabled and the inputs
        // read-only.
        java.lang.String dataIdcard_z = null;
        java.lang.String dataIdcard_f = null;
        java.lang.String dataOwn = null;
        java.lang.String dataName = null;
        java.lang.String dataPhone = null;
        java.lang.String dataShopcard = null;
        java.lang.String dataAddress = null;
        int dataStatus = 0;
        boolean statusInt2 = false;
        boolean statusInt0 = false;
        boolean statusInt1 = false;
        boolean statusInt0StatusInt1 = false;
        boolean fieldsEnabled = false;
        int statusInt2VisibleGone = 0;
        int statusInt0VisibleGone = 0;
        int statusInt0StatusInt1GoneVisible = 0;
        int dataAddressLength = 0;
        int dataPhoneLength = 0;
        int dataOwnLength = 0;
        int dataNameLength = 0;
        int dataIdcard_zLength = 0;
        int dataIdcard_fLength = 0;
        int dataShopcardLength = 0;
        boolean dataAddressEmpty = false;
        boolean dataPhoneEmpty = false;
        boolean dataOwnEmpty = false;
        boolean dataNameEmpty = false;
        boolean dataIdcard_zEmpty = false;
        boolean dataIdcard_fEmpty = false;
        boolean dataShopcardEmpty = false;
        boolean dataAddressEmptyDataPhoneEmpty = false;
        boolean dataAddressToOwnEmpty = false;
        boolean dataAddressToNameEmpty = false;
        boolean dataAddressToIdcard_zEmpty = false;
        boolean dataAddressToIdcard_fEmpty = false;
        boolean anyItemEmpty = false;
        boolean applyEnabled = false;
        android.view.View.OnClickListener eventSelectIdCardAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventDoApplyAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventSelectLicenseAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventSelectIdCardBackAndroidViewViewOnClickListener = null;
        MerchantBean data = mData;
        MerchantApplyFragment event = mEvent;

        // 0x7fd is every bit except the fragment's, so this block runs for any bean-related
        // change.
        if ((dirtyFlags & 0x7fdL) != 0) {
            // Each property is read when the bean was replaced, that property changed, or a full
            // rebind was requested. For example, an idcard_z change sets 0x80, which 0x481
            // matches.
            if ((dirtyFlags & 0x481L) != 0) {
                if (data != null) {
                    // read data.idcard_z
                    dataIdcard_z = data.getIdcard_z();
                }
            }
            if ((dirtyFlags & 0x411L) != 0) {
                if (data != null) {
                    // read data.own
                    dataOwn = data.getOwn();
                }
            }
            if ((dirtyFlags & 0x501L) != 0) {
                if (data != null) {
                    // read data.idcard_f
                    dataIdcard_f = data.getIdcard_f();
                }
            }
            if ((dirtyFlags & 0x409L) != 0) {
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
            }
            if ((dirtyFlags & 0x421L) != 0) {
                if (data != null) {
                    // read data.phone
                    dataPhone = data.getPhone();
                }
            }
            if ((dirtyFlags & 0x601L) != 0) {
                if (data != null) {
                    // read data.shopcard
                    dataShopcard = data.getShopcard();
                }
            }
            // Status is read only for bean, status or full-rebind changes. A null bean leaves it
            // at 0, which counts as status 0 below.
            if ((dirtyFlags & 0x405L) != 0) {
                if (data != null) {
                    // read data.status
                    dataStatus = data.getStatus();
                }

                // read data.status == 2
                statusInt2 = (dataStatus) == (2);
                // read data.status == 0
                statusInt0 = (dataStatus) == (0);
                if ((dirtyFlags & 0x405L) != 0) {
                    if (statusInt2) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                // Taking the status != 0 side sets 0x2000, which alone lets status == 1 be
                // evaluated further down, the same way || skips its right side when the left is
                // true.
                if ((dirtyFlags & 0x405L) != 0) {
                    if (statusInt0) {
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x2000L;
                    }
                }
                // read data.status == 2 ? View.VISIBLE : View.GONE
                statusInt2VisibleGone = ((statusInt2) ? (View.VISIBLE) : (View.GONE));
                // read data.status == 0 ? View.VISIBLE : View.GONE
                statusInt0VisibleGone = ((statusInt0) ? (View.VISIBLE) : (View.GONE));
            }
            // Address is the first link in the chain that decides if any form item is empty. 0x7f9
            // covers every property except status, since status plays no part in that check.
            if ((dirtyFlags & 0x7f9L) != 0) {
                if (data != null) {
                    // read data.address
                    dataAddress = data.getAddress();
                }

                if (dataAddress != null) {
                    // read data.address.length()
                    dataAddressLength = dataAddress.length();
                }

                // read data.address.length() == 0
                dataAddressEmpty = (dataAddressLength) == (0);
                // Only a non-empty address sets 0x8000000, which is the single condition under
                // which phone is checked next.
                if ((dirtyFlags & 0x7f9L) != 0) {
                    if (dataAddressEmpty) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            }
        }
        // Runs for a fragment change or full rebind. With a null fragment all four locals stay
        // null, so the views below get their click listeners cleared.
        if ((dirtyFlags & 0x402L) != 0) {
            if (event != null) {
                // read event::selectIdCard
                eventSelectIdCardAndroidViewViewOnClickListener = (((mEventSelectIdCardAndroidViewViewOnClickListener == null) ? (mEventSelectIdCardAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventSelectIdCardAndroidViewViewOnClickListener).setValue(event));
                // read event::doApply
                eventDoApplyAndroidViewViewOnClickListener = (((mEventDoApplyAndroidViewViewOnClickListener == null) ? (mEventDoApplyAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventDoApplyAndroidViewViewOnClickListener).setValue(event));
                // read event::selectLicense
                eventSelectLicenseAndroidViewViewOnClickListener = (((mEventSelectLicenseAndroidViewViewOnClickListener == null) ? (mEventSelectLicenseAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mEventSelectLicenseAndroidViewViewOnClickListener).setValue(event));
                // read event::selectIdCardBack
                eventSelectIdCardBackAndroidViewViewOnClickListener = (((mEventSelectIdCardBackAndroidViewViewOnClickListener == null) ? (mEventSelectIdCardBackAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mEventSelectIdCardBackAndroidViewViewOnClickListener).setValue(event));
            }
        }
        // Phone is read here again because this block is reached only when address was non-empty.
        // For example, address "a" and phone "" give length 0, so phoneEmpty is true.
        if ((dirtyFlags & 0x8000000L) != 0) {
            if (data != null) {
                // read data.phone
                dataPhone = data.getPhone();
            }

            if (dataPhone != null) {
                // read data.phone.length()
                dataPhoneLength = dataPhone.length();
            }
            dataPhoneEmpty = (dataPhoneLength) == (0);
        }
        // Evaluated only when status is not 0, so status 3 gives statusInt1 false and status 1
        // gives true.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read data.status == 1
            statusInt1 = (dataStatus) == (1);
        }
        // Tracing the values: status 0 or 1 make this true, which disables the fields and hides
        // the apply button, while status 2 or 3 leave the fields enabled and the button visible.
        if ((dirtyFlags & 0x405L) != 0) {
            // read data.status == 0 || data.status == 1
            statusInt0StatusInt1 = (statusInt0) || (statusInt1);
            if ((dirtyFlags & 0x405L) != 0) {
                if (statusInt0StatusInt1) {
                    dirtyFlags |= 0x40000000L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x800L;
                }
            }
            // read data.status == 0 || data.status == 1 ? false : true
            fieldsEnabled = ((statusInt0StatusInt1) ? (false) : (true));
            // read data.status == 0 || data.status == 1 ? View.GONE : View.VISIBLE
            statusInt0StatusInt1GoneVisible = (statusInt0StatusInt1) ? (View.GONE) : (View.VISIBLE);
        }
        // From here on the chain runs address, phone, own, name, idcard_z, idcard_f and shopcard.
        // Each step's not-empty bit is the only gate for reading the next field, so after the
        // first empty field the later ones are neither read nor measured.
        if ((dirtyFlags & 0x7f9L) != 0) {
            // read data.address.length() == 0 || data.phone.length() == 0
            dataAddressEmptyDataPhoneEmpty = (dataAddressEmpty) || (dataPhoneEmpty);
            if ((dirtyFlags & 0x7f9L) != 0) {
                if (dataAddressEmptyDataPhoneEmpty) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        // 0x20000 means address and phone were both non-empty, so own is read only then.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (data != null) {
                // read data.own
                dataOwn = data.getOwn();
            }

            if (dataOwn != null) {
                // read data.own.length()
                dataOwnLength = dataOwn.length();
            }
            dataOwnEmpty = (dataOwnLength) == (0);
        }
        if ((dirtyFlags & 0x7f9L) != 0) {
            // read data.address.length() == 0 || data.phone.length() == 0 || data.own.length() == 0
            dataAddressToOwnEmpty = (dataAddressEmptyDataPhoneEmpty) || (dataOwnEmpty);
            if ((dirtyFlags & 0x7f9L) != 0) {
                if (dataAddressToOwnEmpty) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        // 0x8000 means address, phone and own were all non-empty before name is measured.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (data != null) {
                // read data.name
                dataName = data.getName();
            }

            if (dataName != null) {
                // read data.name.length()
                dataNameLength = dataName.length();
            }
            dataNameEmpty = (dataNameLength) == (0);
        }
        if ((dirtyFlags & 0x7f9L) != 0) {
            // read ... || data.name.length() == 0
            dataAddressToNameEmpty = (dataAddressToOwnEmpty) || (dataNameEmpty);
            if ((dirtyFlags & 0x7f9L) != 0) {
                if (dataAddressToNameEmpty) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        }
        // 0x2000000 means the four text fields were all non-empty, so the first image value is
        // examined next.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (data != null) {
                // read data.idcard_z
                dataIdcard_z = data.getIdcard_z();
            }

            if (dataIdcard_z != null) {
                // read data.idcard_z.length()
                dataIdcard_zLength = dataIdcard_z.length();
            }
            dataIdcard_zEmpty = (dataIdcard_zLength) == (0);
        }
        if ((dirtyFlags & 0x7f9L) != 0) {
            // read ... || data.idcard_z.length() == 0
            dataAddressToIdcard_zEmpty = (dataAddressToNameEmpty) || (dataIdcard_zEmpty);
            if ((dirtyFlags & 0x7f9L) != 0) {
                if (dataAddressToIdcard_zEmpty) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        }
        // Reached only when idcard_z was also non-empty.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (data != null) {
                // read data.idcard_f
                dataIdcard_f = data.getIdcard_f();
            }

            if (dataIdcard_f != null) {
                // read data.idcard_f.length()
                dataIdcard_fLength = dataIdcard_f.length();
            }
            dataIdcard_fEmpty = (dataIdcard_fLength) == (0);
        }
        if ((dirtyFlags & 0x7f9L) != 0) {
            // read ... || data.idcard_f.length() == 0
            dataAddressToIdcard_fEmpty = (dataAddressToIdcard_zEmpty) || (dataIdcard_fEmpty);
            if ((dirtyFlags & 0x7f9L) != 0) {
                if (dataAddressToIdcard_fEmpty) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        }
        // Shopcard is the last link, reached only when all six earlier values were non-empty.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (data != null) {
                // read data.shopcard
                dataShopcard = data.getShopcard();
            }

            if (dataShopcard != null) {
                // read data.shopcard.length()
                dataShopcardLength = dataShopcard.length();
            }
            dataShopcardEmpty = (dataShopcardLength) == (0);
        }
        // Worked through: with address "a", phone "" the chain stops at phone, anyItemEmpty
        // becomes true and the apply button is disabled. All seven values non-empty leave it false
        // and the button enabled.
        if ((dirtyFlags & 0x7f9L) != 0) {
            // read ... || data.shopcard.length() == 0
            anyItemEmpty = (dataAddressToIdcard_fEmpty) || (dataShopcardEmpty);
            if ((dirtyFlags & 0x7f9L) != 0) {
                if (anyItemEmpty) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }

            // the apply button is enabled only when every item is filled in
            applyEnabled = ((anyItemEmpty) ? (false) : (true));
        }
        // Status drives the visibility of the text view, the layout and the button, plus whether
        // the four inputs and three images accept interaction.
        if ((dirtyFlags & 0x405L) != 0) {
            this.mboundView1.setVisibility(statusInt2VisibleGone);
            this.mboundView10.setVisibility(statusInt0StatusInt1GoneVisible);
            this.mboundView2.setVisibility(statusInt0VisibleGone);
            this.mboundView3.setEnabled(fieldsEnabled);
            this.mboundView4.setEnabled(fieldsEnabled);
            this.mboundView5.setEnabled(fieldsEnabled);
            this.mboundView6.setEnabled(fieldsEnabled);
            this.mboundView7.setEnabled(fieldsEnabled);
            this.mboundView8.setEnabled(fieldsEnabled);
            this.mboundView9.setEnabled(fieldsEnabled);
        }
        // Button enablement is updated on any change to the seven form values, independently of
        // its status-driven visibility.
        if ((dirtyFlags & 0x7f9L) != 0) {
            this.mboundView10.setEnabled(applyEnabled);
        }
        // Button clicks go to doApply, and the three images go to the two id card pickers and the
        // license picker.
        if ((dirtyFlags & 0x402L) != 0) {
            this.mboundView10.setOnClickListener(eventDoApplyAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(eventSelectIdCardAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(eventSelectIdCardBackAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(eventSelectLicenseAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            // The library's setText leaves the view alone when the text already matches, so a
            // change written back by the inverse listener does not reset what the user is typing.
            TextViewBindingAdapter.setText(this.mboundView3, dataName);
        }
        // Watchers are attached only on a full rebind, so each input gets its inverse listener
        // once rather than on every property change.
        if ((dirtyFlags & 0x400L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, dataOwn);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, dataPhone);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, dataAddress);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            // Passes the idcard_z value with the camera drawable for both drawable arguments and
            // false as the last argument. The same call pattern follows for idcard_f and shopcard.
            BindingUtils.loadImage(this.mboundView7, dataIdcard_z, getDrawableFromResource(this.mboundView7, R.drawable.icon_merchant_camera), getDrawableFromResource(this.mboundView7, R.drawable.icon_merchant_camera), false);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            BindingUtils.loadImage(this.mboundView8, dataIdcard_f, getDrawableFromResource(this.mboundView8, R.drawable.icon_merchant_camera), getDrawableFromResource(this.mboundView8, R.drawable.icon_merchant_camera), false);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            BindingUtils.loadImage(this.mboundView9, dataShopcard, getDrawableFromResource(this.mboundView9, R.drawable.icon_merchant_camera), getDrawableFromResource(this.mboundView9, R.drawable.icon_merchant_camera), false);
        }
    }

    public static FragmentMerchantapplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMerchantapplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding it builds for the root view,
        // which is cast to this type.
        return (FragmentMerchantapplyBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_merchantapply, root,
                attachToRoot, bindingComponent);
    }

    public static FragmentMerchantapplyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMerchantapplyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the root tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.fragment_merchantapply, null, false), bindingComponent);
    }

    public static FragmentMerchantapplyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMerchantapplyBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. A view inflated from any other layout
        // throws here instead of being cast to the wrong views.
        if (!"layout/fragment_merchantapply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMerchantapplyBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that receives the click. It is replaced on every rebind that touches the
         * fragment bit.
         */
        private MerchantApplyFragment value;
        /**
         * Returning null for a null fragment makes executeBindings attach no listener instead of
         * one that would call into nothing.
         */
        public OnClickListenerImpl setValue(MerchantApplyFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Forwards the clicked view to selectIdCard. The fragment is non-null whenever this
         * listener was attached by executeBindings.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectIdCard(arg0); 
        }
    }
    /**
     * Click listener for the apply button that forwards to doApply.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MerchantApplyFragment value;
        public OnClickListenerImpl1 setValue(MerchantApplyFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.doApply(arg0); 
        }
    }
    /**
     * Click listener for mboundView9 that forwards to selectLicense.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private MerchantApplyFragment value;
        public OnClickListenerImpl2 setValue(MerchantApplyFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectLicense(arg0); 
        }
    }
    /**
     * Click listener for mboundView8 that forwards to selectIdCardBack.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private MerchantApplyFragment value;
        public OnClickListenerImpl3 setValue(MerchantApplyFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectIdCardBack(arg0); 
        }
    }
}
