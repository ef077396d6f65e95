// Stand-in for com.baidu.mapapi.search.geocode.GeoCoder (Baidu map SDK). Without map data, a reverse
// geocode answers with one place at the point asked for, named by its coordinates
// ("经度116.403119, 纬度39.914935"). The answer reaches the listener set at that time, later on the
// main thread, as the SDK's network answer would.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result;
        if (option.location == null) {
            result = new ReverseGeoCodeResult(null);
            result.error = ReverseGeoCodeResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            PoiInfo info = new PoiInfo();
            info.name = String.format(Locale.US, "经度%.6f, 纬度%.6f", option.location.longitude, option.location.latitude);
            info.address = info.name;
            info.location = option.location;
            List<PoiInfo> list = new ArrayList<>();
            list.add(info);
            result = new ReverseGeoCodeResult(list);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }
}
