// Stand-in for com.baidu.mapapi.map.OverlayOptions (Baidu map SDK): the description of an overlay
// that BaiduMap.addOverlays turns into an Overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
