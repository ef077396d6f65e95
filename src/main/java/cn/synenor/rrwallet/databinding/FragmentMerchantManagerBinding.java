/*
 * Connects the merchant manager screen's four clickable rows to a MerchantManagerFragment, using
 * the Android data binding base class. setEvent stores the fragment and sets a dirty bit.
 * requestRebind then leads the base class to call executeBindings, which builds or reuses one
 * listener per row and attaches it. No data object is observed, so the only triggers for a rebind
 * are setEvent and invalidateAll. Instances come from the static inflate and bind methods, which
 * check the root's tag.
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
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.MerchantManagerFragment;

public class FragmentMerchantManagerBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Eleven views that have layout IDs but no bound expression, occupying slots 5 to 15 of the
   * array that mapBindings fills; slots 0 to 4 hold the root and the four rows.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img_merchant_info, 5);
    sViewsWithIds.put(R.id.img_merchant_info_into, 6);
    sViewsWithIds.put(R.id.img_admanage, 7);
    sViewsWithIds.put(R.id.img_admanage_into, 8);
    sViewsWithIds.put(R.id.txt_wechat_hint, 9);
    sViewsWithIds.put(R.id.img_rdpacket_manage, 10);
    sViewsWithIds.put(R.id.img_rdpacket_manage_into, 11);
    sViewsWithIds.put(R.id.txt_rdpacket_manage_hint, 12);
    sViewsWithIds.put(R.id.img_coupons, 13);
    sViewsWithIds.put(R.id.img_coupons_into, 14);
    sViewsWithIds.put(R.id.txt_coupons_hint, 15);
  }
  // views
  public final ImageView imgAdmanage;
  public final ImageView imgAdmanageInto;
  public final ImageView imgCoupons;
  public final ImageView imgCouponsInto;
  public final ImageView imgMerchantInfo;
  public final ImageView imgMerchantInfoInto;
  public final ImageView imgRdpacketManage;
  public final ImageView imgRdpacketManageInto;
  public final RelativeLayout rlayoutAdmanage;
  public final RelativeLayout rlayoutCoupons;
  public final RelativeLayout rlayoutMerchantInfo;
  public final RelativeLayout rlayoutRdpacketManage;
  public final TextView txtCouponsHint;
  public final TextView txtRdpacketManageHint;
  public final TextView txtWechatHint;
  // variables
  private OnClickListenerImpl mEventGoADManagerAndroidViewViewOnClickListener;
  private OnClickListenerImpl1 mEventGoMerchantInfoAndroidViewViewOnClickListener;
  private OnClickListenerImpl2 mEventGoRedPacketManagerAndroidViewViewOnClickListener;
  private OnClickListenerImpl3 mEventGoCouponsManagerAndroidViewViewOnClickListener;
  /**
   * Target of all four listeners; while it is null, the next pass leaves every row with no
   * listener.
   */
  private MerchantManagerFragment mEvent;
  /**
   * Each holder class forwards clicks to one fragment method. setValue returns null for a null
   * fragment, so its result can go straight to setOnClickListener.
   */
  public static class OnClickListenerImpl implements View.OnClickListener {
    private MerchantManagerFragment value;
    public OnClickListenerImpl setValue(MerchantManagerFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // Needs a non-null fragment, which executeBindings guarantees by calling setValue only when
      // event is non-null.
      this.value.goADManager(arg0);
    }
  }
  /**
   * Sends a click to goMerchantInfo; it is attached to rlayoutMerchantInfo.
   */
  public static class OnClickListenerImpl1 implements View.OnClickListener {
    private MerchantManagerFragment value;
    public OnClickListenerImpl1 setValue(MerchantManagerFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.goMerchantInfo(arg0);
    }
  }
  /**
   * Sends a click to goRedPacketManager; it is attached to rlayoutRdpacketManage.
   */
  public static class OnClickListenerImpl2 implements View.OnClickListener {
    private MerchantManagerFragment value;
    public OnClickListenerImpl2 setValue(MerchantManagerFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.goRedPacketManager(arg0);
    }
  }
  /**
   * Sends a click to goCouponsManager; it is attached to rlayoutCoupons.
   */
  public static class OnClickListenerImpl3 implements View.OnClickListener {
    private MerchantManagerFragment value;
    public OnClickListenerImpl3 setValue(MerchantManagerFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.goCouponsManager(arg0);
    }
  }
  private final LinearLayout mboundView0;
  // runtime flag, -1 = dirty. 0 = otherwise
  private long mDirtyFlags = -1;


  public FragmentMerchantManagerBinding(DataBindingComponent bindingComponent, View root) {
    // The 0 means no observed local fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0);
    // Sixteen slots are filled: 0 is the root, 1 to 4 are the rows with listeners, and 5 to 15
    // come from sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
    this.imgAdmanage = (ImageView) bindings[7];
    this.imgAdmanageInto = (ImageView) bindings[8];
    this.imgCoupons = (ImageView) bindings[13];
    this.imgCouponsInto = (ImageView) bindings[14];
    this.imgMerchantInfo = (ImageView) bindings[5];
    this.imgMerchantInfoInto = (ImageView) bindings[6];
    this.imgRdpacketManage = (ImageView) bindings[10];
    this.imgRdpacketManageInto = (ImageView) bindings[11];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Bound views have their tags cleared once captured; the images and hints found only by ID
    // keep theirs.
    this.mboundView0.setTag(null);
    this.rlayoutAdmanage = (RelativeLayout) bindings[2];
    this.rlayoutAdmanage.setTag(null);
    this.rlayoutCoupons = (RelativeLayout) bindings[4];
    this.rlayoutCoupons.setTag(null);
    this.rlayoutMerchantInfo = (RelativeLayout) bindings[1];
    this.rlayoutMerchantInfo.setTag(null);
    this.rlayoutRdpacketManage = (RelativeLayout) bindings[3];
    this.rlayoutRdpacketManage.setTag(null);
    this.txtCouponsHint = (TextView) bindings[15];
    this.txtRdpacketManageHint = (TextView) bindings[12];
    this.txtWechatHint = (TextView) bindings[9];
    setRootTag(root);
    // Sets the full-refresh bit so that the first pass attaches every listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means full refresh and bit 0x1 means the event was replaced; both fall within
        // the single mask 0x3 tested in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the one that the constructor sets before the
        // first pass.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 27: event
    if (27 == variableId) {
      setEvent((MerchantManagerFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setEvent(MerchantManagerFragment Event) {
    this.mEvent = Event;
    synchronized(this) {
      // Marks the listeners for rebuilding; requestRebind lets the base class schedule the pass
      // instead of running it here.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  public MerchantManagerFragment getEvent() {
    return mEvent;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the lock, so a setEvent call made during this pass still
    // triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.synenor.rrwallet.modules.usercenter.merchantmanager.MerchantManagerFragment event = mEvent;
    android.view.View.OnClickListener eventGoADManagerAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener eventGoMerchantInfoAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener eventGoRedPacketManagerAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener eventGoCouponsManagerAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {



            // Listener instances are created once and then only given the new fragment, so
            // repeated setEvent calls reuse the same four objects.
            if (event != null) {
                // read event::goADManager
                eventGoADManagerAndroidViewViewOnClickListener = (((mEventGoADManagerAndroidViewViewOnClickListener == null) ? (mEventGoADManagerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventGoADManagerAndroidViewViewOnClickListener).setValue(event));
                // read event::goMerchantInfo
                eventGoMerchantInfoAndroidViewViewOnClickListener = (((mEventGoMerchantInfoAndroidViewViewOnClickListener == null) ? (mEventGoMerchantInfoAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventGoMerchantInfoAndroidViewViewOnClickListener).setValue(event));
                // read event::goRedPacketManager
                eventGoRedPacketManagerAndroidViewViewOnClickListener = (((mEventGoRedPacketManagerAndroidViewViewOnClickListener == null) ? (mEventGoRedPacketManagerAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mEventGoRedPacketManagerAndroidViewViewOnClickListener).setValue(event));
                // read event::goCouponsManager
                eventGoCouponsManagerAndroidViewViewOnClickListener = (((mEventGoCouponsManagerAndroidViewViewOnClickListener == null) ? (mEventGoCouponsManagerAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mEventGoCouponsManagerAndroidViewViewOnClickListener).setValue(event));
            }
    }
    // With a null event, all four listener locals are still null, so every row loses its click
    // handler.
    if ((dirtyFlags & 0x3L) != 0) {

        // The row-to-method pairing is: ads to goADManager, coupons to goCouponsManager, merchant
        // info to goMerchantInfo and red packets to goRedPacketManager.
        this.rlayoutAdmanage.setOnClickListener(eventGoADManagerAndroidViewViewOnClickListener);
        this.rlayoutCoupons.setOnClickListener(eventGoCouponsManagerAndroidViewViewOnClickListener);
        this.rlayoutMerchantInfo.setOnClickListener(eventGoMerchantInfoAndroidViewViewOnClickListener);
        this.rlayoutRdpacketManage.setOnClickListener(eventGoRedPacketManagerAndroidViewViewOnClickListener);
    }
  }

  public static FragmentMerchantManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentMerchantManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (FragmentMerchantManagerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_merchant_manager, root, attachToRoot, bindingComponent);
  }
  public static FragmentMerchantManagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentMerchantManagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent, then goes through bind so the root's tag is checked before the
    // constructor runs.
    return bind(inflater.inflate(R.layout.fragment_merchant_manager, null, false), bindingComponent);
  }
  public static FragmentMerchantManagerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentMerchantManagerBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws if the view's tag differs from this layout's root tag, for example a view from
    // another layout.
    if (!"layout/fragment_merchant_manager_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentMerchantManagerBinding(bindingComponent, view);
  }
}
