// Stand-in for com.baidu.mapapi.map.MapView (Baidu map SDK): a FrameLayout (inflatable from XML)
// whose map has no tiles. Its children are, in order, the surface that draws the overlays and the
// own-location dot on a plain background, the logo, and the zoom buttons; an info window shown by
// BaiduMap.showInfoWindow is added as a further child at its point.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private View surface;
    private View infoWindowView;

    public MapView(Context context) {
        super(context);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        surface = new Surface(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // A text label stands in for the SDK's logo image.
        TextView logo = new TextView(context);
        logo.setText("百度地图");
        logo.setTextSize(10);
        logo.setTextColor(0xff666666);
        LayoutParams logoParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
        logoParams.setMargins(8, 8, 8, 8);
        addView(logo, logoParams);

        LinearLayout zoomControls = new LinearLayout(context);
        zoomControls.setOrientation(LinearLayout.VERTICAL);
        zoomControls.addView(zoomButton(context, "+", 1));
        zoomControls.addView(zoomButton(context, "-", -1));
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    private Button zoomButton(Context context, String text, final int step) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                        new MapStatus.Builder().zoom(map.getMapStatus().zoom + step).build()));
            }
        });
        return button;
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * These lifecycle calls do nothing here, unlike the SDK's MapView, which pauses, resumes and
     * releases its map engine through them.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    void refresh() {
        surface.invalidate();
        if (infoWindowView != null) {
            requestLayout();
        }
    }

    void showInfoWindowView(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        infoWindowView = view;
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void removeInfoWindowView(View view) {
        if (view.getParent() == this) {
            removeView(view);
        }
        if (infoWindowView == view) {
            infoWindowView = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        InfoWindow window = map.getInfoWindow();
        if (window != null && window.view == infoWindowView && infoWindowView.getParent() == this) {
            Point p = map.getProjection().toScreenLocation(window.position);
            int w = infoWindowView.getMeasuredWidth();
            int h = infoWindowView.getMeasuredHeight();
            int l = p.x - w / 2;
            int t = p.y + window.yOffset - h;
            infoWindowView.layout(l, t, l + w, t + h);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return map.onTouch(event);
    }

    /** Draws the polylines, the markers (icon bottom centre at the point) and the own location (centred). */
    private class Surface extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Surface(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xfff3f1ec);
            Projection projection = map.getProjection();
            for (Overlay overlay : map.overlays()) {
                if (overlay instanceof Polyline) {
                    Polyline line = (Polyline) overlay;
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(line.width);
                    paint.setColor(line.color);
                    for (int i = 1; i < line.points.size(); i++) {
                        Point a = projection.toScreenLocation(line.points.get(i - 1));
                        Point b = projection.toScreenLocation(line.points.get(i));
                        canvas.drawLine(a.x, a.y, b.x, b.y, paint);
                    }
                } else if (overlay instanceof Marker) {
                    Marker marker = (Marker) overlay;
                    drawIcon(canvas, projection.toScreenLocation(marker.position), marker.icon, 1f);
                }
            }
            MyLocationData data = map.getLocationData();
            // The own location is drawn as a fixed-size dot or as the custom icon, with no
            // accuracy circle and no heading, unlike the SDK's location layer, which draws both
            // from the location data.
            if (map.isMyLocationEnabled() && data != null) {
                Point p = projection.toScreenLocation(new LatLng(data.latitude, data.longitude));
                MyLocationConfiguration configuration = map.getMyLocationConfiguration();
                if (configuration != null && configuration.customMarker != null) {
                    drawIcon(canvas, p, configuration.customMarker, 0.5f);
                } else {
                    float r = 6 * getResources().getDisplayMetrics().density;
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(0xffffffff);
                    canvas.drawCircle(p.x, p.y, r + 2, paint);
                    paint.setColor(0xff3385ff);
                    canvas.drawCircle(p.x, p.y, r, paint);
                }
            }
        }

        /** anchorY 1 puts the icon's bottom centre at the point, 0.5 its centre. */
        private void drawIcon(Canvas canvas, Point p, BitmapDescriptor icon, float anchorY) {
            Bitmap bitmap = icon == null ? null : icon.getBitmap(getContext());
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight() * anchorY, null);
            }
        }
    }
}
