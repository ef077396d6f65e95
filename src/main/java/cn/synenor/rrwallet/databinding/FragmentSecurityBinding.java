/*
 * Binds the fragment_security layout to an AccountSecurityFragment, turning three rows into click
 * targets that call the fragment's tobinding, modifyPwd and toAuth methods. setEvent stores the
 * fragment and sets bit 0x1, and invalidateAll sets 0x2. When either bit is set, executeBindings
 * points three reusable listener objects at the current fragment and installs them on their rows.
 * With no fragment set, the rows get null listeners.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.usercenter.accountsecurity.AccountSecurityFragment;

public class FragmentSecurityBinding extends ViewDataBinding {
    /**
     * Slots 4 to 6 hold views reached only by id; slots 0 to 3 are tagged views.
     */
    private static final IncludedLayouts sIncludes = null; private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_auth_into, 4);
        sViewsWithIds.put(R.id.txt_phoneauth, 5);
        sViewsWithIds.put(R.id.img_pwd_into, 6);
    }
    // views
    private final RelativeLayout bindingLayout;
    private final RelativeLayout modifyPwdLayout;
    // variables
    private AccountSecurityFragment mEvent;
    private OnClickListenerImpl mToAuthListener;
    private OnClickListenerImpl1 mToBindingListener;
    private OnClickListenerImpl2 mModifyPwdListener;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentSecurityBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable slots, so only setEvent or invalidateAll cause a rebind.
        super(bindingComponent, root, 0);
        // Seven slots, indices 0 to 6; each cast below relies on that slot holding the stated view
        // type.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bindingLayout = (RelativeLayout) bindings[2];
        this.bindingLayout.setTag(null);
        this.imgAuthInto = (ImageView) bindings[4];
        this.imgPwdInto = (ImageView) bindings[6];
        this.modifyPwdLayout = (RelativeLayout) bindings[3];
        this.modifyPwdLayout.setTag(null);
        this.rlayoutPhoneauth = (RelativeLayout) bindings[1];
        this.rlayoutPhoneauth.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtPhoneauth = (TextView) bindings[5];
        setRootTag(root);
        // invalidateAll replaces the -1 initial mask with 0x2 so the first pass installs the
        // listeners.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 27: event
        if (27 == variableId) {
            setEvent((AccountSecurityFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setEvent call that arrives during
            // binding sets a bit for the next pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener eventToAuth = null;
        View.OnClickListener eventTobinding = null;
        View.OnClickListener eventModifyPwd = null;
        AccountSecurityFragment event = mEvent;

        // 0x3 covers both setEvent and invalidateAll; all three listeners depend on the same
        // fragment, so they are rebuilt together.
        if ((dirtyFlags & 0x3L) != 0 && event != null) {
                // read event::tobinding
                if (mToBindingListener == null) {
                    // Each listener object is created once and re-aimed through setValue on later
                    // passes.
                    mToBindingListener = new OnClickListenerImpl1();
                }
                eventTobinding = mToBindingListener.setValue(event);
                // read event::modifyPwd
                if (mModifyPwdListener == null) {
                    mModifyPwdListener = new OnClickListenerImpl2();
                }
                eventModifyPwd = mModifyPwdListener.setValue(event);
                // read event::toAuth
                if (mToAuthListener == null) {
                    mToAuthListener = new OnClickListenerImpl();
                }
                eventToAuth = mToAuthListener.setValue(event);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // When event is null, the three locals stay null and each row's click listener is
            // cleared.
            this.bindingLayout.setOnClickListener(eventTobinding);
            this.modifyPwdLayout.setOnClickListener(eventModifyPwd);
            this.rlayoutPhoneauth.setOnClickListener(eventToAuth);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private AccountSecurityFragment value;
        public OnClickListenerImpl2 setValue(AccountSecurityFragment value) {
            this.value = value;
            // Null in gives null out, so a row never gets a listener without a fragment behind it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this listener is installed, since setValue returned it
            // only for a non-null fragment.
            this.value.modifyPwd(arg0); 
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private AccountSecurityFragment value;
        public OnClickListenerImpl setValue(AccountSecurityFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.toAuth(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private AccountSecurityFragment value;
        public OnClickListenerImpl1 setValue(AccountSecurityFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.tobinding(arg0); 
        }
    }
    public final ImageView imgAuthInto;
    public final ImageView imgPwdInto;
    public final RelativeLayout rlayoutPhoneauth;
    private final LinearLayout rootLayout;
    public final TextView txtPhoneauth;


    public  AccountSecurityFragment getEvent() {
        return mEvent;
    }

    public void setEvent(AccountSecurityFragment Event) {
        // The fragment itself is not observed; rewiring the rows requires calling setEvent again.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public static FragmentSecurityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSecurityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentSecurityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_security, root, attachToRoot, bindingComponent);
    }
    public static FragmentSecurityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSecurityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_security, null, false), bindingComponent);
    }
    public static FragmentSecurityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSecurityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view carries this layout's root tag.
        if (!"layout/fragment_security_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSecurityBinding(bindingComponent, view);
    }
}
