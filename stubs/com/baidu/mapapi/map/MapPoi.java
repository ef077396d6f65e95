// Stand-in for com.baidu.mapapi.map.MapPoi (Baidu map SDK): a point of interest of the base map.
// The stand-in map draws no base map, so BaiduMap.OnMapClickListener.onMapPoiClick is never called.
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {
    }
}
