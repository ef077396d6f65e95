// Stand-in for com.baidu.mapapi.search.core.RouteStep (Baidu map SDK): one step of a route line.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class RouteStep {
    private List<LatLng> wayPoints;

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }

    protected void setWayPoints(List<LatLng> wayPoints) {
        this.wayPoints = wayPoints;
    }
}
