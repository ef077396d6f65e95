// Stand-in for com.baidu.mapapi.map.Projection (Baidu map SDK): converts between screen points and
// LatLng for the map's current status, in Web Mercator with 256 * 2^zoom pixels round the world.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 21f;

    private final MapStatus status;

    Projection(MapStatus status) {
        this.status = status;
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = worldSize(status.zoom);
        double x = mercX(status.target.longitude) + (point.x - status.targetScreen.x) / scale;
        double y = mercY(status.target.latitude) + (point.y - status.targetScreen.y) / scale;
        return new LatLng(latitude(y), x * 360 - 180);
    }

    public Point toScreenLocation(LatLng latLng) {
        double scale = worldSize(status.zoom);
        double x = (mercX(latLng.longitude) - mercX(status.target.longitude)) * scale + status.targetScreen.x;
        double y = (mercY(latLng.latitude) - mercY(status.target.latitude)) * scale + status.targetScreen.y;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    static double mercX(double longitude) {
        return (longitude + 180) / 360;
    }

    static double mercY(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double latitude(double mercY) {
        return 90 - 360 * Math.atan(Math.exp((mercY - 0.5) * 2 * Math.PI)) / Math.PI;
    }
}
