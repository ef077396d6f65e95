/*
 * Shows a map centred on the device's location fixes, with red packets from the server drawn as
 * markers. The user can open any marker within a set distance through a dialog and a server call.
 * The screen also shows a live step count from a bound step service and account totals. initView
 * builds the views, creates the location client and sets its options, then calls init, which
 * builds the dialogs and sets isInit. onResume starts location updates and binds the step service,
 * and onPause undoes both. Each location fix updates the location layer; isInit triggers a paged
 * packet load and isMove triggers a totals refresh.
 */
package cn.synenor.rrwallet.fragments;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.activities.MainActivity;
import cn.synenor.rrwallet.dialogs.HelpDialog;
import cn.synenor.rrwallet.modules.map.ConvertDialog;
import cn.synenor.rrwallet.modules.map.RedPacket.RedEnvelopeDialog;
import cn.synenor.rrwallet.modules.map.RedPacket.RedPacketInfoActivity;
import cn.synenor.rrwallet.util.AppUtils;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.BaseSupportFragment;
import cn.synenor.rrwallet.utils.Util;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.base.basepedo.service.StepService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the Handler.Callback for both delayHandler and the reply messenger's handler, so
 * step-service replies and the delayed poll messages both arrive in handleMessage.
 */
public class MapFragment extends BaseSupportFragment implements Handler.Callback {
    /**
     * A marker opens only when the absolute Util.getDistance result between it and mLatLng is at
     * most this value.
     */
    private static final int RED_BACKET_DISTANCE = 50;
    private LocationClient mLocationClient = null;
    /**
     * Created with the fragment but only registered on the client in onCreate(), so it receives
     * nothing before initView runs.
     */
    private BDLocationListener myListener = new MapFragment.MyLocationListener();
    /**
     * Holds the latest fix as (latitude, longitude). It stays null until the first fix, so the
     * locate button does nothing until then.
     */
    private LatLng mLatLng;
    private MapView baiduMapView;
    private BitmapDescriptor readPack;
    private TextView moneyView;
    private TextView todayMoneyView;
    private TextView todayStepView;
    private TextView stepView;
    private OkHttpClientManager okHttpClientManager = OkHttpClientManager.getInstance();
    /**
     * When true, the next location fix calls upStep once and clears it; upMap sets it again on
     * each resume.
     */
    private boolean isMove = true;
    private int isShow = 0; //0 未授权 1 已请求权限 2 已授权
    private static final int BAIDU_READ_PHONE_STATE = 100;//权限请求码
    private static final long TIME_INTERVAL = 500L;
    /**
     * Latest count from the step service, capped at 50000 in handleMessage, and handed to the
     * conversion dialog by showCon.
     */
    private int stepCount = 0;
    /**
     * Created in init; carries the delayed message 2 that asks the step service for the next
     * count.
     */
    private Handler delayHandler;
    /**
     * Guards against overlapping packet loads. It is set before upRead asks for page 1 and cleared
     * when the page chain ends, on a network error, or in onDestroy.
     */
    public boolean isLoadingRed;
    public boolean isInit;
    private ImageView locateImg;
    private ImageView refreshImg;
    private ImageView helpImg;
    private ConvertDialog conversionDialog;
    private RedEnvelopeDialog readDialog;
    /**
     * The marker whose dialog was last opened in range; removeInvalidRed removes it once the
     * packet screen returns.
     */
    private Marker currentMarker;
    private double lastLatitude;
    private double lastLongitude;
    /**
     * Request code for the packet detail screen; onActivityResult matches it to drop the opened
     * marker.
     */
    public static final int START_MAP_RED = 600;
    /**
     * The refresh button's spinner. upRead cancels it when loading ends, and the cancel listener
     * then hides the button for three seconds.
     */
    private ValueAnimator mAnimator;

    @Override
    protected View initView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Order matters below: onCreate() must create the location client before initLocation sets
        // its options. init runs last and builds readDialog, which the marker listener uses.
        View rootView = layoutInflater.inflate(R.layout.fragment_map, viewGroup, false);
        moneyView = (TextView) rootView.findViewById(R.id.map_money);
        todayMoneyView = (TextView) rootView.findViewById(R.id.map_money_today);
        todayStepView = (TextView) rootView.findViewById(R.id.map_today_step);
        stepView = (TextView) rootView.findViewById(R.id.map_step);
        // Zero placeholders stay until upStep and the step service send real values.
        moneyView.setText(getString(R.string.map_money_count, 0));
        todayMoneyView.setText(getString(R.string.map_money_today, "0.00"));
        todayStepView.setText(getString(R.string.map_step_today, 0));
        stepView.setText(String.format(getString(R.string.map_step), 0));
        baiduMapView = (MapView) rootView.findViewById(R.id.view_map);
        baiduMapView.getMap().setMyLocationEnabled(true);
        // NORMAL mode keeps the camera where it is on each fix; true shows the heading, and null
        // keeps the default location icon.
        baiduMapView.getMap().setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        baiduMapView.getMap().getUiSettings().setRotateGesturesEnabled(true);//旋转
        baiduMapView.getMap().getUiSettings().setOverlookingGesturesEnabled(false);  //俯仰
        baiduMapView.getMap().getUiSettings().setCompassEnabled(false);
        baiduMapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle bundle = marker.getExtraInfo();
                // Measures from the marker to the last fix in mLatLng, passing longitude before
                // latitude for both points.
                double distance = Util.getDistance(marker.getPosition().longitude, marker.getPosition().latitude, mLatLng.longitude, mLatLng.latitude);
                MLog.d("distance", distance + "=====" + marker.getPosition().longitude + "===" + marker.getPosition().latitude + "===" + mLatLng.longitude + "===" + mLatLng.latitude);
                // For example, a marker 30 away opens the packet dialog, while one 80 away only
                // shows the out-of-range toast.
                if (Math.abs(distance) <= RED_BACKET_DISTANCE) {
                    //正常处理
                    currentMarker = marker;
                    // The bundle keys come from upRead; when "title" is absent the dialog gets the
                    // default string resource.
                    readDialog.build(bundle.getString("icon"),bundle.getString("id"),bundle.getString("title", getString(R.string.read_text_1))).show();
                } else {
                    Toast.makeText(getActivity(), R.string.map_red_error, Toast.LENGTH_SHORT).show();
                }
                // Returning true consumes the click so the map does no default marker handling.
                return true;
            }
        });
        // This no-argument onCreate is a plain method, not the lifecycle callback; it creates the
        // location client and runs the permission check.
        onCreate();
        initLocation();
        // One icon shared by every packet marker upRead adds; location updates start in onResume,
        // so this is set before any load.
        readPack = BitmapDescriptorFactory.fromResource(R.mipmap.map_radpack);
        helpImg = (ImageView) rootView.findViewById(R.id.img_help);
        helpImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpDialog dialog = new HelpDialog(getContext());
                dialog.show();
            }
        });
        locateImg = (ImageView) rootView.findViewById(R.id.img_locate);
        locateImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first fix mLatLng is null and the tap is ignored; otherwise the map
                // animates to the fix at zoom 18.
                if (mLatLng != null) {
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(mLatLng);
                    builder.zoom(18.0f);
                    baiduMapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }
            }
        });
        refreshImg = (ImageView) rootView.findViewById(R.id.img_refresh);
        refreshImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the next location fix reload packets from page 1. rotateAnim disables the
                // button until that load ends.
                isInit=true;
                rotateAnim(v);
            }
        });
        // Must run after the views and the location client are set up, since it sets isInit, which
        // the location listener reads.
        init();
        return rootView;
    }

    private int cont = 121;

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                stepCount = msg.getData().getInt("step");
                try {
                    // For example, a reported 60000 is shown and stored as 50000.
                    if (stepCount > 50000) {
                        stepCount = 50000;
                    }
                    stepView.setText(String.format(getString(R.string.map_step), stepCount));
                    // stopService nulls messenger, so a reply arriving after unbinding is shown
                    // but does not schedule another poll.
                    if (messenger != null) {
                        delayHandler.sendEmptyMessageDelayed(2, TIME_INTERVAL);
                    }
                } catch (Exception e) {
                }
                break;
            case 2:
                try {
                    Message msg1 = Message.obtain(null, 0);
                    // replyTo routes the service's answer to mGetReplyMessenger and so back into
                    // handleMessage.
                    msg1.replyTo = mGetReplyMessenger;
                    messenger.send(msg1);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }


    /**
     * Called once from initView. It sets up the poll handler, the packet dialog with its open
     * action, and the conversion dialog.
     */
    private void init() {
        delayHandler = new Handler(this);
        readDialog = new RedEnvelopeDialog(getContext());
        // Opening grabs the packet; its screen is started for START_MAP_RED, so the marker goes
        // when it returns.
        readDialog.setListener(new RedEnvelopeDialog.IOpenRedEnvelopeListener() {
            @Override
            public void doOpen(final String id, String icon) {
                // The claim request carries the session token, the packet id from the marker
                // bundle, and the platform and app version.
                HashMap<String, String> params = new HashMap<>();
                params.put("token", SharePreferUtil.getToken());
                params.put("rid", id);
                params.put("platform", "android");
                params.put("versionNo", AppUtils.getVersionName());
                okHttpClientManager.request("https://app.wallet-service.example/Api/index.php?c=red&a=getRedPacket", new NetWorkBack() {
                    @Override
                    public void onError(String error) {
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), R.string.system_network_error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String t) {
                        // Answers that come after the screen is gone are dropped, here and below.
                        if (getActivity() == null)
                            return;
                        JSONObject jsonObject = JSON.parseObject(t);
                        // Status 1 means the packet was taken and "msg" holds the amount. Status 2
                        // shows the message and sends the user to login; any other status only
                        // shows the message.
                        switch (jsonObject.getIntValue("status")) {
                            case 1:
                                Intent intent = new Intent(getActivity(), RedPacketInfoActivity.class);
                                intent.putExtra("id", id);
                                // The amount is passed to the detail screen as a BigDecimal parsed
                                // from the "msg" text.
                                intent.putExtra("money", new BigDecimal(jsonObject.getString("msg")));
                                // Started for a result so onActivityResult can remove the claimed
                                // marker and restart location updates.
                                startActivityForResult(intent, START_MAP_RED);
                                break;
                            case 2:
                                Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                JumpHelper.toLogin(getActivity());
                                break;
                            default:
                                Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                }, params);
            }
        });
        conversionDialog = new ConvertDialog(getContext());
        // The first fix after onResume starts the location client then loads packets from page 1.
        isInit=true;
    }

    public void showCon() {
        // Hands the conversion dialog the latest polled step count.
        conversionDialog.build(stepCount, 0).show();
    }

    /**
     * Set in onServiceConnected and cleared in stopService; a non-null value is what keeps the
     * poll loop going.
     */
    private Messenger messenger;
    /**
     * Handler(Callback) binds to the looper of the thread that builds the fragment, so replies run
     * handleMessage there.
     */
    private Messenger mGetReplyMessenger = new Messenger(new Handler(this));

    /**
     * Binding always happens; the service is also started only when it is not already running.
     */
    private void startServiceForStrategy() {
        if (!isServiceWork(getContext(), StepService.class.getName())) {
            MLog.d("startServiceForStrategy", "true");
            setupService(true);
        } else {
            MLog.d("startServiceForStrategy", "false");
            setupService(false);
        }
    }

    /**
     * Compares class names against at most 40 running services from ActivityManager and returns
     * true on the first exact match.
     */
    public boolean isServiceWork(Context mContext, String serviceName) {
        boolean isWork = false;
        ActivityManager myAM = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> myList = myAM.getRunningServices(40);
        // An empty list means nothing matched, so it returns false without looping.
        if (myList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < myList.size(); i++) {
            String mName = myList.get(i).service.getClassName().toString();
            if (mName.equals(serviceName)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }

    /**
     * On connection, wraps the binder in a Messenger and sends the first request 0, which starts
     * the reply and poll cycle in handleMessage.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                SharePreferUtil.reportLog("onServiceConnected");
                messenger = new Messenger(service);
                Message msg = Message.obtain(null, 0);
                msg.replyTo = mGetReplyMessenger;
                messenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * BIND_AUTO_CREATE creates the service for the binding. With flag true, startService also
     * keeps it running after unbinding, until onDestroy stops it.
     */
    private void setupService(boolean flag) {
        Intent intent = new Intent(getActivity(), StepService.class);
        getActivity().bindService(intent, conn, Context.BIND_AUTO_CREATE);
        if (flag) {
            getActivity().startService(intent);
        }
    }

    private void stopService() {
        // The pending poll is removed and messenger nulled before unbinding, so no queued message
        // 2 can send to the released service.
        delayHandler.removeMessages(2);
        messenger = null;
        getActivity().unbindService(conn);
    }


    public void onCreate() {
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        // Runtime permissions exist only from API 23, so older devices skip the check and isShow
        // stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permission();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void permission() {
        // If any of the three checks differs from 0 (PERMISSION_GRANTED), all three are requested
        // together and isShow becomes 1.
        int checkSelfPermission[] = {ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE),
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE),
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)};
        for (int i : checkSelfPermission) {
            if (i != 0) {
                requestPermissions(
                        new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION}
                        , BAIDU_READ_PHONE_STATE);
                isShow = 1;
                return;
            }
        }
        isShow = 2;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        isShow = 2;
                    } else {
                        isShow = 0;
                    }
                }
                break;
        }
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        // Fixes come in bd09ll coordinates; upRead sends them to the server and places markers in
        // the same system.
        option.setCoorType("bd09ll");
        // With a 1000 ms span the client reports about once a second, and each fix runs
        // MyLocationListener.
        option.setScanSpan(1000);//可选，默认0，即仅定位一次，设置发起连续定位请求的间隔需要大于等于1000ms才是有效的
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setLocationNotify(true);//可选，默认false，设置是否当卫星定位有效时按照1S/1次频率输出卫星定位结果
        option.setEnableSimulateGps(true); //可选，默认false，设置是否需要过滤gps仿真结果，默认需要，即参数为false

        mLocationClient.setLocOption(option);
    }

    /**
     * Sets isMove so the next fix refreshes the totals through upStep; it is called on every
     * resume.
     */
    public void upMap() {
        cont = 121;
        isMove = true;
    }

    /**
     * Fetches account totals with the session token; network errors are silently ignored.
     */
    private void upStep() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());

        okHttpClientManager.request("https://app.wallet-service.example/Api/index.php?c=red&a=getManual", new NetWorkBack() {
            @Override
            public void onError(String error) {

            }

            @Override
            public void onResponse(String t) {
                // Answers that arrive after the fragment has detached are dropped before touching
                // views.
                if (getContext() == null)
                    return;
                JSONObject jsonObject = JSON.parseObject(t);
                switch (jsonObject.getIntValue("status")) {
                    case 1:
                        JSONObject object = jsonObject.getJSONObject("msg");
                        // The money total is truncated to an int, so 12.9 shows as 12.
                        moneyView.setText(getString(R.string.map_money_count, object.getDouble("money").intValue()));
                        // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, so a today value of 3.456
                        // shows as "3.46".
                        todayMoneyView.setText(getString(R.string.map_money_today, object.getBigDecimal("today").setScale(2, 4).toString()));
                        todayStepView.setText(getString(R.string.map_step_today, object.getIntValue("manual")));
                        break;
                    case 2:
                        Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        JumpHelper.toLogin(getActivity());
                        break;
                    default:
                        Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }, params);
    }

    /**
     * Loads packets one page at a time. Page 1 first clears every overlay on the map. Status 1
     * adds that page's markers and asks for the next page, 999 adds the markers and stops, and any
     * other status stops. For example, pages 1 and 2 returning 1 and page 3 returning 999 make
     * three requests, then clear isLoadingRed.
     */
    private void upRead(final BDLocation location, final int pageNum) {
        MLog.d("pageNum", pageNum);
        if (pageNum == 1) {
            baiduMapView.getMap().clear();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        // Sent as "longitude,latitude"; packet coords in the response use the same order and are
        // swapped into LatLng below.
        params.put("coords", location.getLongitude() + "," + location.getLatitude());
        params.put("pageNumber", "" + pageNum);
        okHttpClientManager.request("https://app.wallet-service.example/Api/index.php?c=red&a=mapRed", new NetWorkBack() {
            // Captured per request so the recursive call asks for the page after this one.
            int num = pageNum + 1;

            @Override
            public void onError(String error) {
                isLoadingRed = false;
                if (getContext() != null)
                    Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                MLog.d("locate", error);
                if (mAnimator != null && mAnimator.isRunning()) {
                    mAnimator.cancel();
                }
            }

            @Override
            public void onResponse(String t) {
                MLog.d("locate", t);
                JSONObject jsonObject = JSON.parseObject(t);
                int state = jsonObject.getIntValue("status");
                if (state == 1 || state == 999) {
                    JSONArray jsonArray = jsonObject.getJSONArray("msg");
                    List<OverlayOptions> overlayOptionses = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject read = jsonArray.getJSONObject(i);
                        Bundle arg = new Bundle();
                        String[] coords = read.getString("coords").split(",");
                        LatLng latLng = new LatLng(Double.parseDouble(coords[1]), Double.parseDouble(coords[0]));
                        arg.putString("id", read.getString("id"));
                        arg.putString("icon", read.getString("photo"));
                        arg.putString("title", read.getString("title"));
                        arg.putInt("state", read.getIntValue("st"));
                        OverlayOptions oo = new MarkerOptions().position(latLng).icon(readPack)
                                .perspective(true).extraInfo(arg);
                        overlayOptionses.add(oo);
                    }
                    // Each page's markers are added to the map in one batch.
                    baiduMapView.getMap().addOverlays(overlayOptionses);
                }
                if (state == 1) {
                    upRead(location, num);
                }
                // isLoadingRed and the refresh spinner are cleared on any status other than 1, or
                // on a network error.
                if (state != 1) {
                    isLoadingRed = false;
                    if (mAnimator != null && mAnimator.isRunning()) {
                        mAnimator.cancel();
                    }
                }
            }
        }, params);
    }

    @Override
    public void initData() {
        ((MainActivity) getActivity()).setBarTitle(getString(R.string.app_name));
    }


    /**
     * Runs on each fix. It re-checks permissions when none are held, updates the location layer
     * and mLatLng, and then fires the one-shot packet load and totals refresh.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            if (location == null || baiduMapView == null) {
                return;//为空和对象为空返回
            }
            // After a denial the result handler puts isShow back to 0, so the next fix asks again.
            if (isShow == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    permission();
                }
            }//判断权限
            mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).direction(location.getDirection()).speed(location.getSpeed()).build();
            baiduMapView.getMap().setMyLocationData(locData); //更新定位图层
            // isInit is set by init and by the refresh button; the first location fix after that
            // loads the red packets from page 1, unless a load is still running.
            if(isInit){
                isInit = false;
                MLog.d("locate","update red..."+isLoadingRed);
                if (!isLoadingRed) {
                    isLoadingRed = true;
                    upRead(location, 1);
                }
            }

            if (isMove) {
                isMove = false;
                upStep();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public void onResume() {
        super.onResume();
        MLog.d("locate", "onResume");
        upMap();
        baiduMapView.onResume();
        mLocationClient.start();
        startServiceForStrategy();
        initGPS();
    }

    @Override
    public void onPause() {
        super.onPause();
        baiduMapView.onPause();
        mLocationClient.stop();
        stopService();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == START_MAP_RED) {
            removeInvalidRed();
            mLocationClient.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        baiduMapView.onDestroy();
        Intent intent = new Intent(getActivity(), StepService.class);
        getActivity().stopService(intent);
        isLoadingRed = false;
    }

    /**
     * Runs on every resume, so the prompt appears each time the GPS provider is off. Confirming
     * opens the system location settings and cancelling just closes the dialog.
     */
    private void initGPS() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gpsEnable) {
            Toast.makeText(getActivity(), "请打开GPS", Toast.LENGTH_SHORT).show();
            AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
            dialog.setMessage("请打开GPS");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 0);
                }
            });
            dialog.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    arg0.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Removes only the marker last opened in range; nothing happens if no packet dialog was
     * opened.
     */
    public void removeInvalidRed() {
        if (currentMarker != null) {
            currentMarker.remove();
        }
    }

    /**
     * Starts only when no spinner is running. It disables the button and rotates it from 0 to 360
     * every 1000 ms without end until upRead cancels it.
     */
    private void rotateAnim(final View v){
        if (mAnimator == null || !mAnimator.isRunning()) {
            v.setEnabled(false);
            mAnimator = ValueAnimator.ofFloat(0, 360);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setRepeatMode(ValueAnimator.RESTART);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.setDuration(1000);
            final View view = v;
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float progress = (Float) animation.getAnimatedValue();
                    view.setRotation(progress);
                    view.requestLayout();
                }
            });
            mAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                // On cancel the button is hidden, then shown and re-enabled after 3000 ms, so a
                // new refresh is possible only three seconds after a load ends.
                @Override
                public void onAnimationCancel(Animator animation) {
                    view.setVisibility(View.GONE);
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.setVisibility(View.VISIBLE);
                            view.setEnabled(true);
                        }
                    },3000);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            mAnimator.start();
        }
    }


}
