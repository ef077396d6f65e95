/*
 * Binds the personal-info layout so taps on the avatar row and the nickname row call goAvatar and
 * goNick on a PersonalInfoFragment, and the head image is set through BindingUtils.setHeadImg.
 * setEvent marks bit 0x1 and invalidateAll marks bit 0x2, each followed by a rebind request.
 * executeBindings rebuilds both click listeners when either bit is set, and calls setHeadImg with
 * a null value only on the 0x2 pass.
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
import cn.synenor.rrwallet.modules.usercenter.personalinfo.PersonalInfoFragment;
import cn.synenor.rrwallet.util.BindingUtils;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public class FragmentPersonalinfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These four views are reached by id in slots 4 to 7; slots 0 to 3 are the tagged root,
        // avatar row, head image and nickname row.
        sViewsWithIds.put(R.id.img_avatar_into, 4);
        sViewsWithIds.put(R.id.img_nick_into, 5);
        sViewsWithIds.put(R.id.txt_name, 6);
        sViewsWithIds.put(R.id.txt_gender, 7);
    }
    // views
    public final ImageView imgAvatarInto;
    public final ImageView imgNickInto;
    public final HeadImageView imgUserHead;
    private final LinearLayout rootLayout;
    private final RelativeLayout layoutAvatar;
    private final RelativeLayout layoutNick;
    public final TextView txtGender;
    public final TextView txtName;
    // variables
    private PersonalInfoFragment mEvent;
    // listeners
    private OnClickListenerImpl1 mEventGoAvatarListener;
    private OnClickListenerImpl mEventGoNickListener;
    private long mDirtyFlags = -1L;

    public FragmentPersonalinfoBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observed fields: the fragment is stored by setEvent but changes inside it
        // are not watched.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imgAvatarInto = (ImageView) bindings[4];
        this.imgNickInto = (ImageView) bindings[5];
        this.imgUserHead = (HeadImageView) bindings[2];
        // Views in slots 0 to 3 are found by tag, so their tags are cleared after lookup.
        this.imgUserHead.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutAvatar = (RelativeLayout) bindings[1];
        this.layoutAvatar.setTag(null);
        this.layoutNick = (RelativeLayout) bindings[3];
        this.layoutNick.setTag(null);
        this.txtGender = (TextView) bindings[7];
        this.txtName = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 passes both the 0x3 and 0x2 masks, so the first pass sets the listeners and
            // the head image.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Only id 27 is accepted; any other id returns false.
            case 27:
                setEvent((PersonalInfoFragment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setEvent(PersonalInfoFragment event) {
        // Bit 0x1 reaches only the listener branch, so a new fragment does not reload the head
        // image.
        this.mEvent = event;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public PersonalInfoFragment getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mDataXAvatarXAvatar = null;
        // event
        cn.synenor.rrwallet.modules.usercenter.personalinfo.PersonalInfoFragment event = mEvent;
        // event != null
        boolean eventJavaLangObjectNull = false;
        // event::goNick
        android.view.View.OnClickListener eventGoNickAndroidViewViewOnClickListener = null;
        // event::goAvatar
        android.view.View.OnClickListener eventGoAvatarAndroidViewViewOnClickListener = null;

        // event != null
        eventJavaLangObjectNull = (event) != (null);
        // A null fragment leaves both listeners null, which clears click handling on both rows.
        if ((dirtyFlags & 0x3L) != 0) {

            if (eventJavaLangObjectNull) {
                // read event::goNick
                if (mEventGoNickListener == null) {
                    // Each listener object is created once and then retargeted to the current
                    // fragment on later passes.
                    mEventGoNickListener = new OnClickListenerImpl();
                }
                eventGoNickAndroidViewViewOnClickListener = mEventGoNickListener.setValue(event);
                // read event::goAvatar
                if (mEventGoAvatarListener == null) {
                    mEventGoAvatarListener = new OnClickListenerImpl1();
                }
                eventGoAvatarAndroidViewViewOnClickListener = mEventGoAvatarListener.setValue(event);
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only when bit 0x2 is set, which only invalidateAll does.
            BindingUtils.setHeadImg(this.imgUserHead, mDataXAvatarXAvatar);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutAvatar.setOnClickListener(eventGoAvatarAndroidViewViewOnClickListener);
            this.layoutNick.setOnClickListener(eventGoNickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PersonalInfoFragment value;
        /**
         * Returns null for a null fragment so the row gets no listener; otherwise returns this
         * reused instance.
         */
        public OnClickListenerImpl setValue(PersonalInfoFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to goNick; value is non-null whenever this instance is
            // installed.
            value.goNick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PersonalInfoFragment value;
        /**
         * Same null rule as OnClickListenerImpl, but this instance is installed on the avatar row.
         */
        public OnClickListenerImpl1 setValue(PersonalInfoFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to goAvatar.
            value.goAvatar(arg0);
        }
    }
    /**
     * The overloads taking a parent go through DataBindingUtil; the ones without a parent inflate
     * a detached view and call bind.
     */
    public static FragmentPersonalinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPersonalinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentPersonalinfoBinding)DataBindingUtil.<FragmentPersonalinfoBinding>inflate(inflater, R.layout.fragment_personalinfo, root, attachToRoot, bindingComponent);
    }
    public static FragmentPersonalinfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPersonalinfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_personalinfo, null, false), bindingComponent);
    }
    public static FragmentPersonalinfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPersonalinfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's tag is rejected with a RuntimeException.
        if (!"layout/fragment_personalinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPersonalinfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
}
