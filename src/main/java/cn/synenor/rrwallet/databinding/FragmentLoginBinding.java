/*
 * Binds the login screen's views to a LoginViewModel and a LoginFragment. Setting the view model
 * or the event fragment, or a change the view model reports, sets bits in mDirtyFlags and requests
 * a rebind. executeBindings then reads and clears those bits and refreshes only the view
 * properties whose bits are set. Text typed into the phone and password fields flows back into the
 * view model through two inverse listeners. The sign-in button is enabled only while both values
 * are non-empty, and clicks on seven views are forwarded to fragment methods through small
 * reusable listener objects.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.login.LoginFragment;
import cn.synenor.rrwallet.modules.login.LoginViewModel;

public class FragmentLoginBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for that argument.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; mapBindings puts them at indices 10 and 11
     * of its array, after the bound views at 0 to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.login_form, 10);
        sViewsWithIds.put(R.id.weburl, 11);
    }
    // views
    public final EditText edtPwd;
    public final Button emailSignInButton;
    public final ImageView ibtnQqLogin;
    public final ImageView ibtnWechatLogin;
    public final ImageView imgWatchPwd;
    public final ScrollView loginForm;
    private final RelativeLayout rootLayout;
    public final EditText phone;
    public final TextView txtProtocol;
    public final TextView txtRegister;
    public final TextView txtReset;
    public final TextView weburl;
    // variables
    private LoginFragment mView;
    private LoginViewModel mViewmodel;
    /**
     * Fragment whose methods the click listeners call; executeBindings reads it only when bit 0x4
     * or the full-refresh bit 0x20 is set.
     */
    private LoginFragment mEvent;
    // listeners
    private OnClickListenerImpl resetListener;
    private OnClickListenerImpl1 registerListener;
    private OnClickListenerImpl2 loginListener;
    private OnClickListenerImpl3 jumpProtocolListener;
    private OnClickListenerImpl4 qqLoginListener;
    private OnClickListenerImpl5 watchPwdListener;
    private OnClickListenerImpl6 wechatLoginListener;
    /**
     * Runs from the text watcher installed on edtPwd each time its text changes, pushing the typed
     * text into the view model; nothing is written while no view model is set.
     */
    private InverseBindingListener edtPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.getAccountPwd()
            //         is viewmodel.setAccountPwd((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtPwd);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            LoginViewModel viewmodel = mViewmodel;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                viewmodel.setAccountPwd(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same as the password listener, but for the phone field and setAccountNum.
     */
    private InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.getAccountNum()
            //         is viewmodel.setAccountNum((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            LoginViewModel viewmodel = mViewmodel;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                viewmodel.setAccountNum(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Expects the inflated root of the fragment_login layout; mapBindings walks it and returns 12
     * views, indexed as the layout assigns them.
     */
    public FragmentLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, which this class uses for the view model as
        // local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.edtPwd = (EditText) bindings[2];
        // Bound views have their tags cleared once they are mapped; loginForm and weburl are found
        // by id and are left untouched.
        this.edtPwd.setTag(null);
        this.emailSignInButton = (Button) bindings[4];
        this.emailSignInButton.setTag(null);
        this.ibtnQqLogin = (ImageView) bindings[9];
        this.ibtnQqLogin.setTag(null);
        this.ibtnWechatLogin = (ImageView) bindings[8];
        this.ibtnWechatLogin.setTag(null);
        this.imgWatchPwd = (ImageView) bindings[3];
        this.imgWatchPwd.setTag(null);
        this.loginForm = (ScrollView) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phone = (EditText) bindings[1];
        this.phone.setTag(null);
        this.txtProtocol = (TextView) bindings[7];
        this.txtProtocol.setTag(null);
        this.txtRegister = (TextView) bindings[5];
        this.txtRegister.setTag(null);
        this.txtReset = (TextView) bindings[6];
        this.txtReset.setTag(null);
        this.weburl = (TextView) bindings[11];
        setRootTag(root);
        // Marks everything dirty, so the first pass fills both fields, sets the button state and
        // installs the watchers and any click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 stands for a full refresh: each mask executeBindings tests on the
                // incoming flags (0x39, 0x29, 0x31, 0x24, 0x20) contains it, so assigning it alone
                // is enough to rerun every step.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ids are matched by value. An id not listed returns false so the caller knows
        // this binding does not hold it, and an object of the wrong type for a matched id throws
        // ClassCastException.
        if (70 == variableId) {
            setView((LoginFragment) variable);
        }
        else if (71 == variableId) {
            setViewmodel((LoginViewModel) variable);
        }
        else if (27 == variableId) {
            setEvent((LoginFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(LoginFragment view) {
        mView = view;
    }
    public LoginFragment getView() {
        return mView;
    }

    public void setViewmodel(LoginViewModel viewmodel) {
        // Points observed slot 0 at the new view model so that its change notifications reach
        // onFieldChange; this happens before the field is assigned.
        updateRegistration(0, viewmodel);
        this.mViewmodel = viewmodel;
        synchronized(this) {
            // Bit 0x1 makes the next pass rewrite both text fields and recompute the button state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public LoginViewModel getViewmodel() {
        return mViewmodel;
    }

    public void setEvent(LoginFragment event) {
        mEvent = event;
        synchronized(this) {
            // Bit 0x4 re-attaches only the click listeners; the text and enabled state are not
            // recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public LoginFragment getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object: the view model registered in setViewmodel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(LoginViewModel Viewmodel, int fieldId) {
        // fieldId 0 is treated like a new view model. fieldIds 1 and 2 set 0x8 and 0x10, which the
        // masks tie to the phone text and the password text respectively, and both also feed the
        // button state through 0x39. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener eventResetListener = null;
        android.view.View.OnClickListener eventRegisterListener = null;
        boolean emailSignInButtonEnabled = false;
        android.view.View.OnClickListener eventLoginListener = null;
        LoginViewModel viewmodel = mViewmodel;
        int viewmodelAccountPwdLength = 0;
        java.lang.String viewmodelAccountNum = null;
        android.view.View.OnClickListener eventJumpProtocolListener = null;
        android.view.View.OnClickListener eventQqLoginListener = null;
        LoginFragment event = mEvent;
        boolean viewmodelAccountPwdLengthInt0 = false;
        java.lang.String viewmodelAccountPwd = null;
        boolean viewmodelAccountNumLengthInt0 = false;
        android.view.View.OnClickListener eventWatchpwdListener = null;
        int viewmodelAccountNumLength = 0;
        android.view.View.OnClickListener eventWechatLoginListener = null;

        // Whenever the view model, either field or everything is dirty, the password is reread;
        // the phone text is reread only if a phone-related bit (0x1, 0x8, 0x20) is set.
        if ((dirtyFlags & 0x39L) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getAccountNum()
                        viewmodelAccountNum = viewmodel.getAccountNum();
                    }
            }
            if (viewmodel != null) {
                // read viewmodel.getAccountPwd()
                viewmodelAccountPwd = viewmodel.getAccountPwd();
            }

            // A null password leaves the length at 0, so it counts as empty.
            if (viewmodelAccountPwd != null) {
                // read viewmodel.accountPwd.length()
                viewmodelAccountPwdLength = viewmodelAccountPwd.length();
            }

            // read viewmodel.accountPwd.length() == 0
            viewmodelAccountPwdLengthInt0 = (viewmodelAccountPwdLength) == (0);
            // Bits 0x100 and 0x200 exist only inside this pass; 0x100 records a non-empty password
            // and gates the account-number read below.
            if ((dirtyFlags & 0x39L) != 0) {
                if (viewmodelAccountPwdLengthInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Listeners are rebuilt when the fragment or everything has changed. With no fragment the
        // locals stay null, and the views below have their click listeners cleared.
        if ((dirtyFlags & 0x24L) != 0 && event != null) {
                if (resetListener == null) {
                    resetListener = new OnClickListenerImpl();
            }
            // setValue returns the same cached instance, now pointing at event.
            eventResetListener = resetListener.setValue(event) ;
                if (registerListener == null) {
                    registerListener = new OnClickListenerImpl1();
            }
            eventRegisterListener = registerListener.setValue(event) ;
                if (loginListener == null) {
                    loginListener = new OnClickListenerImpl2();
            }
            eventLoginListener = loginListener.setValue(event) ;
                if (jumpProtocolListener == null) {
                    jumpProtocolListener = new OnClickListenerImpl3();
            }
            eventJumpProtocolListener = jumpProtocolListener.setValue(event) ;
                if (qqLoginListener == null) {
                    qqLoginListener = new OnClickListenerImpl4();
            }
            eventQqLoginListener = qqLoginListener.setValue(event) ;
                if (watchPwdListener == null) {
                    watchPwdListener = new OnClickListenerImpl5();
            }
            eventWatchpwdListener = watchPwdListener.setValue(event) ;
                if (wechatLoginListener == null) {
                    wechatLoginListener = new OnClickListenerImpl6();
            }
            eventWechatLoginListener = wechatLoginListener.setValue(event) ;
        }
        // the account number is only checked when a password is present
        if ((dirtyFlags & 0x100L) != 0) {

                    // Read again here because the phone branch above may have been skipped, e.g.
                    // when only 0x10 (password) is dirty, and 0x29 & 0x10 is 0.
                    if (viewmodel != null) {
                        // read viewmodel.getAccountNum()
                        viewmodelAccountNum = viewmodel.getAccountNum();
                    }

            if (viewmodelAccountNum != null) {
                // read viewmodel.accountNum.length()
                viewmodelAccountNumLength = viewmodelAccountNum.length();
            }

            // read viewmodel.accountNum.length() == 0
            viewmodelAccountNumLengthInt0 = (viewmodelAccountNumLength) == (0);
        }

        if ((dirtyFlags & 0x39L) != 0) {
                // Worked example: password "abc" with an empty account gives false || true, so the
                // button is disabled. Password "abc" with account "138" gives false || false,
                // which enables it. An empty password disables it without ever reading the
                // account.
                boolean viewmodelAccountNumLengthInt0viewmodelAccountPwdLengthInt0 = ((viewmodelAccountPwdLengthInt0) || (viewmodelAccountNumLengthInt0));
                if ((dirtyFlags & 0x39L) != 0) {
                    if (viewmodelAccountNumLengthInt0viewmodelAccountPwdLengthInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // sign-in is enabled only when both fields are filled
                emailSignInButtonEnabled = !viewmodelAccountNumLengthInt0viewmodelAccountPwdLengthInt0;
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs only under the view model, password or full bits, so a phone-only change does
            // not rewrite edtPwd.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtPwd, viewmodelAccountPwd);
        }
        // Watchers are installed only on a full refresh and then stay attached; they are what
        // trigger the two inverse listeners on user edits.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPwd, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPwdandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // Uses the value computed above. If the view model is null, both lengths stay 0, so
            // the button is disabled.
            this.emailSignInButton.setEnabled(emailSignInButtonEnabled);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // All seven views receive the listeners built in this pass, or null when no fragment
            // is set.
            this.emailSignInButton.setOnClickListener(eventLoginListener);
            this.ibtnQqLogin.setOnClickListener(eventQqLoginListener);
            this.ibtnWechatLogin.setOnClickListener(eventWechatLoginListener);
            this.imgWatchPwd.setOnClickListener(eventWatchpwdListener);
            this.txtProtocol.setOnClickListener(eventJumpProtocolListener);
            this.txtRegister.setOnClickListener(eventRegisterListener);
            this.txtReset.setOnClickListener(eventResetListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Phone text is written last, under the phone bits 0x1, 0x8 and 0x20.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewmodelAccountNum);
        }
    }

    /**
     * Inflates fragment_login into the given parent using the default binding component.
     */
    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil performs the inflation and returns the binding for this layout, which is
        // cast back to this class.
        return (FragmentLoginBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }
    public static FragmentLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then passes the new root through bind for the tag check and
     * construction.
     */
    public static FragmentLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_login, null, false), bindingComponent);
    }
    public static FragmentLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of this layout, putting the tag it found into the
        // exception message.
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Each listener class holds one fragment and forwards onClick to a single fragment method;
         * rebinds replace the held fragment instead of creating a new listener.
         */
        private LoginFragment value;
        public OnClickListenerImpl setValue(LoginFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller hand the result straight to
            // setOnClickListener, which then clears the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Calls reset on the fragment set at the last bind, passing the clicked view.
            this.value.reset(arg0); }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LoginFragment value;
        public OnClickListenerImpl1 setValue(LoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the click to register on the held fragment.
            this.value.register(arg0); }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private LoginFragment value;
        public OnClickListenerImpl2 setValue(LoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the sign-in button click to login on the held fragment.
            this.value.login(arg0); }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private LoginFragment value;
        public OnClickListenerImpl3 setValue(LoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the protocol text click to jumpProtocol.
            this.value.jumpProtocol(arg0); }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private LoginFragment value;
        public OnClickListenerImpl4 setValue(LoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the QQ icon click to qqLogin.
            this.value.qqLogin(arg0); }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private LoginFragment value;
        public OnClickListenerImpl5 setValue(LoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the eye icon click to watchpwd.
            this.value.watchpwd(arg0); }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private LoginFragment value;
        public OnClickListenerImpl6 setValue(LoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards to wechatLogin. The value is not null-checked here, because setValue only
            // hands this object out when the value is non-null.
            this.value.wechatLogin(arg0); }
    }
}
