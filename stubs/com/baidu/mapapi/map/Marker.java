// Stand-in for com.baidu.mapapi.map.Marker (Baidu map SDK): an icon at a point, with the Bundle
// given in MarkerOptions.extraInfo.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    final LatLng position;
    final BitmapDescriptor icon;
    final boolean perspective;
    private final Bundle extraInfo;

    Marker(LatLng position, BitmapDescriptor icon, boolean perspective, Bundle extraInfo) {
        this.position = position;
        this.icon = icon;
        this.perspective = perspective;
        this.extraInfo = extraInfo;
    }

    public LatLng getPosition() {
        return position;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
