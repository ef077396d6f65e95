/*
 * Draws a walking route on a Baidu map as a single polyline and can fit the view to it. Callers
 * set the route with setData and then call addToMap. zoomToSpan acts only once a line has been
 * drawn. mOverlayList holds only the overlays this object added, so removeFromMap takes away those
 * and leaves other map overlays alone.
 */
package cn.synenor.rrwallet.mapapi.overlayutil;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示步行路线的Overlay。The app's copy of Baidu's overlay utility, holding what MapFragment
 * uses: the route is drawn as one line through the way points of all its steps.
 */
public class WalkingRouteOverlay {

    private BaiduMap mBaiduMap;
    private WalkingRouteLine mRouteLine;
    private List<Overlay> mOverlayList = new ArrayList<>();

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    /**
     * 设置路线数据
     */
    public void setData(WalkingRouteLine line) {
        // Nothing on screen changes until addToMap runs again.
        mRouteLine = line;
    }

    /**
     * 将所有Overlay添加到地图上；a route already on the map is removed first.
     */
    public final void addToMap() {
        // Removing first stops repeated addToMap calls from stacking lines.
        removeFromMap();
        List<LatLng> points = getPoints();
        // A polyline needs at least two points.
        if (points.size() >= 2) {
            List<OverlayOptions> options = new ArrayList<>();
            // The line is 10 pixels wide and blue, with alpha 178 of 255, about 70% opaque.
            options.add(new PolylineOptions().points(points).width(10).color(Color.argb(178, 0, 78, 255)));
            mOverlayList.addAll(mBaiduMap.addOverlays(options));
        }
    }

    /**
     * 将所有Overlay从地图上消除
     */
    public final void removeFromMap() {
        for (Overlay overlay : mOverlayList) {
            overlay.remove();
        }
        mOverlayList.clear();
    }

    /**
     * 缩放地图，使所有Overlay都在合适的视野内
     */
    public void zoomToSpan() {
        // With no line drawn (fewer than two points, or no addToMap yet), the map view stays as it
        // is.
        if (mOverlayList.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // The bounds come from the current route data, not from the drawn overlays.
        for (LatLng point : getPoints()) {
            builder.include(point);
        }
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    private List<LatLng> getPoints() {
        List<LatLng> points = new ArrayList<>();
        // A null route, null step list or null way points add nothing, so the result can be empty.
        if (mRouteLine != null && mRouteLine.getAllStep() != null) {
            for (WalkingRouteLine.WalkingStep step : mRouteLine.getAllStep()) {
                if (step.getWayPoints() != null) {
                    points.addAll(step.getWayPoints());
                }
            }
        }
        return points;
    }
}
