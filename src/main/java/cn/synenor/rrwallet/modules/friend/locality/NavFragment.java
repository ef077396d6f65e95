/*
 * Reads the destination from the arguments, marks it on the Baidu map and zooms there, then
 * registers with EventBus so the user's latest fix flows into mLocation. The map view's lifecycle
 * follows the fragment's, and the bus registration lasts until onDestroy. On 导航, openThirdMap
 * needs a fix first. It then offers each map app that can handle its prepared intent, and falls
 * back to Baidu's web directions in the browser when none can.
 */
package cn.synenor.rrwallet.modules.friend.locality;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentNavBinding;
import cn.synenor.rrwallet.eventbus.LocateListener;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.MapUtils;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows a place received in a chat (arguments "longitude", "latitude", "address") on the map, and
 * "导航" offers the installed map apps (or the browser) for walking directions from the current fix.
 */
public class NavFragment extends BaseFragment<FragmentNavBinding> {

    /**
     * The destination, built latitude first from the arguments.
     */
    private LatLng mLatLng;

    private String mAddress;

    /**
     * Null until the first location event arrives; openThirdMap refuses to route before then.
     */
    private BDLocation mLocation;

    @Override
    public int setContent() {
        return R.layout.fragment_nav;
    }

    @Override
    public void init() {
        Bundle bundle = getArguments();
        mLatLng = new LatLng(bundle.getDouble("latitude"), bundle.getDouble("longitude"));
        mAddress = bundle.getString("address");
        bindingView.txtAddress.setText(mAddress);
        List<OverlayOptions> overlayOptions = new ArrayList<>();
        // One marker with the friends_marker icon at the destination.
        overlayOptions.add(new MarkerOptions().position(mLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.friends_marker)));
        bindingView.viewMap.getMap().addOverlays(overlayOptions);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(mLatLng);
        // Zoom level 18 centred on the destination, animated rather than set at once.
        builder.zoom(18.0f);
        bindingView.viewMap.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // Registered last. Because the handler is sticky, a fix posted earlier can be delivered
        // straight away, so mLocation may already be set when init returns.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setTitleBar() {
        setTitleTxt("位置", null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        setTitleRightTxt("导航", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openThirdMap();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView has to be told of resume, pause and destroy, so each is forwarded from the
        // fragment's matching callback.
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
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps the latest fix as the start of the route; the sticky event is left for other screens.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRegisterLocate(LocateListener event) {
        mLocation = event.mLocation;
    }

    private void openThirdMap() {
        if (mLocation == null) {
            Toast.makeText(getContext(), "正在定位，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        // The origin is the current fix and the destination is the marked place, each given as
        // latitude then longitude.
        MapUtils mapUtils = new MapUtils(mLocation.getLatitude(), mLocation.getLongitude(), mLatLng.latitude, mLatLng.longitude);
        String[] names = {"百度地图", "高德地图", "谷歌地图"};
        Intent[] intents = {mapUtils.openBaiduNavi(), mapUtils.openGaoDeNavi(), mapUtils.openGoogleNavi()};
        CustomAlertDialog alertDialog = new CustomAlertDialog(getActivity());
        alertDialog.setTitle("请选择地图");
        int count = 0;
        // names and intents are parallel arrays, so index i labels intent i. Only intents that
        // some installed app can handle get an item; if only the second resolves, count is 1 and
        // the dialog lists the second name alone.
        for (int i = 0; i < intents.length; i++) {
            if (intents[i].resolveActivity(getActivity().getPackageManager()) != null) {
                count += 1;
                // Copied into a final local so the click listener captures this iteration's
                // intent.
                final Intent intent = intents[i];
                alertDialog.addItem(names[i], new CustomAlertDialog.onSeparateItemClickListener() {
                    @Override
                    public void onClick() {
                        startActivity(intent);
                    }
                });
            }
        }
        if (count == 0) {
            // No map app was found, so this opens Baidu's web directions page in the browser, in
            // walking mode with the fix's city as the region.
            String uri = "http://api.map.baidu.com/direction?origin=" + mLocation.getLatitude() + "," + mLocation.getLongitude()
                    + "&destination=" + mLatLng.latitude + "," + mLatLng.longitude + "&region=" + mLocation.getCity() + "&mode=walking&output=html&src=rrwallet";
            JumpHelper.toBrowser(uri, getActivity());
        } else {
            alertDialog.show();
        }
    }
}
