/*
 * Binds a hot friend bean to a list row. The row shows a rank image chosen from the bean's index,
 * an avatar loaded through BindingUtils, the nickname, a price line built from a format string and
 * the bean's money, and an action button. When the bean says the user is already a friend, the row
 * and the button are disabled and the button shows the friend_added text; otherwise they are
 * enabled with friend_add. Only setResult marks the binding dirty, because the bean is not
 * registered for change notices. executeBindings rebuilds every view whenever any bit is set.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.friend.friend.HotFriendBean;

public class ListHotFriendItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.ImageView hotIndexImg;
    public final android.widget.ImageView fromAccountHeadImage;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView nickNameText;
    private final android.widget.TextView priceText;
    private final android.widget.Button actionButton;
    // variables
    private HotFriendBean mResult;
    /**
     * Bit 0x1 marks a new bean and 0x2 a full rebind; both feed the single mask 0x3 used in
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ListHotFriendItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields are declared, matching the empty onFieldChange switch.
        super(bindingComponent, root, 0);
        // Six views are mapped: the root layout at index 0, then the rank image, avatar, nickname,
        // price and button at indexes 1 to 5.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.fromAccountHeadImage = (android.widget.ImageView) bindings[2];
        this.fromAccountHeadImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hotIndexImg = (android.widget.ImageView) bindings[1];
        this.hotIndexImg.setTag(null);
        this.nickNameText = (android.widget.TextView) bindings[3];
        this.nickNameText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        this.actionButton = (android.widget.Button) bindings[5];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Id 55 is the only variable this layout accepts; other ids give false, and a value of
            // another type throws from the cast.
            case 55 :
                setResult((HotFriendBean) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Nothing is registered here, so later edits inside the same bean do not refresh the row;
     * calling setResult again is what triggers a rebind.
     */
    public void setResult(HotFriendBean Result) {
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public HotFriendBean getResult() {
        return mResult;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setResult arriving mid-update sets new bits for a
            // later pass.
            mDirtyFlags = 0;
        }
        cn.synenor.rrwallet.modules.friend.friend.HotFriendBean Result = mResult;
        java.lang.String resultPhoto = null;
        java.lang.String resultMoney = null;
        int resultIndex = 0;
        boolean resultIsFriend = false;
        java.lang.String priceText1 = null;
        boolean resultFriend = false;
        java.lang.String resultNickName = null;
        java.lang.String actionButtonAndroidStringFriendAddString = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null bean leaves photo, money and nickname null, index 0 and isFriend false,
                // so the row binds as an enabled, not-yet-friend row.
                if (Result != null) {
                    // read Result.photo
                    resultPhoto = Result.getPhoto();
                    // read Result.money
                    resultMoney = Result.getMoney();
                    // read Result.index
                    resultIndex = Result.getIndex();
                    // read Result.isFriend
                    resultIsFriend = Result.isFriend();
                    // read Result.nickName
                    resultNickName = Result.getNickName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(resultIsFriend) {
                        dirtyFlags |= 0x8L | 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L | 0x10L;
                }
            }
                // read String.format(priceText.getResources().getString(R.string.hot_user_price), Result.money)
            priceText1 = String.format(priceText.getResources().getString(R.string.hot_user_price), resultMoney);
                // read Result.isFriend ? false : true
            resultFriend = resultIsFriend ? false : true;
                // read Result.isFriend ? @string/friend_added : @string/friend_add
            actionButtonAndroidStringFriendAddString = resultIsFriend ? actionButton.getResources().getString(R.string.friend_added) : actionButton.getResources().getString(R.string.friend_add);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The logo drawable is passed for both drawable arguments, with true as the last
            // argument.
            cn.synenor.rrwallet.util.BindingUtils.loadImage(this.fromAccountHeadImage, resultPhoto, getDrawableFromResource(fromAccountHeadImage, R.drawable.logo), getDrawableFromResource(fromAccountHeadImage, R.drawable.logo), true);
            this.rootLayout.setEnabled(resultFriend);
            // BindingUtils turns the index into the rank image; index 0 is what a null bean
            // yields.
            cn.synenor.rrwallet.util.BindingUtils.setHotIndexImg(this.hotIndexImg, resultIndex);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, resultNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceText1);
            // Worked case: isFriend true makes resultFriend false, so the button is disabled and
            // labelled with friend_added; false gives an enabled button labelled friend_add.
            this.actionButton.setEnabled(resultFriend);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButtonAndroidStringFriendAddString);
        }
    }
    public static ListHotFriendItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListHotFriendItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListHotFriendItemBinding)DataBindingUtil.<ListHotFriendItemBinding>inflate(inflater, cn.synenor.rrwallet.R.layout.list_hot_friend_item, root, attachToRoot, bindingComponent);
    }
    public static ListHotFriendItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListHotFriendItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.synenor.rrwallet.R.layout.list_hot_friend_item, null, false), bindingComponent);
    }
    public static ListHotFriendItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListHotFriendItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not the one this layout sets, quoting the tag found.
        if (!"layout/list_hot_friend_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListHotFriendItemBinding(bindingComponent, view);
    }
}
