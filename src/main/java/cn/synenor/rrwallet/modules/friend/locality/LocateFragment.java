/*
 * Lets the user pick a place on a Baidu map and hands it, with a place name, to a static
 * LocationProvider callback. A sticky LocateListener event brings the device fix. The fix places
 * the location dot, centers the map, reverse-geocodes the point into a list of nearby POIs and, if
 * enabled, loads red-packet markers page by page. Touches, finished map moves, POI taps and
 * setmLatLng all change mLatLng, the point that is sent. setCallBack must run before the send
 * button is pressed, and setConfig before the title bar and the fix handler read its flags.
 */
package cn.synenor.rrwallet.modules.friend.locality;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.base.CommonAdapter;
import cn.synenor.rrwallet.databinding.FragmentLocateBinding;
import cn.synenor.rrwallet.eventbus.LocateListener;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.map.MapViewModel;
import cn.synenor.rrwallet.modules.map.RedPacket.RedEnvelopeBean;
import cn.synenor.rrwallet.util.MLog;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.netease.nim.uikit.LocationProvider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class LocateFragment extends BaseFragment<FragmentLocateBinding> {

    /**
     * Screen position of the map center, recorded on each recentering; while null, touches leave
     * mLatLng alone.
     */
    private Point mCenterPoint;

    /**
     * Boxed flag: init must set it before the status listener unboxes it. When false, the next
     * finished move skips geocoding.
     */
    private Boolean mIsRefresh;

    /**
     * Latest device fix; null until an event carries one. Recentering and the red-packet query
     * both read it.
     */
    private BDLocation mLocation;

    private boolean mIsHideTitle;

    private LatLng mLatLng;

    private GeoCoder mGeoCoder;

    /**
     * Name sent with the position: the first POI of the latest geocode, or the name of the tapped
     * POI.
     */
    private String addressInfo;

    private CommonAdapter<PoiInfoBean> mAdapter;

    private List<PoiInfoBean> mPoiInfoList;

    /**
     * Position of the checked POI row, or -1 when none is checked; each new geocode resets it.
     */
    private int mLastSelectIndex;

    /**
     * Row whose check mark is showing, kept so the mark can be hidden when another row is picked
     * or the list reloads.
     */
    private View mLastSelectView;

    private boolean mIsShowRedPacket = true;

    private BitmapDescriptor readPack;
    private MapViewModel mapViewModel;
    /**
     * Static, so a caller can set it before this fragment exists. It is cleared after one send and
     * on destroy, so each setting reports at most once.
     */
    public static LocationProvider.Callback mCallback;


    @Override
    public int setContent() {
        return R.layout.fragment_locate;
    }

    @Override
    public void init() {
        // Must come before the listeners below can fire, since onMapStatusChangeFinish unboxes it.
        mIsRefresh = true;
        mapViewModel = new MapViewModel();
        readPack = BitmapDescriptorFactory
                .fromResource(R.mipmap.map_radpack);
        // Turns on the location layer in normal mode, with direction shown and the default marker
        // icon.
        bindingView.viewMap.getMap().setMyLocationEnabled(true);
        bindingView.viewMap.getMap().setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        bindingView.viewMap.removeViewAt(2);
        // On each touch, the screen point recorded as the center is read back as a coordinate, so
        // mLatLng tracks a drag before the move ends.
        bindingView.viewMap.getMap().setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (null != mCenterPoint) {
                    mLatLng = bindingView.viewMap.getMap().getProjection().fromScreenLocation(mCenterPoint);
                }
            }
        });
        bindingView.viewMap.getMap().setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // A finished move normally geocodes the new center, where the map came to rest
                // (a fling goes on after the finger lifts). After a POI pick it only re-arms the
                // flag.
                if (mIsRefresh) {
                    mLatLng = mapStatus.target;
                    getGeo();
                } else {
                    mIsRefresh = true;
                }
            }
        });
        // Recenters on the device fix when one is known, otherwise on the current mLatLng.
        bindingView.imgLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setShowCenter();
            }
        });
        mLastSelectIndex = -1;
        mPoiInfoList = new ArrayList<>();
        mAdapter = new CommonAdapter(mPoiInfoList, R.layout.list_poi_item, 49);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        bindingView.listPoi.setLayoutManager(manager);
        bindingView.listPoi.setAdapter(mAdapter);
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps exactly one row checked. The old row's bean flag is cleared only if its
                // index is still in range, and its mark only if its view is known. Tapping the
                // already checked row skips all this but still recenters.
                int item = (int) view.getTag();
                if (item != mLastSelectIndex) {
                    if (mLastSelectIndex >= 0 && mLastSelectIndex < mPoiInfoList.size()) {
                        mPoiInfoList.get(mLastSelectIndex).setChoose(false);
                    }
                    if (mLastSelectView != null) {
                        mLastSelectView.findViewById(R.id.img_select).setVisibility(View.GONE);
                    }
                    mLastSelectIndex = item;
                    mPoiInfoList.get(item).setChoose(true);
                    view.findViewById(R.id.img_select).setVisibility(View.VISIBLE);
                }

                PoiInfoBean info = mPoiInfoList.get((int) view.getTag());
                addressInfo = info.name;
                // Set before animating, so the move this starts only re-arms the flag and keeps
                // the list and the picked name. Example: tap row 2, the flag turns false, the
                // animation ends, the flag turns true again, and no geocode runs.
                mIsRefresh = false;
                mLatLng = info.location;
                setWatchCenter();
                // Kept so the next pick or geocode can hide this row's check mark.
                mLastSelectView = view;
            }
        });
        // getGeo attaches the result listener to this coder.
        mGeoCoder = GeoCoder.newInstance();
        // Registering for a sticky event can deliver a LocateListener that was posted before this
        // screen opened.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setTitleBar() {
        // With the title hidden, no send button exists; a host reads getmLatLng and getAddressInfo
        // instead.
        if (!mIsHideTitle) {
            setTitleTxt("位置", null);
            setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });
            setTitleRightTxt("发送", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no place known yet (no fix, the map not moved) nothing is sent.
                    if (mCallback != null && mLatLng != null) {
                        // Fallback text when no POI name is known.
                        addressInfo = TextUtils.isEmpty(addressInfo) ? "该位置信息暂无" : addressInfo;
                        MLog.d("mCallback", addressInfo + "===" + mLatLng.longitude + "===" + mLatLng.latitude);
                        mCallback.onSuccess(mLatLng.longitude, mLatLng.latitude,
                                addressInfo);
                        // Cleared so a second press cannot report to the same caller again.
                        mCallback = null;
                    }
                    // The screen closes whether or not anything was sent.
                    getActivity().finish();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView needs the fragment's lifecycle calls forwarded to it.
        bindingView.viewMap.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        bindingView.viewMap.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bindingView.viewMap.onDestroy();
        // Covers the case where no fix ever arrived, so the handler never unregistered itself.
        EventBus.getDefault().unregister(this);
        // Drops the static reference so the caller's callback does not outlive this screen.
        mCallback = null;
    }

    /**
     * Handles only the first event that carries a location: the sticky event is removed and the
     * subscriber unregistered after use.
     */
    @Subscribe(priority = 100, sticky = true, threadMode = ThreadMode.MAIN)
    public void onRegisterLocate(LocateListener event) {
        MLog.d("onRefreshContacts", "2");
        mLocation = event.mLocation;
        if (mLocation != null) {
            // LatLng takes latitude first.
            mLatLng = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
        } else {
            // A failed fix carries no location: this stays registered for the next one.
            return;
        }
        setLocation();
        // Red-packet loading starts at page 1; each non-empty page requests the next one.
        if (mIsShowRedPacket)
            showRedPacket(1);
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
            EventBus.getDefault().unregister(this);
        }
    }

    public static void setCallBack(LocationProvider.Callback callBack) {
        mCallback = callBack;
    }

    /**
     * Feeds the fix to the map's location layer, then recenters on it and geocodes it. It requires
     * mLocation to be non-null.
     */
    private void setLocation() {
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(mLocation.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(mLocation.getDirection()).latitude(mLocation.getLatitude())
                .longitude(mLocation.getLongitude())
                .direction(mLocation.getDirection()).speed(mLocation.getSpeed())
                .build();
        bindingView.viewMap.getMap().setMyLocationData(locData);
        setShowCenter();
        getGeo();
    }

    /**
     * Prefers the device fix over the current mLatLng, then records the center's screen point for
     * the touch listener.
     */
    private void setShowCenter() {
        if (mLocation != null) {
            mLatLng = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
        }
        setWatchCenter();
        mCenterPoint = bindingView.viewMap.getMap().getMapStatus().targetScreen;
    }

    /**
     * Animates to mLatLng at zoom 18. When the animation ends, the status listener geocodes the
     * new target unless mIsRefresh is false.
     */
    private void setWatchCenter() {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(mLatLng);
        builder.zoom(18.0f);
        bindingView.viewMap.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * Clears the selection and the list at once, then starts an asynchronous reverse geocode of
     * mLatLng whose answer arrives in geoListener.
     */
    private void getGeo() {
        // mLatLng must already be set; toString is called on it here.
        MLog.d("getGeo", mLatLng.toString());
        mLastSelectIndex = -1;
        if (mLastSelectView != null) {
            mLastSelectView.findViewById(R.id.img_select).setVisibility(View.GONE);
            mLastSelectView = null;
        }
        mPoiInfoList.clear();
        mAdapter.notifyDataSetChanged();
        // 反Geo搜索
        ReverseGeoCodeOption options = new ReverseGeoCodeOption().location(mLatLng);
        mGeoCoder.reverseGeoCode(options);
        mGeoCoder.setOnGetGeoCodeResultListener(geoListener);
    }

    /**
     * Only the reverse-geocode callback does any work.
     */
    OnGetGeoCoderResultListener geoListener = new OnGetGeoCoderResultListener() {
        //地理编码查询结果回调函数
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        //反地理编码查询结果回调函数
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // On failure, the list stays as getGeo emptied it and addressInfo keeps its earlier
            // value.
            if (result == null
                    || result.error != SearchResult.ERRORNO.NO_ERROR) {
                // 详情请搜索error字段
                return;
            } else {
                MLog.d("mCallback", addressInfo + "===");
                // Each answer replaces the list: a recentering geocodes again when its move ends,
                // so two answers can follow one clearing.
                mPoiInfoList.clear();
                if (null != result.getPoiList() && !result.getPoiList().isEmpty()) {
                    // The first POI becomes the default send name, but no row is checked until the
                    // user taps one. With no POIs, the earlier name stays.
                    addressInfo = result.getPoiList().get(0).name;
                    for (PoiInfo info : result.getPoiList()) {
                        PoiInfoBean poiInfoBean = new PoiInfoBean();
                        poiInfoBean.convert(info);
                        mPoiInfoList.add(poiInfoBean);
                    }
                }
            } // 反地理编码：通过经纬度获得地址
            // Reached only on success, since the error branch returns first.
            mAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Fetches one page of red packets around mLocation and adds one marker per packet. Each
     * non-empty page triggers the next request, so loading stops at the first empty page or at a
     * failure, which is ignored.
     */
    private void showRedPacket(int pageNum) {

        mapViewModel.getRedPacket(mLocation, pageNum, new RequestImpl<List<RedEnvelopeBean>>() {
            int num = pageNum;

            @Override
            public void loadSuccess(List<RedEnvelopeBean> object) {

                List<OverlayOptions> overlayOptionses = new ArrayList<>();
                if (object.size() != 0) {
                    for (int i = 0; i < object.size(); i++) {
                        //添加覆盖物
                        Bundle arg = new Bundle();
                        // Coords are read as "longitude,latitude": index 1 goes in as latitude,
                        // index 0 as longitude. Example: "116.40,39.91" gives LatLng(39.91,
                        // 116.40). A string without a comma, or with non-numbers, throws here.
                        String[] coords = object.get(i).getCoords().split(",");
                        LatLng latLng = new LatLng(Double.parseDouble(coords[1]), Double.parseDouble(coords[0]));
                        // These values ride on the marker as its extra info.
                        arg.putString("id", object.get(i).getId());
                        arg.putString("icon", object.get(i).getPhoto());
                        arg.putString("title", object.get(i).getTitle());
                        arg.putInt("state", object.get(i).getSt());
                        OverlayOptions oo = new MarkerOptions()
                                .position(latLng)
                                .icon(readPack)
                                .perspective(true)
                                .extraInfo(arg);

                        overlayOptionses.add(oo);
                    }
                    //在地图上批量添加
                    bindingView.viewMap.getMap().addOverlays(overlayOptionses);
                    showRedPacket(num + 1);
                }
            }

            @Override
            public void loadFailed(Object object) {

            }

            @Override
            public void addSubscription(Subscription subscription) {

            }
        });

    }


    /**
     * Moves to the given place and geocodes it at once. While mIsRefresh is true, the finished
     * move geocodes it a second time.
     */
    public void setmLatLng(LatLng mLatLng) {
        this.mLatLng = mLatLng;
        setWatchCenter();
        getGeo();
    }

    public LatLng getmLatLng() {
        return mLatLng;
    }

    /**
     * Takes effect only if called before setTitleBar and the fix handler read these flags.
     */
    public void setConfig(boolean isHideTitle, boolean isShowRedPacket) {
        mIsHideTitle = isHideTitle;
        mIsShowRedPacket = isShowRedPacket;
    }

    /**
     * Same fallback name as the send button uses, for hosts that hide the title.
     */
    public String getAddressInfo() {
        return TextUtils.isEmpty(addressInfo) ? "该位置信息暂无" : addressInfo;
    }
}
