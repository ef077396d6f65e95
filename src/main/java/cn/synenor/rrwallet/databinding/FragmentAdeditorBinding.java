/*
 * Binds the advertisement editor layout (a root linear layout, name and link text fields, a photo
 * image and a push button) to an ADViewModel and an ADEditorFragment. Setting either variable, or
 * the view model reporting a property change, sets bits in the shared mDirtyFlags mask and
 * requests a rebind. executeBindings then takes and clears that mask under the object's lock and
 * updates only the views whose bits are set. Edits flow back through the two inverse listeners,
 * which copy each text field into the view model. The button's label depends on whether the view
 * model has an id, and the button is enabled only when name, link and photo are all non-empty.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADEditorFragment;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADViewModel;
import cn.synenor.rrwallet.util.BindingUtils;

public class FragmentAdeditorBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Runs when the name field's text changes, once the watcher is attached in executeBindings; it
     * reads the current text and passes it to setName on the bound view model, and does nothing
     * while no view model is set.
     */
    private InverseBindingListener mNameEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mNameEdit);
            ADViewModel data = mData;
            boolean dataNotNull = false;
            if (data != null) {
                dataNotNull = true;
            }
            if (dataNotNull) {

                data.setName(callbackArg_0);
            }
        }
    };
    /**
     * Runs when the link field's text changes and copies the text into the view model through
     * setLink; with no view model bound the edit is not stored anywhere.
     */
    private InverseBindingListener mLinkEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mLinkEdit);
            ADViewModel data = mData;
            boolean dataNotNull = false;
            if (data != null) {
                dataNotNull = true;
            }
            if (dataNotNull) {

                data.setLink(callbackArg_0);
            }
        }
    };
    // views
    private final LinearLayout mRootLayout;
    private final EditText mNameEdit;
    private final EditText mLinkEdit;
    private final ImageView mPhotoImage;
    private final Button mPushButton;
    // variables
    private ADViewModel mData;
    private ADEditorFragment mEvent;
    /**
     * Cached between passes so each rebind reuses one listener object; setValue points it at the
     * current fragment.
     */
    private OnClickListenerImpl mEventPushADAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEventSelectPhotoAndroidViewViewOnClickListener;

    // General variables
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to the superclass is the number of observable fields tracked, which here is
     * only the view model under local id 0. The five views are located from the root, their lookup
     * tags are cleared, and invalidateAll schedules the first complete pass.
     */
    public FragmentAdeditorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mNameEdit = (EditText) bindings[1];
        this.mNameEdit.setTag(null);
        this.mLinkEdit = (EditText) bindings[2];
        this.mLinkEdit.setTag(null);
        this.mPhotoImage = (ImageView) bindings[3];
        this.mPhotoImage.setTag(null);
        this.mPushButton = (Button) bindings[4];
        this.mPushButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-pass bit, and every mask tested in executeBindings (0x61, 0x51,
            // 0x5d, 0x49, 0x42, 0x45, 0x40) contains it. Assigning it alone, rather than OR-ing,
            // therefore still refreshes every view and also attaches the text watchers.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes binding variable ids to typed setters: 23 goes to setData and 27 to setEvent. Any
     * other id returns false so the caller knows this layout has no such variable, and a value of
     * the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 23 : // data
                setData((cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADViewModel) variable);
                break;
            case 27 : // event
                setEvent((cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADEditorFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * updateRegistration(0, ...) moves the change observer from the previous view model to this
     * one, so its later notifications arrive in onFieldChange under local id 0. Bit 0x1 then
     * dirties every expression that reads data.
     */
    public void setData(@Nullable cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADViewModel Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Nullable
    public cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADViewModel getData() {
        return mData;
    }

    /**
     * The fragment is not observed for changes. Bit 0x2 only re-runs the click-listener wiring
     * guarded by mask 0x42.
     */
    public void setEvent(@Nullable cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADEditorFragment Event) {
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Nullable
    public cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADEditorFragment getEvent() {
        return mEvent;
    }

    /**
     * Only local field 0, the view model registered in setData, is observed; anything else returns
     * false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps view model property ids to dirty bits: 0 (whole object) to 0x1, 37 (name) to 0x4, 29
     * (id) to 0x20, 34 (link) to 0x8 and 4 (adPhoto) to 0x10. Returning true lets the base class
     * schedule the rebind, while unknown ids return false and are ignored.
     */
    private boolean onChangeData(cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADViewModel Data, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // name
        else if (fieldId == 37) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // id
        else if (fieldId == 29) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // link
        else if (fieldId == 34) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // adPhoto
        else if (fieldId == 4) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed inside the lock, so a change that lands during the pass sets
     * fresh bits and causes another pass instead of being lost. Values are computed first and the
     * views are written afterwards. The bits from 0x80 upward are set only on the local copy to
     * record which branch each condition took.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataLinkGetJavaLangObjectNull = null;
        java.lang.String dataGetIdGetJavaLangObjectNull = null;
        boolean dataIdNull = false;
        java.lang.String dataNameGetJavaLangObjectNull = null;
        boolean dataNameLength0 = false;
        java.lang.String dataAdPhotoGetJavaLangObjectNull = null;
        java.lang.String pushButtonAndroidStringMerchantAdPushPushButtonAndroidStringMerchantAdUpdate = null;
        boolean dataLinkLength0 = false;
        boolean dataNameLength0DataLinkLength0 = false;
        boolean dataAdPhotoLength0 = false;
        boolean dataNameLength0DataLinkLength0DataAdPhotoLength0 = false;
        boolean dataNameLength0DataLinkLength0DataAdPhotoLength0Boolean0Boolean1 = false;
        int dataNameLength = 0;
        int dataLinkLength = 0;
        int dataAdPhotoLength = 0;
        cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADViewModel data = mData;
        cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADEditorFragment event = mEvent;
        boolean pushButtonAndroidEnabled = false;
        android.view.View.OnClickListener eventPushADAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventSelectPhotoAndroidViewViewOnClickListener = null;

        // 0x61 covers the full pass, data and data.id. A null id labels the button with
        // merchant_ad_push and any other id with merchant_ad_update.
        if ((dirtyFlags & 0x61L) != 0) {



                if (data != null) {
                    // read data.id
                    dataGetIdGetJavaLangObjectNull = data.getId();
                }


                // read data.id == null
                dataIdNull = (dataGetIdGetJavaLangObjectNull) == (null);
            if((dirtyFlags & 0x61L) != 0) {
                if(dataIdNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read data.id == null ? @string/merchant_ad_push : @string/merchant_ad_update
                pushButtonAndroidStringMerchantAdPushPushButtonAndroidStringMerchantAdUpdate = ((dataIdNull) ? (mPushButton.getResources().getString(R.string.merchant_ad_push)) : (mPushButton.getResources().getString(R.string.merchant_ad_update)));
        }
        // 0x51 (full pass, data, adPhoto) decides when the photo address is read for the image
        // view.
        if ((dirtyFlags & 0x51L) != 0) {



                if (data != null) {
                    // read data.adPhoto
                    dataAdPhotoGetJavaLangObjectNull = data.getAdPhoto();
                }
        }
        // 0x5d covers the full pass, data, name, link and adPhoto, because the enabled state
        // depends on all three strings, so the name is re-read even if only the link changed. A
        // null name counts as length 0. Bit 0x200 is set only for a non-empty name, and it gates
        // the link check below.
        if ((dirtyFlags & 0x5dL) != 0) {



                if (data != null) {
                    // read data.name
                    dataNameGetJavaLangObjectNull = data.getName();
                }


                // read data.name.length == 0
                if (dataNameGetJavaLangObjectNull != null) {
                    dataNameLength = dataNameGetJavaLangObjectNull.length();
                }
                dataNameLength0 = (dataNameLength) == (0);
            if((dirtyFlags & 0x5dL) != 0) {
                if(dataNameLength0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // 0x49 (full pass, data, link) decides when the link text is read for its field.
        if ((dirtyFlags & 0x49L) != 0) {



                if (data != null) {
                    // read data.link
                    dataLinkGetJavaLangObjectNull = data.getLink();
                }
        }
        // 0x42 covers the full pass or a new fragment. With a null fragment both listeners stay
        // null, and the views below receive null listeners.
        if ((dirtyFlags & 0x42L) != 0) {

                if (event != null) {
                    // read event::pushAD
                    eventPushADAndroidViewViewOnClickListener = (((mEventPushADAndroidViewViewOnClickListener == null) ? (mEventPushADAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventPushADAndroidViewViewOnClickListener).setValue(event));
                    // read event::selectPhoto
                    eventSelectPhotoAndroidViewViewOnClickListener = (((mEventSelectPhotoAndroidViewViewOnClickListener == null) ? (mEventSelectPhotoAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventSelectPhotoAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // This mirrors short-circuit evaluation: the link's length is examined only when the name
        // is non-empty. Otherwise dataLinkLength0 stays false, which is harmless because the OR
        // below is already true.
        if ((dirtyFlags & 0x200L) != 0) {



                if (data != null) {
                    // read data.link
                    dataLinkGetJavaLangObjectNull = data.getLink();
                }


                // read data.link.length == 0
                if (dataLinkGetJavaLangObjectNull != null) {
                    dataLinkLength = dataLinkGetJavaLangObjectNull.length();
                }
                dataLinkLength0 = (dataLinkLength) == (0);
        }
        if ((dirtyFlags & 0x5dL) != 0) {



                // read data.name.length == 0 || data.link.length == 0
                dataNameLength0DataLinkLength0 = (dataNameLength0) || (dataLinkLength0);
            if((dirtyFlags & 0x5dL) != 0) {
                if(dataNameLength0DataLinkLength0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Bit 0x800 means both name and link are non-empty, and only then is the photo length
        // checked. For example, name "A", link "" and a photo set 0x200, find a zero link length
        // and set 0x1000, so the photo is never examined and the button ends up disabled.
        if ((dirtyFlags & 0x800L) != 0) {



                if (data != null) {
                    // read data.adPhoto
                    dataAdPhotoGetJavaLangObjectNull = data.getAdPhoto();
                }


                // read data.adPhoto.length == 0
                if (dataAdPhotoGetJavaLangObjectNull != null) {
                    dataAdPhotoLength = dataAdPhotoGetJavaLangObjectNull.length();
                }
                dataAdPhotoLength0 = (dataAdPhotoLength) == (0);
        }
        // The button is enabled exactly when none of the three strings is empty or null.
        if ((dirtyFlags & 0x5dL) != 0) {



                // read data.name.length == 0 || data.link.length == 0 || data.adPhoto.length == 0
                dataNameLength0DataLinkLength0DataAdPhotoLength0 = (dataNameLength0DataLinkLength0) || (dataAdPhotoLength0);
            if((dirtyFlags & 0x5dL) != 0) {
                if(dataNameLength0DataLinkLength0DataAdPhotoLength0) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read data.name.length == 0 || data.link.length == 0 || data.adPhoto.length == 0 ? false : true
                dataNameLength0DataLinkLength0DataAdPhotoLength0Boolean0Boolean1 = ((dataNameLength0DataLinkLength0DataAdPhotoLength0) ? (false) : (true));


                pushButtonAndroidEnabled = dataNameLength0DataLinkLength0DataAdPhotoLength0Boolean0Boolean1;
        }
        // 0x45 (full pass, data, name) guards writing the name into its field.
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mNameEdit, dataNameGetJavaLangObjectNull);
        }
        // The watchers are attached only on a full pass, because the listener objects are final
        // for the binding's lifetime and need setting only once.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mNameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mNameEditTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mLinkEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mLinkEditTextAttrChanged);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mLinkEdit, dataLinkGetJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.mPhotoImage.setOnClickListener(eventSelectPhotoAndroidViewViewOnClickListener);
            this.mPushButton.setOnClickListener(eventPushADAndroidViewViewOnClickListener);
        }
        // The same camera icon drawable is passed for both drawable arguments of loadImage.
        if ((dirtyFlags & 0x51L) != 0) {

            BindingUtils.loadImage(this.mPhotoImage, dataAdPhotoGetJavaLangObjectNull, getDrawableFromResource(this.mPhotoImage, R.drawable.icon_merchant_camera), getDrawableFromResource(this.mPhotoImage, R.drawable.icon_merchant_camera), false);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mPushButton, pushButtonAndroidStringMerchantAdPushPushButtonAndroidStringMerchantAdUpdate);
        }
        if ((dirtyFlags & 0x5dL) != 0) {

            this.mPushButton.setEnabled(pushButtonAndroidEnabled);
        }
    }
    /**
     * Uses the default binding component for the parent-attached inflate.
     */
    @NonNull
    public static FragmentAdeditorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAdeditorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAdeditorBinding)DataBindingUtil.<FragmentAdeditorBinding>inflate(inflater, R.layout.fragment_adeditor, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAdeditorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then validates and binds the resulting view.
     */
    @NonNull
    public static FragmentAdeditorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_adeditor, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentAdeditorBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root view must carry the tag "layout/fragment_adeditor_0". A view inflated from another
     * layout fails the check and throws a RuntimeException.
     */
    @NonNull
    public static FragmentAdeditorBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_adeditor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAdeditorBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): event
        flag 2 (0x4L): data.name
        flag 3 (0x8L): data.link
        flag 4 (0x10L): data.adPhoto
        flag 5 (0x20L): data.id
        flag 6 (0x40L): null
        flag 7 (0x80L): data.id == null ? @string/merchant_ad_push : @string/merchant_ad_update
        flag 8 (0x100L): data.id == null ? @string/merchant_ad_push : @string/merchant_ad_update
        flag 9 (0x200L): data.name.length == 0
        flag 10 (0x400L): data.name.length == 0
        flag 11 (0x800L): data.name.length == 0 || data.link.length == 0
        flag 12 (0x1000L): data.name.length == 0 || data.link.length == 0
        flag 13 (0x2000L): data.name.length == 0 || data.link.length == 0 || data.adPhoto.length == 0
        flag 14 (0x4000L): data.name.length == 0 || data.link.length == 0 || data.adPhoto.length == 0
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that receives push clicks; it is replaced on each rebind through setValue.
         */
        private ADEditorFragment value;
        /**
         * Returning null for a null fragment makes the caller install no listener instead of one
         * whose target is null.
         */
        public OnClickListenerImpl setValue(ADEditorFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to pushAD; it is reachable only after setValue stored a
         * non-null fragment.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.pushAD(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, except that clicks on the photo image go to
     * selectPhoto.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ADEditorFragment value;
        public OnClickListenerImpl1 setValue(ADEditorFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectPhoto(arg0); 
        }
    }
}
