/*
 * Keeps the map screen's views in step with an AssetsBean and a MapFragment, using the Android
 * data binding base class. The setters and property changes on the observed AssetsBean set bits in
 * one dirty-flag word. requestRebind then leads the base class to call executeBindings, which
 * takes and clears those bits and refreshes only the views whose bits are set. Three text views
 * show totals formatted through string resources, and two image views get click listeners that
 * forward to the fragment. Instances come only from the static inflate and bind methods, which
 * require the layout root's tag to match.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.map.AssetsBean;
import cn.synenor.rrwallet.modules.map.MapFragment;

import com.baidu.mapapi.map.MapView;

public class FragmentMapBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views that have layout IDs but no bound expression, each mapped to its slot in the array that
   * mapBindings fills; slots 0 to 5 belong to the root and the bound views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.view_map, 6);
    sViewsWithIds.put(R.id.map_step, 7);
    sViewsWithIds.put(R.id.img_help, 8);
    sViewsWithIds.put(R.id.img_locate, 9);
  }
  // views
  public final ImageView imgHelp;
  public final ImageView imgInfo;
  public final ImageView imgLocate;
  public final ImageView imgRefresh;
  public final TextView mapMoney;
  public final TextView mapMoneyToday;
  public final TextView mapStep;
  public final TextView mapTodayStep;
  // variables
  private OnClickListenerImpl mEventShowInfoWindowAndroidViewViewOnClickListener;
  private OnClickListenerImpl1 mEventRefreshAndroidViewViewOnClickListener;
  /**
   * Source of all three text values, registered as observed local field 0 so that its property
   * changes return through onFieldChange.
   */
  private AssetsBean mAssets;
  /**
   * Click target for both listeners; while it is null, the next binding pass leaves the info and
   * refresh images with no listener.
   */
  private MapFragment mEvent;
  /**
   * Reusable holder: setValue swaps in the current fragment and returns null rather than itself
   * for a null fragment, so its result can go straight to setOnClickListener.
   */
  public static class OnClickListenerImpl implements View.OnClickListener {
    private MapFragment value;
    public OnClickListenerImpl setValue(MapFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // Relies on a non-null fragment, which holds here because executeBindings only calls
      // setValue when event is non-null.
      this.value.showInfoWindow(arg0);
    }
  }
  /**
   * Same pattern as the info listener, but a click runs the fragment's refresh instead.
   */
  public static class OnClickListenerImpl1 implements View.OnClickListener {
    private MapFragment value;
    public OnClickListenerImpl1 setValue(MapFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.refresh(arg0);
    }
  }
  public final MapView viewMap;
  private final FrameLayout mboundView0;
  // runtime flag, -1 = dirty. 0 = otherwise
  private long mDirtyFlags = -1;


  public FragmentMapBinding(DataBindingComponent bindingComponent, View root) {
    // The 1 is the number of observed local fields; assets uses field 0.
    super(bindingComponent, root, 1);
    // Ten slots are filled: 0 to 5 for views found through their binding tags and 6 to 9 for the
    // IDs listed in sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.imgHelp = (ImageView) bindings[8];
    this.imgInfo = (ImageView) bindings[5];
    // Once captured, a bound view has its tag cleared; views found only by ID, such as imgHelp and
    // viewMap, keep theirs.
    this.imgInfo.setTag(null);
    this.imgLocate = (ImageView) bindings[9];
    this.imgRefresh = (ImageView) bindings[4];
    this.imgRefresh.setTag(null);
    this.mapMoney = (TextView) bindings[1];
    this.mapMoney.setTag(null);
    this.mapMoneyToday = (TextView) bindings[2];
    this.mapMoneyToday.setTag(null);
    this.mapStep = (TextView) bindings[7];
    this.mapTodayStep = (TextView) bindings[3];
    this.mapTodayStep.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.viewMap = (MapView) bindings[6];
    setRootTag(root);
    // Marks everything dirty so that the first binding pass fills every text and listener.
    invalidateAll();
  }

  /**
   * Bit 0x20 is part of every mask tested in executeBindings, so setting only it redoes all views.
   * The other bits are 0x1 (assets replaced), 0x2 (event replaced), 0x4 (money), 0x8 (today) and
   * 0x10 (manual).
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the one that the constructor's invalidateAll
        // sets before the first pass.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Variable ID 10 means assets and 27 means event. Any other ID returns false to show the value
   * was ignored, and a value of the wrong type fails the cast.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 10: assets
    if (10 == variableId) {
      setAssets((AssetsBean) variable);
    }
    // 27: event
    else if (27 == variableId) {
      setEvent((MapFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAssets(AssetsBean Assets) {
    // Registers the new object as local field 0 so that its later property changes reach
    // onFieldChange; this happens before the field is stored.
    updateRegistration(0, Assets);
    this.mAssets = Assets;
    synchronized(this) {
      // 0x1 appears in the masks of all three text values, so a new assets object rebuilds the
      // money, today and step text together.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  public AssetsBean getAssets() {
    return mAssets;
  }
  public void setEvent(MapFragment Event) {
    this.mEvent = Event;
    synchronized(this) {
      // 0x2 appears only in the listener mask, so replacing the fragment leaves the text
      // untouched.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  public MapFragment getEvent() {
    return mEvent;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAssets((AssetsBean) object, fieldId);
    }
    return false;
  }
  /**
   * Turns the changed property's ID into its bit: 0 for the whole object, 35 for manual, 36 for
   * money and 62 for today. Returning true asks for a rebind, and an unknown ID is ignored.
   */
  private boolean onChangeAssets(AssetsBean Assets, int fieldId) {
    // whole object
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // manual
    else if (fieldId == 35) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    // money
    else if (fieldId == 36) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // today
    else if (fieldId == 62) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the lock, so a change that arrives during this pass sets
    // fresh bits and is bound next time instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.math.BigDecimal assetsToday = null;
    java.math.BigDecimal assetsMoney = null;
    java.lang.String stringFormatMapTodayStepAndroidStringMapStepTodayAssetsManual = null;
    cn.synenor.rrwallet.modules.map.AssetsBean assets = mAssets;
    android.view.View.OnClickListener eventShowInfoWindowAndroidViewViewOnClickListener = null;
    int assetsManual = 0;
    cn.synenor.rrwallet.modules.map.MapFragment event = mEvent;
    java.lang.String stringFormatMapMoneyTodayAndroidStringMapMoneyTodayAssetsTodayToString = null;
    android.view.View.OnClickListener eventRefreshAndroidViewViewOnClickListener = null;
    java.lang.String assetsTodayToString = null;
    java.lang.String stringMapMoneyCounTstringvalueofAssetsMoney = null;
    java.lang.String stringMapMoneyCount = null;

    // 0x3d covers every bit except 0x2. For example, a money change sets 0x4: 0x4 & 0x25 is
    // nonzero while 0x4 & 0x29 and 0x4 & 0x31 are zero, so only the mapMoney text is rebuilt.
    if ((dirtyFlags & 0x3dL) != 0) {


        if ((dirtyFlags & 0x29L) != 0) {

                if (assets != null) {
                    // read assets.today
                    assetsToday = assets.getToday();
                }


                if (assetsToday != null) {
                    // read assets.today.toString()
                    assetsTodayToString = assetsToday.toString();
                }
            // The map_money_today resource serves as the format pattern, with today's decimal text
            // as its argument.
            stringFormatMapMoneyTodayAndroidStringMapMoneyTodayAssetsTodayToString = java.lang.String.format(
                    this.mapMoneyToday.getResources().getString(R.string.map_money_today), assetsTodayToString);
        }
        // Mask 0x25 covers money, a new assets object and invalidateAll.
        if ((dirtyFlags & 0x25L) != 0) {

                if (assets != null) {
                    // read assets.money
                    assetsMoney = assets.getMoney();
                }


                // read String.valueOf(assets.money)
                stringMapMoneyCounTstringvalueofAssetsMoney = java.lang.String.valueOf(assetsMoney);
            // read @string/map_money_count(String.valueOf(assets.money))
            stringMapMoneyCount = java.lang.String.format(this.mapMoney.getResources().getString(R.string.map_money_count), stringMapMoneyCounTstringvalueofAssetsMoney);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                // manual is an int that stays 0 when assets is null, so the step text then formats
                // 0.
                if (assets != null) {
                    // read assets.manual
                    assetsManual = assets.getManual();
                }
            stringFormatMapTodayStepAndroidStringMapStepTodayAssetsManual = java.lang.String.format(
                    this.mapTodayStep.getResources().getString(R.string.map_step_today), assetsManual);
        }
    }
    // Both listeners are rebuilt only when the event changes or everything is invalidated; a null
    // event leaves both locals null.
    if ((dirtyFlags & 0x22L) != 0) {


            if (event != null) {
                // read event::showInfoWindow
                eventShowInfoWindowAndroidViewViewOnClickListener = (((mEventShowInfoWindowAndroidViewViewOnClickListener == null) ? (mEventShowInfoWindowAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventShowInfoWindowAndroidViewViewOnClickListener).setValue(event));

                // read event::refresh
                eventRefreshAndroidViewViewOnClickListener = (((mEventRefreshAndroidViewViewOnClickListener == null) ? (mEventRefreshAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventRefreshAndroidViewViewOnClickListener).setValue(event));
            }
    }
    // Applying null listeners here removes click handling from both images.
    if ((dirtyFlags & 0x22L) != 0) {

        this.imgInfo.setOnClickListener(eventShowInfoWindowAndroidViewViewOnClickListener);
        this.imgRefresh.setOnClickListener(eventRefreshAndroidViewViewOnClickListener);
    }
    // Each setText uses the same mask as the computation of its string, so a view only receives a
    // string built in this pass.
    if ((dirtyFlags & 0x25L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.mapMoney, stringMapMoneyCount);
    }
    if ((dirtyFlags & 0x29L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.mapMoneyToday, stringFormatMapMoneyTodayAndroidStringMapMoneyTodayAssetsTodayToString);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.mapTodayStep, stringFormatMapTodayStepAndroidStringMapStepTodayAssetsManual);
    }
  }

  public static FragmentMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (FragmentMapBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_map, root, attachToRoot, bindingComponent);
  }
  public static FragmentMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentMapBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent, then goes through bind so the root's tag is checked.
    return bind(inflater.inflate(R.layout.fragment_map, null, false), bindingComponent);
  }
  public static FragmentMapBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentMapBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws if the view's tag differs from this layout's root tag, for example a view inflated
    // from another layout.
    if (!"layout/fragment_map_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentMapBinding(bindingComponent, view);
  }
}
