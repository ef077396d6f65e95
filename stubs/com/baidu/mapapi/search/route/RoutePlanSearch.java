// Stand-in for com.baidu.mapapi.search.route.RoutePlanSearch (Baidu map SDK). Without road data, a
// walking search answers with one route of one step: the straight line from the start to the end of
// the request. A start or end without a location answers RESULT_NOT_FOUND. The answer reaches the
// listener later on the main thread, unless destroy() has been called.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RoutePlanSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final WalkingRouteResult result;
        if (option.from == null || option.to == null || option.from.location == null || option.to.location == null) {
            result = new WalkingRouteResult(null);
            result.error = WalkingRouteResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            List<LatLng> points = Arrays.asList(option.from.location, option.to.location);
            List<WalkingRouteLine.WalkingStep> steps = new ArrayList<>();
            steps.add(new WalkingRouteLine.WalkingStep(points));
            List<WalkingRouteLine> lines = new ArrayList<>();
            lines.add(new WalkingRouteLine(steps));
            result = new WalkingRouteResult(lines);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetWalkingRouteResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
