/*
 * Binds a phone-authentication form layout to a SecurityViewModel and an AuthPhoneFragment. Five
 * edit texts mirror view-model strings in both directions, the modify button's enabled state and a
 * mismatch hint are derived from those strings, and button and eye-icon clicks are forwarded to
 * the fragment. Setters and observed field changes OR bits into mDirtyFlags and request a rebind,
 * and executeBindings later snapshots and clears those bits and updates only the views whose
 * inputs changed. Text the user types flows back through inverse listeners into the view model's
 * setters. Instances come from the static inflate and bind factories, which require the layout's
 * root tag.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.usercenter.accountsecurity.AuthPhoneFragment;
import cn.synenor.rrwallet.modules.usercenter.accountsecurity.SecurityViewModel;

public class FragmentAuthPhoneBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views found by id rather than by binding tag: the send-SMS row goes to index 12 and
     * the old-password frame to index 13 in the array built by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnModify;
    public final Button btnSendVerifyCode;
    private OnClickListenerImpl eventBindingListener;
    private OnClickListenerImpl1 eventSendVerifyCodeListener;
    private OnClickListenerImpl2 eventWatchpwdListener;
    private SecurityViewModel mData;
    /**
     * Low bits mark which inputs changed: 1 the view model, 2 the fragment, 4/8/16/32/64 the
     * phone, verify code, old password, password and repeat-password fields (shown by which masks
     * guard which setText), and 128 a full refresh. Higher bits are set only inside
     * executeBindings to record which operand a short-circuited condition still needs.
     */
    private long mDirtyFlags;
    private AuthPhoneFragment mEvent;
    public final EditText edtOldpwd;
    private InverseBindingListener edtOldpwdandroidTextAttrChanged;
    public final EditText edtPhone;
    private InverseBindingListener edtPhoneandroidTextAttrChanged;
    public final EditText edtPwd;
    private InverseBindingListener edtPwdAgainandroidTextAttrChanged;
    public final EditText edtPwdAgain;
    private InverseBindingListener edtPwdandroidTextAttrChanged;
    private final EditText edtVerifyCode;
    private InverseBindingListener edtVerifyCodeandroidTextAttrChanged;
    public final FrameLayout flayoutOldpwd;
    public final ImageView imgWatchAgainpwd;
    public final ImageView imgWatchOldpwd;
    public final ImageView imgWatchPwd;
    public final LinearLayout llayoutSendsms;
    private final LinearLayout rootLayout;
    private final TextView tvMismatch;

    /**
     * Forwards clicks to the fragment's binding method; one instance is cached in
     * eventBindingListener and re-pointed whenever the fragment changes.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private AuthPhoneFragment value;

        /**
         * Returning null for a null fragment leaves the view with no listener instead of one whose
         * onClick would dereference null.
         */
        public OnClickListenerImpl setValue(AuthPhoneFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View view) {
            this.value.binding(view);
        }
    }

    /**
     * Same pattern as the first listener, but it routes to sendVerifyCode.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private AuthPhoneFragment value;

        public OnClickListenerImpl1 setValue(AuthPhoneFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View view) {
            this.value.sendVerifyCode(view);
        }
    }

    /**
     * A single instance serves all three eye icons, so the clicked view passed to watchpwd is the
     * only input that differs between them.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private AuthPhoneFragment value;

        public OnClickListenerImpl2 setValue(AuthPhoneFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View view) {
            this.value.watchpwd(view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llayout_sendsms, 12);
        sViewsWithIds.put(R.id.flayout_oldpwd, 13);
    }

    public FragmentAuthPhoneBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, local field id 0, which setData fills with the view
        // model.
        super(bindingComponent, root, 1);
        // Each inverse listener reads the edited text and pushes it into the matching view-model
        // setter; with no view model set, the typed text is dropped and only the view keeps it.
        this.edtOldpwdandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(FragmentAuthPhoneBinding.this.edtOldpwd);
                SecurityViewModel data = FragmentAuthPhoneBinding.this.mData;
                boolean dataJavaLangObjectNull = false;
                if (data != null) {
                    dataJavaLangObjectNull = true;
                }
                if (dataJavaLangObjectNull) {
                    data.setOldPassword(callbackArg_0);
                }
            }
        };
        this.edtPhoneandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(FragmentAuthPhoneBinding.this.edtPhone);
                SecurityViewModel data = FragmentAuthPhoneBinding.this.mData;
                boolean dataJavaLangObjectNull = false;
                if (data != null) {
                    dataJavaLangObjectNull = true;
                }
                if (dataJavaLangObjectNull) {
                    data.setPhone(callbackArg_0);
                }
            }
        };
        this.edtPwdandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(FragmentAuthPhoneBinding.this.edtPwd);
                SecurityViewModel data = FragmentAuthPhoneBinding.this.mData;
                boolean dataJavaLangObjectNull = false;
                if (data != null) {
                    dataJavaLangObjectNull = true;
                }
                if (dataJavaLangObjectNull) {
                    data.setPassword(callbackArg_0);
                }
            }
        };
        this.edtPwdAgainandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(FragmentAuthPhoneBinding.this.edtPwdAgain);
                SecurityViewModel data = FragmentAuthPhoneBinding.this.mData;
                boolean dataJavaLangObjectNull = false;
                if (data != null) {
                    dataJavaLangObjectNull = true;
                }
                if (dataJavaLangObjectNull) {
                    data.setAgainPassword(callbackArg_0);
                }
            }
        };
        this.edtVerifyCodeandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(FragmentAuthPhoneBinding.this.edtVerifyCode);
                SecurityViewModel data = FragmentAuthPhoneBinding.this.mData;
                boolean dataJavaLangObjectNull = false;
                if (data != null) {
                    dataJavaLangObjectNull = true;
                }
                if (dataJavaLangObjectNull) {
                    data.setVerifyCode(callbackArg_0);
                }
            }
        };
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with the single full-refresh bit.
        this.mDirtyFlags = -1;
        // Collects 14 views: indexes 0 to 11 come from binding tags in the layout and 12 and 13
        // from the id table above.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnModify = (Button) bindings[11];
        // Clearing each tag after lookup leaves the tag free for other use; the two id-mapped
        // views carry no binding tag, so theirs are not cleared.
        this.btnModify.setTag(null);
        this.btnSendVerifyCode = (Button) bindings[2];
        this.btnSendVerifyCode.setTag(null);
        this.edtOldpwd = (EditText) bindings[4];
        this.edtOldpwd.setTag(null);
        this.edtPhone = (EditText) bindings[1];
        this.edtPhone.setTag(null);
        this.edtPwd = (EditText) bindings[6];
        this.edtPwd.setTag(null);
        this.edtPwdAgain = (EditText) bindings[8];
        this.edtPwdAgain.setTag(null);
        this.flayoutOldpwd = (FrameLayout) bindings[13];
        this.imgWatchAgainpwd = (ImageView) bindings[9];
        this.imgWatchAgainpwd.setTag(null);
        this.imgWatchOldpwd = (ImageView) bindings[5];
        this.imgWatchOldpwd.setTag(null);
        this.imgWatchPwd = (ImageView) bindings[7];
        this.imgWatchPwd.setTag(null);
        this.llayoutSendsms = (LinearLayout) bindings[12];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMismatch = (TextView) bindings[10];
        this.tvMismatch.setTag(null);
        this.edtVerifyCode = (EditText) bindings[3];
        this.edtVerifyCode.setTag(null);
        // Stores this binding on the root view so later lookups can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is included in every mask that executeBindings tests, so this assignment
            // makes the next pass recompute and push every value and attach the text watchers.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a rebind has been requested but executeBindings has not yet
            // consumed it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for unknown ids so a caller can tell the variable was not accepted by this
     * layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 23:
                setData((SecurityViewModel) variable);
                break;
            case 27:
                setEvent((AuthPhoneFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(SecurityViewModel Data) {
        // Registers the view model in observable slot 0 so its property changes arrive in
        // onFieldChange; this happens before the field is stored.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of this binding itself that its variable 23 changed, then schedules
        // the rebind that applies bit 1.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public SecurityViewModel getData() {
        return this.mData;
    }

    public void setEvent(AuthPhoneFragment Event) {
        this.mEvent = Event;
        synchronized (this) {
            // Bit 2 alone touches only the click listeners, since only mask 130 tests it.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public AuthPhoneFragment getEvent() {
        return this.mEvent;
    }

    /**
     * Only slot 0 exists, so any other id is reported as unhandled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((SecurityViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps a changed view-model property to its dirty bit; field id 0 means all properties changed
     * and sets bit 1, which every data mask includes. Returning false for unknown fields means no
     * rebind is scheduled for them.
     */
    private boolean onChangeData(SecurityViewModel Data, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 9:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            case 40:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            case 43:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            case 47:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 69:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving while views are being
            // updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean oldPwdOrVerifyCodeFilled = false;
        String dataOldPassword = null;
        String dataVerifyCode = null;
        int dataVerifyCodeLength = 0;
        int tvMismatchVisibility = 0;
        boolean dataOldPasswordNotEmpty = false;
        boolean passwordsMatch = false;
        boolean passwordValid = false;
        boolean bothPasswordsEmpty = false;
        int dataAgainPasswordLength = 0;
        int dataOldPasswordLength = 0;
        View.OnClickListener eventBindingOnClick = null;
        boolean dataAgainPasswordEqualsDataPassword = false;
        boolean dataPasswordAtLeast6 = false;
        String dataAgainPassword = null;
        SecurityViewModel data = this.mData;
        AuthPhoneFragment event = this.mEvent;
        boolean dataPasswordEmpty = false;
        boolean dataPasswordNotEmpty = false;
        String dataPhone = null;
        boolean bothPasswordsFilledAndEqual = false;
        View.OnClickListener eventSendVerifyCodeOnClick = null;
        String dataPassword = null;
        View.OnClickListener eventWatchpwdOnClick = null;
        boolean dataAgainPasswordEmpty = false;
        boolean dataVerifyCodeNotEmpty = false;
        boolean modifyEnabled = false;
        boolean bothPasswordsNotEmpty = false;
        int dataPasswordLength = 0;
        boolean dataAgainPasswordNotEmpty = false;
        // 253 is every data bit plus the full-refresh bit; the fragment bit alone skips all
        // view-model reads.
        if ((dirtyFlags & 253) != 0) {
            if ((dirtyFlags & 249) != 0) {
                if (data != null) {
                    dataOldPassword = data.getOldPassword();
                }
                if (dataOldPassword != null) {
                    dataOldPasswordLength = dataOldPassword.length();
                }
                // Choosing bit 512 or 256 records whether the verify code still has to be read: it
                // matters only when the old password is empty.
                if (dataOldPasswordLength > 0) {
                    dataOldPasswordNotEmpty = true;
                } else {
                    dataOldPasswordNotEmpty = false;
                }
                if ((dirtyFlags & 249) != 0) {
                    if (dataOldPasswordNotEmpty) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
            }
            // Raw values are read here only when their own field, the view model or a full refresh
            // is dirty; the derived checks below re-read what they need.
            if ((dirtyFlags & 137) != 0 && data != null) {
                dataVerifyCode = data.getVerifyCode();
            }
            if ((dirtyFlags & 193) != 0 && data != null) {
                dataAgainPassword = data.getAgainPassword();
            }
            if ((dirtyFlags & 133) != 0 && data != null) {
                dataPhone = data.getPhone();
            }
            if ((dirtyFlags & 225) != 0) {
                if (data != null) {
                    dataPassword = data.getPassword();
                }
                if (dataPassword != null) {
                    dataPasswordLength = dataPassword.length();
                }
                // An empty password sets 131072, which later forces a read of the repeat password
                // to test whether both are empty; a non-empty one sets 65536 and skips that read.
                if (dataPasswordLength == 0) {
                    dataPasswordEmpty = true;
                } else {
                    dataPasswordEmpty = false;
                }
                if ((dirtyFlags & 225) != 0) {
                    if (dataPasswordEmpty) {
                        dirtyFlags |= 131072;
                    } else {
                        dirtyFlags |= 65536;
                    }
                }
            }
        }
        // With no fragment, the three listener locals stay null and the views below get their
        // listeners removed.
        if ((dirtyFlags & 130) != 0 && event != null) {
            OnClickListenerImpl bindingImpl;
            if (this.eventBindingListener == null) {
                bindingImpl = new OnClickListenerImpl();
                this.eventBindingListener = bindingImpl;
            } else {
                bindingImpl = this.eventBindingListener;
            }
            eventBindingOnClick = bindingImpl.setValue(event);
            OnClickListenerImpl1 sendVerifyCodeImpl;
            if (this.eventSendVerifyCodeListener == null) {
                sendVerifyCodeImpl = new OnClickListenerImpl1();
                this.eventSendVerifyCodeListener = sendVerifyCodeImpl;
            } else {
                sendVerifyCodeImpl = this.eventSendVerifyCodeListener;
            }
            eventSendVerifyCodeOnClick = sendVerifyCodeImpl.setValue(event);
            OnClickListenerImpl2 watchpwdImpl;
            if (this.eventWatchpwdListener == null) {
                watchpwdImpl = new OnClickListenerImpl2();
                this.eventWatchpwdListener = watchpwdImpl;
            } else {
                watchpwdImpl = this.eventWatchpwdListener;
            }
            eventWatchpwdOnClick = watchpwdImpl.setValue(event);
        }
        // 131328 combines 256 (old password empty, so the verify code decides) and 131072
        // (password empty, so the repeat password decides).
        if ((dirtyFlags & 131328) != 0) {
            if ((dirtyFlags & 256) != 0) {
                if (data != null) {
                    dataVerifyCode = data.getVerifyCode();
                }
                if (dataVerifyCode != null) {
                    dataVerifyCodeLength = dataVerifyCode.length();
                }
                if (dataVerifyCodeLength > 0) {
                    dataVerifyCodeNotEmpty = true;
                } else {
                    dataVerifyCodeNotEmpty = false;
                }
            }
            if ((dirtyFlags & 131072) != 0) {
                if (data != null) {
                    dataAgainPassword = data.getAgainPassword();
                }
                if (dataAgainPassword != null) {
                    dataAgainPasswordLength = dataAgainPassword.length();
                }
                if (dataAgainPasswordLength == 0) {
                    dataAgainPasswordEmpty = true;
                } else {
                    dataAgainPasswordEmpty = false;
                }
            }
        }
        // The old password wins when it is filled; otherwise filling in the verify code alone
        // satisfies this condition. The outcome bit picks whether the password length check below
        // runs.
        if ((dirtyFlags & 249) != 0) {
            if (dataOldPasswordNotEmpty) {
                oldPwdOrVerifyCodeFilled = true;
            } else {
                oldPwdOrVerifyCodeFilled = dataVerifyCodeNotEmpty;
            }
            if ((dirtyFlags & 249) != 0) {
                if (oldPwdOrVerifyCodeFilled) {
                    dirtyFlags |= 8388608;
                } else {
                    dirtyFlags |= 4194304;
                }
            }
        }
        // Both fields count as empty only when the password is empty and the repeat password is
        // too; the result bit decides whether the non-empty checks below are needed.
        if ((dirtyFlags & 225) != 0) {
            if (dataPasswordEmpty) {
                bothPasswordsEmpty = dataAgainPasswordEmpty;
            } else {
                bothPasswordsEmpty = false;
            }
            if ((dirtyFlags & 225) != 0) {
                if (bothPasswordsEmpty) {
                    dirtyFlags |= 524288;
                } else {
                    dirtyFlags |= 262144;
                }
            }
        }
        // Runs when either the modify check (8388608) or the mismatch check (262144) needs the
        // password length. Example: "abc123" gives length 6, so dataPasswordAtLeast6 is true and
        // bit 32768 requests the equality test.
        if ((dirtyFlags & 8650752) != 0) {
            if (data != null) {
                dataPassword = data.getPassword();
            }
            if (dataPassword != null) {
                dataPasswordLength = dataPassword.length();
            }
            if ((dirtyFlags & 8388608) != 0) {
                if (dataPasswordLength >= 6) {
                    dataPasswordAtLeast6 = true;
                } else {
                    dataPasswordAtLeast6 = false;
                }
                if ((dirtyFlags & 8388608) != 0) {
                    if (dataPasswordAtLeast6) {
                        dirtyFlags |= 32768;
                    } else {
                        dirtyFlags |= 16384;
                    }
                }
            }
            if ((dirtyFlags & 262144) != 0) {
                if (dataPasswordLength > 0) {
                    dataPasswordNotEmpty = true;
                } else {
                    dataPasswordNotEmpty = false;
                }
                if ((dirtyFlags & 262144) != 0) {
                    if (dataPasswordNotEmpty) {
                        dirtyFlags |= 33554432;
                    } else {
                        dirtyFlags |= 16777216;
                    }
                }
            }
        }
        // Reads the repeat password when it must be tested for content (33554432) or compared with
        // the password (32768); a null repeat password leaves the equality result false.
        if ((dirtyFlags & 33587200) != 0) {
            if (data != null) {
                dataAgainPassword = data.getAgainPassword();
            }
            if ((dirtyFlags & 33554432) != 0) {
                if (dataAgainPassword != null) {
                    dataAgainPasswordLength = dataAgainPassword.length();
                }
                if (dataAgainPasswordLength > 0) {
                    dataAgainPasswordNotEmpty = true;
                } else {
                    dataAgainPasswordNotEmpty = false;
                }
            }
            if ((dirtyFlags & 32768) != 0) {
                if (dataAgainPassword != null) {
                    dataAgainPasswordEqualsDataPassword = dataAgainPassword.equals(dataPassword);
                }
                if ((dirtyFlags & 32768) != 0) {
                    if (dataAgainPasswordEqualsDataPassword) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                if (dataAgainPasswordEqualsDataPassword) {
                    passwordsMatch = true;
                } else {
                    passwordsMatch = false;
                }
            }
        }
        // The new password counts as valid only when it has at least 6 characters and the repeat
        // matches it exactly.
        if ((dirtyFlags & 8388608) != 0) {
            if (dataPasswordAtLeast6) {
                passwordValid = passwordsMatch;
            } else {
                passwordValid = false;
            }
        }
        // Both fields count as non-empty only when both have at least one character; only then
        // does bit 2097152 trigger the equality comparison for the mismatch hint.
        if ((dirtyFlags & 262144) != 0) {
            if (dataPasswordNotEmpty) {
                bothPasswordsNotEmpty = dataAgainPasswordNotEmpty;
            } else {
                bothPasswordsNotEmpty = false;
            }
            if ((dirtyFlags & 262144) != 0) {
                if (bothPasswordsNotEmpty) {
                    dirtyFlags |= 2097152;
                } else {
                    dirtyFlags |= 1048576;
                }
            }
        }
        // Modify is enabled once the old password or verify code is given and the new password is valid
        if ((dirtyFlags & 249) != 0) {
            // Example: old password "", verify code "1234", password and repeat "abc123". The old
            // password is empty, so the verify code is read and is filled; the length is 6 and the
            // strings are equal, so the button is enabled. With a 5-character password it stays
            // disabled whatever the repeat holds.
            if (oldPwdOrVerifyCodeFilled) {
                modifyEnabled = passwordValid;
            } else {
                modifyEnabled = false;
            }
        }
        // Recomputes equality for the mismatch path, which can run when the modify path did not
        // compare the strings.
        if ((dirtyFlags & 2097152) != 0) {
            if (data != null) {
                dataAgainPassword = data.getAgainPassword();
            }
            if (dataAgainPassword != null) {
                dataAgainPasswordEqualsDataPassword = dataAgainPassword.equals(dataPassword);
            }
            if ((dirtyFlags & 32768) != 0) {
                if (dataAgainPasswordEqualsDataPassword) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
        }
        // Equality counts for the hint only when both fields hold text; one empty field with one
        // filled field yields false.
        if ((dirtyFlags & 262144) != 0) {
            if (bothPasswordsNotEmpty) {
                bothPasswordsFilledAndEqual = dataAgainPasswordEqualsDataPassword;
            } else {
                bothPasswordsFilledAndEqual = false;
            }
        }
        // The mismatch hint is hidden while both passwords are empty or both are filled and equal
        if ((dirtyFlags & 225) != 0) {
            boolean hideMismatch;
            if (bothPasswordsEmpty) {
                hideMismatch = true;
            } else {
                hideMismatch = bothPasswordsFilledAndEqual;
            }
            if ((dirtyFlags & 225) != 0) {
                if (hideMismatch) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE. Example: password "abc" with an empty repeat
            // is neither both-empty nor both-filled-and-equal, so the hint shows; clearing the
            // password as well hides it.
            if (hideMismatch) {
                tvMismatchVisibility = 8;
            } else {
                tvMismatchVisibility = 0;
            }
        }
        // 249 includes the old password, verify code, password and repeat-password bits, so any of
        // them re-evaluates the enabled state.
        if ((dirtyFlags & 249) != 0) {
            this.btnModify.setEnabled(modifyEnabled);
        }
        // Runs on a fragment change or full refresh; all three eye icons share the one watchpwd
        // listener.
        if ((dirtyFlags & 130) != 0) {
            this.btnModify.setOnClickListener(eventBindingOnClick);
            this.btnSendVerifyCode.setOnClickListener(eventSendVerifyCodeOnClick);
            this.imgWatchAgainpwd.setOnClickListener(eventWatchpwdOnClick);
            this.imgWatchOldpwd.setOnClickListener(eventWatchpwdOnClick);
            this.imgWatchPwd.setOnClickListener(eventWatchpwdOnClick);
        }
        if ((dirtyFlags & 145) != 0) {
            TextViewBindingAdapter.setText(this.edtOldpwd, dataOldPassword);
        }
        // Text watchers are attached only on the full-refresh pass, so they are installed once per
        // invalidateAll rather than on every field change.
        if ((dirtyFlags & 128) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.edtOldpwd, null, null, null, this.edtOldpwdandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtPhone, null, null, null, this.edtPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtPwd, null, null, null, this.edtPwdandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtPwdAgain, null, null, null, this.edtPwdAgainandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtVerifyCode, null, null, null, this.edtVerifyCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 133) != 0) {
            // setText from the adapter is given the current view-model value; a null view model
            // passes null here.
            TextViewBindingAdapter.setText(this.edtPhone, dataPhone);
        }
        if ((dirtyFlags & 161) != 0) {
            TextViewBindingAdapter.setText(this.edtPwd, dataPassword);
        }
        if ((dirtyFlags & 193) != 0) {
            TextViewBindingAdapter.setText(this.edtPwdAgain, dataAgainPassword);
        }
        if ((dirtyFlags & 225) != 0) {
            this.tvMismatch.setVisibility(tvMismatchVisibility);
        }
        if ((dirtyFlags & 137) != 0) {
            TextViewBindingAdapter.setText(this.edtVerifyCode, dataVerifyCode);
        }
    }

    /**
     * Inflates through DataBindingUtil with the default component, which may attach the view to
     * root when attachToRoot is true.
     */
    public static FragmentAuthPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAuthPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentAuthPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_auth_phone, root, attachToRoot, bindingComponent);
    }

    public static FragmentAuthPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and never attaches, then validates the result through bind.
     */
    public static FragmentAuthPhoneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_auth_phone, null, false), bindingComponent);
    }

    public static FragmentAuthPhoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAuthPhoneBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag identifies this layout; a view inflated from any other layout fails here
        // with a RuntimeException that names the tag it found.
        if ("layout/fragment_auth_phone_0".equals(view.getTag())) {
            return new FragmentAuthPhoneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
