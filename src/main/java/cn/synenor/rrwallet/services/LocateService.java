package cn.synenor.rrwallet.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.synenor.rrwallet.eventbus.LocateListener;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs the Baidu location client for the whole app, started through util/ServiceHelper. Every fix
 * is posted as a sticky LocateListener, so a screen that registers later still gets the latest
 * one, and a screen that removed the sticky event gets the next fix.
 */
public class LocateService extends Service {

    private LocationClient mLocationClient;

    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            EventBus.getDefault().postSticky(new LocateListener(location));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(mListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll matches the Baidu map layer and the server's coords.
        option.setCoorType("bd09ll");
        // Continuous locating, one fix every second.
        option.setScanSpan(1000);
        // The fix carries city and district (SearchLocateFragment, DiscoveryFragment).
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setIgnoreKillProcess(false);
        option.setLocationNotify(true);
        option.setEnableSimulateGps(true);
        mLocationClient.setLocOption(option);
    }

    /**
     * Each startLocateService call lands here; start() leaves a running client as it is.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mLocationClient.start();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        mLocationClient.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
