// Stand-in for com.baidu.mapapi.search.poi.PoiSearch (Baidu map SDK). Without map data, a search in
// a city answers with one place named by the keyword, in that city ("<city> <keyword>"), located at
// this machine's fix (system property rrwallet.location = "lng,lat", as the location stand-in reads
// it). No city, no keyword or no fix answers RESULT_NOT_FOUND with no places. The one place fits any
// page capacity. The answer reaches the listener later on the main thread, unless destroy() has been
// called.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        LatLng fix = fix();
        final PoiResult result;
        if (TextUtils.isEmpty(option.city) || TextUtils.isEmpty(option.keyword) || fix == null) {
            result = new PoiResult(null);
            result.error = PoiResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            PoiInfo info = new PoiInfo();
            info.name = option.keyword;
            info.city = option.city;
            info.address = option.city + " " + option.keyword;
            info.location = fix;
            List<PoiInfo> list = new ArrayList<>();
            list.add(info);
            result = new PoiResult(list);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }

    private static LatLng fix() {
        String value = System.getProperty("rrwallet.location");
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        try {
            return new LatLng(Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
