package cn.synenor.rrwallet.utils;

import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.synenor.rrwallet.R;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.regex.Pattern;

/**
 * Helpers shared by the older screens.
 */
public class Util {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * Adds a "确定" text button at the right end of the title bar. The button has the id
     * titleBar_button_two, which the screens' click handlers switch on.
     */
    public static TextView addEnt(FrameLayout titleView) {
        return addEnt(titleView, R.string.ok);
    }

    public static TextView addEnt(FrameLayout titleView, int stringRes) {
        TextView textView = new TextView(titleView.getContext());
        textView.setId(R.id.titleBar_button_two);
        textView.setText(stringRes);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * titleView.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        textView.setClickable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL);
        titleView.addView(textView, params);
        return textView;
    }

    /**
     * A mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * Path of the file in Fresco's disk cache that holds the image loaded from url, or null when
     * it is not cached.
     */
    public static String getImageCachePath(String url) {
        if (url == null) return null;
        CacheKey cacheKey = DefaultCacheKeyFactory.getInstance()
                .getEncodedCacheKey(ImageRequest.fromUri(Uri.parse(url)), null);
        BinaryResource resource = Fresco.getImagePipelineFactory().getMainFileCache().getResource(cacheKey);
        if (resource instanceof FileBinaryResource) {
            return ((FileBinaryResource) resource).getFile().getAbsolutePath();
        }
        return null;
    }

    /**
     * Great-circle distance in metres between two points given as longitude, latitude.
     */
    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * EARTH_RADIUS;
    }
}
