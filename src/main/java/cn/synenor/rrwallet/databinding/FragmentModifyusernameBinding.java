/*
 * Binds the modify-username layout: an EditText shows a PersonalInfoViewModel's userName, and a
 * Button is enabled only while that name has non-whitespace characters, with clicks going to the
 * fragment's doModify. Setters and model callbacks record what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and updates only the
 * affected views. Text typed into the EditText flows back through edtUsernameInverseListener into
 * setUserName, so the field works in both directions.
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
import android.widget.LinearLayout;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.usercenter.personalinfo.ModifyUserNameFragment;
import cn.synenor.rrwallet.modules.usercenter.personalinfo.PersonalInfoViewModel;

public class FragmentModifyusernameBinding extends ViewDataBinding {

    /**
     * Both are null, so mapBindings finds every bound view by its tag rather than through an id
     * table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final EditText edtUsername;
    private final LinearLayout rootLayout;
    private final Button btnModify;
    // event holder
    private OnClickListenerImpl mEventDoModifyListener;

    // variable values
    private PersonalInfoViewModel mData;
    private ModifyUserNameFragment mEvent;
    /**
     * Runs on every text change in edtUsername once executeBindings attaches it, and copies the
     * current text into the model; if no model is bound yet, the typed text is simply not stored.
     */
    private InverseBindingListener edtUsernameInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.userName
            //         is data.setUserName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edtUsername);
            // is data != null
            boolean dataJavaLangObjectNull = false;
            // data
            cn.synenor.rrwallet.modules.usercenter.personalinfo.PersonalInfoViewModel data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setUserName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // flag 0 (0x1L): data
    // flag 1 (0x2L): event
    // flag 2 (0x4L): data.userName
    // flag 3 (0x8L): null
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to super is the number of observed fields, matching local field id 0 used by
     * setData; the three views come from slots 0 (root), 1 (EditText) and 2 (Button), and
     * invalidateAll makes the first executeBindings apply everything.
     */
    public FragmentModifyusernameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.edtUsername = (EditText) bindings[1];
        this.edtUsername.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnModify = (Button) bindings[2];
        this.btnModify.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone is enough for a full pass: it is inside the 0xd, 0xa and 0x8 masks in
            // executeBindings, so text, enabled state, click listener and text watcher are all
            // set.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or model change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Ids 23 and 27 select the model and the fragment; any other id returns false so the
            // caller knows the variable was not taken.
            case 23:
                setData((PersonalInfoViewModel) variable);
                break;
            case 27:
                setEvent((ModifyUserNameFragment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setData(PersonalInfoViewModel data) {
        // Observes the new model under local field id 0, which onFieldChange routes to
        // onChangeData; bit 0x1 then forces the name and button state to be read again.
        updateRegistration(0, data);
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public PersonalInfoViewModel getData() {
        return mData;
    }

    /**
     * The fragment is not observed, only stored, so bit 0x2 alone reaches the click-listener
     * branch.
     */
    public void setEvent(ModifyUserNameFragment event) {
        this.mEvent = event;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public ModifyUserNameFragment getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((PersonalInfoViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 means the whole model changed (bit 0x1) and 67 means userName changed (bit 0x4);
     * returning true makes the base class schedule a rebind, while other ids are ignored.
     */
    private boolean onChangeData(PersonalInfoViewModel data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
            case 67: {
                synchronized (this) {
                    mDirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataUserName = null;
        android.view.View.OnClickListener eventDoModifyAndroidViewViewOnClickListener = null;
        // data
        cn.synenor.rrwallet.modules.usercenter.personalinfo.PersonalInfoViewModel data = mData;
        // event
        cn.synenor.rrwallet.modules.usercenter.personalinfo.ModifyUserNameFragment event = mEvent;
        // event != null
        boolean eventJavaLangObjectNull = false;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data.userName.trim()
        java.lang.String dataUserNameTrim = null;
        // data.userName.trim().length()
        int dataUserNameTrimLength = 0;
        // data.userName.trim().length() > 0
        boolean dataUserNameTrimLength0 = false;

        // data != null
        dataJavaLangObjectNull = (data) != (null);
        // event != null
        eventJavaLangObjectNull = (event) != (null);
        // Null model or null name leaves the length at 0, so the button is disabled; for example "
        // " trims to length 0 (disabled) while " ab " trims to "ab", length 2 (enabled).
        if ((dirtyFlags & 0xdL) != 0) {

            if (dataJavaLangObjectNull) {
                // read data.userName
                dataUserName = data.getUserName();
            }
            if (dataUserName != null) {
                // read data.userName.trim()
                dataUserNameTrim = dataUserName.trim();
            }
            if (dataUserNameTrim != null) {
                // read data.userName.trim().length()
                dataUserNameTrimLength = dataUserNameTrim.length();
            }
            // read data.userName.trim().length() > 0
            dataUserNameTrimLength0 = (dataUserNameTrimLength) > (0);
            if ((dirtyFlags & 0xdL) != 0) {
                if (dataUserNameTrimLength0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // A null fragment leaves the listener null, which removes click handling from the button.
        if ((dirtyFlags & 0xaL) != 0) {

            if (eventJavaLangObjectNull) {
                // read event::doModify
                eventDoModifyAndroidViewViewOnClickListener = getEventDoModifyListener(event);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // the value echoed back by the inverse listener does not start a loop.
            TextViewBindingAdapter.setText(this.edtUsername, dataUserName);
            this.btnModify.setEnabled(((boolean) (dataUserNameTrimLength0)));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only bit 0x8 reaches this, and only invalidateAll sets it, so the watcher is
            // attached on the first pass and then kept.
            TextViewBindingAdapter.setTextWatcher(this.edtUsername, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtUsernameInverseListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.btnModify.setOnClickListener(eventDoModifyAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ModifyUserNameFragment value;
        /**
         * Returns null for a null fragment so the button gets no listener; otherwise returns this
         * same reused instance.
         */
        public OnClickListenerImpl setValue(ModifyUserNameFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.doModify(arg0);
        }
    }
    /**
     * One listener object is cached and retargeted on each call instead of creating a new one per
     * rebind.
     */
    private OnClickListenerImpl getEventDoModifyListener(ModifyUserNameFragment value) {
        if (mEventDoModifyListener == null) {
            mEventDoModifyListener = new OnClickListenerImpl();
        }
        return mEventDoModifyListener.setValue(value);
    }

    /**
     * The overloads taking a parent go through DataBindingUtil; the ones without a parent inflate
     * a detached view and pass it to bind.
     */
    public static FragmentModifyusernameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentModifyusernameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentModifyusernameBinding)DataBindingUtil.<FragmentModifyusernameBinding>inflate(inflater, R.layout.fragment_modifyusername, root, attachToRoot, bindingComponent);
    }
    public static FragmentModifyusernameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentModifyusernameBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_modifyusername, null, false), bindingComponent);
    }
    public static FragmentModifyusernameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentModifyusernameBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view's tag must be exactly this layout tag; any other view causes a
        // RuntimeException instead of a mis-cast binding.
        if (!"layout/fragment_modifyusername_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentModifyusernameBinding(bindingComponent, view);
    }
}
