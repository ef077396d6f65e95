/*
 * Binds the fragment_discovery layout and exposes its coupon lists, refresh layout, category radio
 * group and scroller as public fields. Three variables can be set through setVariable. Only
 * setEvent marks a dirty bit (0x4) and requests a rebind; setView and setViewmodel just store
 * their value. invalidateAll sets bit 0x8, and onFieldChange sets bit 0x1 when the view model
 * reports field 0. executeBindings clears the bits under the lock. It attaches a getMoreCategory
 * click listener to the FrameLayout in slot 2 when bit 0x4 or 0x8 is set, and loads the banner
 * image only on the 0x8 pass.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.discovery.DiscoveryFragment;
import cn.synenor.rrwallet.modules.discovery.DiscoveryViewModel;
import cn.synenor.rrwallet.util.BindingUtils;

import com.cjj.MaterialRefreshLayout;

public class FragmentDiscoveryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View ids map to binding slots 3 to 9. Slots 0 to 2 are the root, the banner image and the
     * FrameLayout, which are found by tag and then untagged in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scroll_category, 3);
        sViewsWithIds.put(R.id.rgoup_category, 4);
        sViewsWithIds.put(R.id.ibtn_show_category, 5);
        sViewsWithIds.put(R.id.refresh_coupon, 6);
        sViewsWithIds.put(R.id.list_coupon, 7);
        sViewsWithIds.put(R.id.txt_remind, 8);
        sViewsWithIds.put(R.id.list_coupon_category, 9);
    }
    public final ImageView ibtnShowCategory;
    public final ImageView imgBanner;
    public final RecyclerView listCoupon;
    public final RecyclerView listCouponCategory;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView2;
    public final MaterialRefreshLayout refreshCoupon;
    public final RadioGroup rgoupCategory;
    public final HorizontalScrollView scrollCategory;
    public final TextView txtRemind;
    private DiscoveryFragment mEvent;
    private DiscoveryFragment mView;
    private DiscoveryViewModel mViewmodel;
    private OnClickListenerImpl mEventGetMoreCategoryAndroidViewViewOnClickListener;

    public FragmentDiscoveryBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument gives one observable field slot. onFieldChange treats local slot 0 as
        // the view model.
        super(bindingComponent, root, 1);
        // Ten slots, indexes 0 to 9, cover the three tagged views plus the seven mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ibtnShowCategory = (ImageView) bindings[5];
        this.imgBanner = (ImageView) bindings[1];
        this.imgBanner.setTag(null);
        this.listCoupon = (RecyclerView) bindings[7];
        this.listCouponCategory = (RecyclerView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshCoupon = (MaterialRefreshLayout) bindings[6];
        this.rgoupCategory = (RadioGroup) bindings[4];
        this.scrollCategory = (HorizontalScrollView) bindings[3];
        this.txtRemind = (TextView) bindings[8];
        setRootTag(root);
        // Sets bit 0x8, so the first pass loads the banner and runs the listener step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 70, 71 and 27 route to setView, setViewmodel and setEvent. Any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 70 :
                setView((DiscoveryFragment) variable);
                return true;
            case 71 :
                setViewmodel((DiscoveryViewModel) variable);
                return true;
            case 27 :
                setEvent((DiscoveryFragment) variable);
                return true;
        }
        return false;
    }

    /**
     * Only stores the fragment. No dirty bit is set and no rebind is requested, so executeBindings
     * never reads this value.
     */
    public void setView(DiscoveryFragment View) {
        this.mView = View;
    }
    public DiscoveryFragment getView() {
        return mView;
    }

    /**
     * Stores the view model without setting a dirty bit or requesting a rebind.
     */
    public void setViewmodel(DiscoveryViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }
    public DiscoveryViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * ORs in 0x4. Straight after construction the flags become 0x8 | 0x4 = 0xc, so the next pass
     * both loads the banner and binds the listener.
     */
    public void setEvent(DiscoveryFragment Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public DiscoveryFragment getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((DiscoveryViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and reports a change. Every other field id returns false.
     */
    private boolean onChangeViewmodel(DiscoveryViewModel Viewmodel, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits together means a change during binding schedules another
            // pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.synenor.rrwallet.modules.discovery.DiscoveryFragment event = mEvent;
        android.view.View.OnClickListener eventGetMoreCategoryAndroidViewViewOnClickListener = null;

        // 0xc combines the event bit 0x4 and the invalidate bit 0x8. A later setEvent alone gives
        // 0x4, which still passes this test.
        if ((dirtyFlags & 0xcL) != 0) {

                if (event != null) {
                    // read event::getMoreCategory(view)
                    eventGetMoreCategoryAndroidViewViewOnClickListener = (((mEventGetMoreCategoryAndroidViewViewOnClickListener == null) ? (mEventGetMoreCategoryAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventGetMoreCategoryAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // The banner depends on no variable, so it is reloaded only after invalidateAll. A pass
        // triggered by setEvent alone (0x4) skips it.
        if ((dirtyFlags & 0x8L) != 0) {

            // The banner address comes from the string resource R.string.banner, resolved through
            // the image view's own resources.
            BindingUtils.setImageUrl(this.imgBanner, imgBanner.getResources().getString(R.string.banner));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Installs the listener, or null when no event is set, which removes any earlier one.
            this.mboundView2.setOnClickListener(eventGetMoreCategoryAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentDiscoveryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDiscoveryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentDiscoveryBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_discovery, root, attachToRoot, bindingComponent);
    }
    public static FragmentDiscoveryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDiscoveryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_discovery, null, false), bindingComponent);
    }
    public static FragmentDiscoveryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDiscoveryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views whose root tag is not the fragment_discovery layout tag, naming the tag
        // that was found.
        if (!"layout/fragment_discovery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDiscoveryBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DiscoveryFragment value;
        public OnClickListenerImpl setValue(DiscoveryFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to getMoreCategory on the fragment set last.
            this.value.getMoreCategory(arg0); 
        }
    }
}
