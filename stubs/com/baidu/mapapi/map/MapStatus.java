// Stand-in for com.baidu.mapapi.map.MapStatus (Baidu map SDK): where the map is centred, at which
// zoom, and the screen point (centre of the MapView) that the target is drawn at.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final Point targetScreen;

    MapStatus(LatLng target, float zoom, Point targetScreen) {
        this.target = target;
        this.zoom = zoom;
        this.targetScreen = targetScreen;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        /** Unset parts (target null, zoom NaN) keep the map's current value when applied. */
        public MapStatus build() {
            return new MapStatus(target, zoom, null);
        }
    }
}
