// Stand-in for com.baidu.mapapi.map.BaiduMap (Baidu map SDK): the map of one MapView, kept in memory.
// It holds the overlays added (getOverlays, a stand-in addition for tests), the own-location data,
// the info window and the status (centre and zoom; the default centre is the SDK's own, Beijing).
// Status changes and touches on the MapView reach the listeners; a tap on a marker's icon goes to
// OnMarkerClickListener, any other tap to OnMapClickListener, a drag pans the map.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private LatLng target = new LatLng(39.914935, 116.403119);
    private float zoom = 12f;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;
    private InfoWindow infoWindow;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;
    private OnMapTouchListener onMapTouchListener;
    private OnMapStatusChangeListener onMapStatusChangeListener;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        mapView.refresh();
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        mapView.refresh();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        mapView.refresh();
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        onMapStatusChangeListener = listener;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) {
            Overlay overlay = option.createOverlay();
            overlay.map = this;
            overlays.add(overlay);
            added.add(overlay);
        }
        mapView.refresh();
        return added;
    }

    /** The overlays on the map, oldest first (not in the Baidu SDK; for tests). */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        mapView.refresh();
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        hideInfoWindow();
        mapView.refresh();
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        mapView.showInfoWindowView(window.view);
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            mapView.removeInfoWindowView(infoWindow.view);
            infoWindow = null;
        }
    }

    InfoWindow getInfoWindow() {
        return infoWindow;
    }

    /**
     * Moves the map at once; the listener hears start, change and finish afterwards on the main
     * thread, as after the SDK's animation.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        final MapStatus before = getMapStatus();
        MapStatus after = update.apply(before, mapView.getWidth(), mapView.getHeight());
        target = after.target;
        zoom = after.zoom;
        mapView.refresh();
        final MapStatus status = getMapStatus();
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener listener = onMapStatusChangeListener;
                if (listener != null) {
                    listener.onMapStatusChangeStart(before);
                    listener.onMapStatusChange(status);
                    listener.onMapStatusChangeFinish(status);
                }
            }
        });
    }

    /**
     * The status holds only the centre, the zoom and the screen centre; the SDK's status also
     * carries rotation and tilt (overlook), which never change here.
     */
    public MapStatus getMapStatus() {
        return new MapStatus(target, zoom, new Point(mapView.getWidth() / 2, mapView.getHeight() / 2));
    }

    public Projection getProjection() {
        return new Projection(getMapStatus());
    }

    List<Overlay> overlays() {
        return overlays;
    }

    boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    MyLocationConfiguration getMyLocationConfiguration() {
        return myLocationConfiguration;
    }

    /** Touches that no child view of the MapView took: drag to pan, tap on a marker or the map. */
    boolean onTouch(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Only the first pointer is read and a second finger is not handled, so a pinch pans the
        // map by the first finger's moves instead of zooming or rotating it as on the SDK map. The
        // UiSettings gesture switches are never consulted here.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(x - downX, y - downY) > ViewConfiguration.get(mapView.getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    if (onMapStatusChangeListener != null) {
                        onMapStatusChangeListener.onMapStatusChangeStart(getMapStatus());
                    }
                }
                if (dragging) {
                    MapStatus status = getMapStatus();
                    target = getProjection().fromScreenLocation(new Point(
                            Math.round(status.targetScreen.x - (x - lastX)), Math.round(status.targetScreen.y - (y - lastY))));
                    lastX = x;
                    lastY = y;
                    mapView.refresh();
                    if (onMapStatusChangeListener != null) {
                        onMapStatusChangeListener.onMapStatusChange(getMapStatus());
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (onMapStatusChangeListener != null) {
                        onMapStatusChangeListener.onMapStatusChangeFinish(getMapStatus());
                    }
                } else {
                    tap(x, y);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging && onMapStatusChangeListener != null) {
                    onMapStatusChangeListener.onMapStatusChangeFinish(getMapStatus());
                }
                break;
        }
        if (onMapTouchListener != null) {
            onMapTouchListener.onTouch(event);
        }
        return true;
    }

    private void tap(float x, float y) {
        Projection projection = getProjection();
        float slop = 24 * mapView.getResources().getDisplayMetrics().density;
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (!(overlays.get(i) instanceof Marker)) {
                continue;
            }
            Marker marker = (Marker) overlays.get(i);
            Point p = projection.toScreenLocation(marker.position);
            android.graphics.Bitmap icon = marker.icon == null ? null : marker.icon.getBitmap(mapView.getContext());
            int w = icon == null ? 0 : icon.getWidth();
            int h = icon == null ? 0 : icon.getHeight();
            boolean onIcon = x >= p.x - w / 2f && x <= p.x + w / 2f && y >= p.y - h && y <= p.y;
            if (onIcon || Math.hypot(x - p.x, y - p.y) <= slop) {
                if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
                    return;
                }
                break;
            }
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(projection.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
