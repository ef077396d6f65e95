/*
 * Binds one row of a friend-search result list: a SearchFriendBean set through setData fills a
 * head image and an account text from the bean's neteaseaccid, a nickname text and a gender icon.
 * Every inflate and bind overload reaches the constructor, which maps five views and calls
 * invalidateAll so the first pass writes every view. setData and invalidateAll raise bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings takes and clears them, reads the
 * bean once and updates all four views together.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.friend.friend.search.SearchFriendBean;
import cn.synenor.rrwallet.util.BindingUtils;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public class ListSearchnetItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public static ListSearchnetItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public final HeadImageView fromAccountHeadImage;
    private final RelativeLayout itemLayout;
    private final TextView nickNameText;
    private final ImageView genderImage;
    private final TextView accountText;

    public static ListSearchnetItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListSearchnetItemBinding) DataBindingUtil.inflate(inflater, R.layout.list_searchnet_item, root, attachToRoot, bindingComponent);
    }
    public static ListSearchnetItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListSearchnetItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.list_searchnet_item, null, false), bindingComponent);
    }
    public static ListSearchnetItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListSearchnetItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from list_searchnet_item and reports the tag it found.
        if (!"layout/list_searchnet_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListSearchnetItemBinding(bindingComponent, view);
    }

    private SearchFriendBean mData;
    public ListSearchnetItemBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root layout, 1 the head image, 2 the nickname, 3 the gender icon
        // and 4 the account text; each tag is cleared after mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.fromAccountHeadImage = (HeadImageView) bindings[1];
        this.fromAccountHeadImage.setTag(null);
        this.itemLayout = (RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.nickNameText = (TextView) bindings[2];
        this.nickNameText.setTag(null);
        this.genderImage = (ImageView) bindings[3];
        this.genderImage.setTag(null);
        this.accountText = (TextView) bindings[4];
        this.accountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full invalidation; it replaces any pending 0x1, which would trigger the
            // same update anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 23:
                // Only this id is accepted: a value of another type throws ClassCastException at
                // the cast, and unknown ids return false.
                setData((SearchFriendBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(SearchFriendBean Data) {
        // The reference is stored as given, so later changes inside the bean show only after
        // another setData or invalidateAll.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public SearchFriendBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields (zero is passed to the superclass),
        // so edits inside the bean never trigger a rebind on their own.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under one lock, so a setData that lands mid-pass
            // raises new bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        SearchFriendBean data = mData;
        java.lang.String dataGender = null;
        java.lang.String dataNeteaseaccid = null;
        boolean dataGenderEqualsStringValueOfInt1 = false;
        java.lang.String dataNickName = null;
        Drawable dataGenderEqualsStringValueOfInt1Genner = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean all three strings stay null, and a null gender counts as not
                // equal to "1". So gender "1" selects nim_male, while "0", "2", null or any other
                // value selects nim_female.
                if (data != null) {
                    // read data.gender
                    dataGender = data.getGender();
                    // read data.neteaseaccid
                    dataNeteaseaccid = data.getNeteaseaccid();
                    // read data.nickName
                    dataNickName = data.getNickName();
                }


                // read data.gender.equals(String.valueOf(1))
                dataGenderEqualsStringValueOfInt1 = dataGender != null ? dataGender.equals(String.valueOf(1)) : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(dataGenderEqualsStringValueOfInt1) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.gender.equals(String.valueOf(1)) ? @drawable/nim_male : @drawable/nim_female
                dataGenderEqualsStringValueOfInt1Genner = dataGenderEqualsStringValueOfInt1 ? getDrawableFromResource(genderImage, R.drawable.nim_male) : getDrawableFromResource(genderImage, R.drawable.nim_female);
        }
        // All four views are written in one pass, and neteaseaccid feeds both the head image
        // lookup and the account text.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingUtils.setHeadImg(this.fromAccountHeadImage, dataNeteaseaccid);

            TextViewBindingAdapter.setText(this.nickNameText, dataNickName);

            ImageViewBindingAdapter.setImageDrawable(this.genderImage, dataGenderEqualsStringValueOfInt1Genner);

            TextViewBindingAdapter.setText(this.accountText, dataNeteaseaccid);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
