// Stand-in for com.baidu.mapapi.map.MapStatusUpdate (Baidu map SDK): a change of map status, either
// to a given status or to the status that shows given bounds in the map's current size.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    private final MapStatus status;
    private final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds) {
        this.status = status;
        this.bounds = bounds;
    }

    /** The new target and zoom, from the current ones and the map's size in pixels. */
    MapStatus apply(MapStatus current, int width, int height) {
        if (status != null) {
            return new MapStatus(status.target != null ? status.target : current.target,
                    Float.isNaN(status.zoom) ? current.zoom : Projection.clampZoom(status.zoom), null);
        }
        LatLng center = bounds.getCenter();
        float zoom = current.zoom;
        double dx = Projection.mercX(bounds.northeast.longitude) - Projection.mercX(bounds.southwest.longitude);
        double dy = Projection.mercY(bounds.southwest.latitude) - Projection.mercY(bounds.northeast.latitude);
        if (width > 0 && height > 0) {
            double fitX = dx > 0 ? Math.log(width / (dx * 256)) / Math.log(2) : Projection.MAX_ZOOM;
            double fitY = dy > 0 ? Math.log(height / (dy * 256)) / Math.log(2) : Projection.MAX_ZOOM;
            zoom = Projection.clampZoom((float) Math.min(fitX, fitY));
        }
        return new MapStatus(center, zoom, null);
    }
}
