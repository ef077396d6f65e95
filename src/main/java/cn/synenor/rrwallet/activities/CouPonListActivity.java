/*
 * Loads a list of coupons near the device. Each refresh starts the location client; the first
 * non-null fix stops it and posts the token, the coordinates as "longitude,latitude" and the
 * coupon type to the server, and a status 1 reply is handed to the adapter as page 0. The location
 * client must be built in onCreate() before initLocation() sets its options, and the swipe helper
 * made in getViews() must exist before initOther() fires the first refresh. On API 23 and later,
 * isShow tracks the permission state: 0 not granted, 1 request pending, 2 granted.
 */
package cn.synenor.rrwallet.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.adapters.CouponAdapter;
import cn.synenor.rrwallet.entity.RecordBaseAdapter;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.BaseActivity;
import cn.synenor.rrwallet.utils.SwipeRefreshHelper;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.HashMap;

public class CouPonListActivity extends BaseActivity {

    private SwipeRefreshHelper mSwipeRefreshHelper;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecordBaseAdapter baseAdapter;
    private String type;

    /**
     * Set back to 0 when the permission dialog is denied, which makes the next received fix ask
     * again.
     */
    private int isShow = 0;

    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_cou_pon_list;
    }

    @Override
    protected void getViews() {

        ListView listView = (ListView) findViewById(R.id.list_view);
        baseAdapter = new CouponAdapter();
        listView.setAdapter(baseAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Null items are skipped, so the Parcelable cast only runs on real entries.
                if (parent.getItemAtPosition(position) != null) {
                    Intent intent = new Intent(view.getContext(), CouPonInfoActivity.class);
                    intent.putExtra("coupon", (Parcelable) parent.getItemAtPosition(position));
                    startActivityForResult(intent, 1);
                }
            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_view);
        mSwipeRefreshHelper = new SwipeRefreshHelper(swipeRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onfresh() {
                // A swipe does not load data directly: it starts location, and MyLocationListener
                // sends the request once a fix arrives.
                mLocationClient.start();
            }
        });
    }

    @Override
    protected void initListener() {
        // Order matters: onCreate() creates mLocationClient, and initLocation() would work on a
        // null client if it ran first.
        onCreate();
        initLocation();
    }

    /**
     * Matches the literal 100 passed to requestPermissions in permission(), which is how
     * onRequestPermissionsResult recognizes the reply.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;//定位权限请求



    //声明LocationClient类实例
    private LocationClient mLocationClient = null;
    /**
     * Created as a field initializer, so the listener already exists when onCreate() registers it.
     */
    private BDLocationListener myListener = new MyLocationListener();

    /**
     * A plain method called from initListener(), not the Activity lifecycle callback; it builds
     * the client, registers the listener and checks permissions on API 23+.
     */
    public void onCreate() {
        //声明LocationClient类
        mLocationClient = new LocationClient(getApplicationContext());
        //注册监听函数
        mLocationClient.registerLocationListener(myListener);

        if (Build.VERSION.SDK_INT >= 23) {
            permission();
        }

    }

    @TargetApi(23)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void permission(){
        int[] permission = new int[3];
        permission[0] = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE);
        permission[1] = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        permission[2] = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);

        // One missing permission triggers a request for all three at once; isShow becomes 2 only
        // when none is missing.
        for (int i : permission) {
            if (i != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,}, 100);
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
                // Only the first result, READ_PHONE_STATE, decides the outcome; on a grant,
                // location starts at once, so the list loads without another swipe.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //申请成功，开始定位
                    mLocationClient.start();
                    isShow = 2;
                } else {
                    isShow = 0;
                }
                break;
        }
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        //设置定位模式为高精度模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回经纬度坐标类型，bd09ll：百度经纬度坐标
        option.setCoorType("bd09ll");
        //设置发起定位请求的间隔，单位ms
        option.setScanSpan(1000);
        // 可选，设置是否使用gps
        option.setOpenGps(true);
        // 可选，设置stop时是否忽略结束定位服务进程
        option.setIgnoreKillProcess(false);
        // 可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(true);
        // 可选，设置是否允许模拟GPS结果
        option.setEnableSimulateGps(true);

        mLocationClient.setLocOption(option);
    }

    @Override
    public void initOther() {
        // "1" selects the cash coupon title and any other value gets my_8; the same string is sent
        // as the request's type parameter.
        type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.titleBar_title)).setText(type.equals("1") ? R.string.c_cash_coupon : R.string.my_8);
        findViewById(R.id.titleBar_button_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Shows the refresh indicator and fires onfresh, which starts location for the first load.
        mSwipeRefreshHelper.autoRefresh();
    }

    public void recordUpDateTF(View v) {
        // Same effect as a swipe: the next fix reloads the list.
        mLocationClient.start();
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where onCreate() never ran; unregistering stops callbacks
        // after the Activity is gone.
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient.unregisterLocationListener(myListener);
        }
        super.onDestroy();
    }

    /**
     * 实现BDLocationListener接口
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location != null) {
                // While permission is not granted, every fix asks again on API 23+.
                if (isShow == 0 && Build.VERSION.SDK_INT >= 23){
                    permission();
                }

                // Stopped before the request so the 1000 ms scan span does not produce repeat
                // requests.
                mLocationClient.stop();

                HashMap<String, String> params = new HashMap<>();
                params.put("token", SharePreferUtil.getToken());
                // Longitude comes first: 116.4 and 39.9 become "116.4,39.9", in the bd09ll
                // coordinates chosen in initLocation().
                params.put("coords", location.getLongitude() + "," + location.getLatitude());
                params.put("type", type);
                OkHttpClientManager.getInstance().request("https://api.wallet.example/Api/index.php?c=shop&a=viewWares", new NetWorkBack() {
                    @Override
                    public void onError(String error) {
                        mSwipeRefreshHelper.refreshComplete();
                        Toast.makeText(CouPonListActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String t) {
                        mSwipeRefreshHelper.refreshComplete();

                        JSONObject jsonObject = JSON.parseObject(t);
                        switch (jsonObject.getIntValue("status")) {
                            case 1:
                                // The whole reply is re-serialized and passed with page 0, so each
                                // location-driven load counts as a first page.
                                baseAdapter.json2Object(swipeRefreshLayout, jsonObject.toJSONString(), 0);
                                break;
                            case 2:
                                // There is no break here, so after opening login the default
                                // branch still shows the server's msg.
                                JumpHelper.toLogin(CouPonListActivity.this);
                            default:
                                Toast.makeText(CouPonListActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                }, params);
            }
        }
    }
}
