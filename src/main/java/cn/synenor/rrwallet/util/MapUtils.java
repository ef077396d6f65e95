/*
 * Builds Intents that hand a route to an external navigation app, using stored start and end
 * coordinates. The constructor fixes the four coordinates. Each open method formats a URI for one
 * app, pins the intent to that app's package and returns it unstarted, leaving the launch to the
 * caller.
 */
package cn.synenor.rrwallet.util;

import android.content.Intent;
import android.net.Uri;

public class MapUtils {

    private double mEndLat;
    private double mEndLng;
    private double mStartLat;
    private double mStartLng;

    /**
     * Argument order is start latitude, start longitude, end latitude, end longitude.
     */
    public MapUtils(double startlat, double startlng, double endlat, double endlng) {
        mStartLat = startlat;
        mStartLng = startlng;
        mEndLat = endlat;
        mEndLng = endlng;
    }

    /**
     * 高德地图
     */
    public Intent  openGaoDeNavi(){

        // Only the destination is used: it goes through GpsUtils.bd09_To_gps84, and element 0
        // becomes dlat while element 1 becomes dlon.
        double[] value = GpsUtils.bd09_To_gps84(mEndLat, mEndLng);

        StringBuffer stringBuffer = new StringBuffer("amapuri://route/plan/?dlat=")
                .append(value[0]).append("&dlon=").append(value[1]).append("&dev=").append(1).append("&t=").append(2);
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        intent.addCategory("android.intent.category.DEFAULT");
        // setPackage limits resolution to this one app, so the intent resolves only when that app
        // is installed.
        intent.setPackage("com.autonavi.minimap");
        return intent;
    }

    /**
     * 百度地图
     */
    public Intent openBaiduNavi(){

        // Uses the stored values unconverted for both origin and destination, each written
        // latitude first.
        StringBuffer stringBuffer = new StringBuffer("baidumap://map/direction?origin=")
                .append(mStartLat).append(",").append(mStartLng).append("&destination=").append(mEndLat).append(",").append(mEndLng).append("&mode=walking");
        Intent intent = new Intent("android.intent.action.VIEW",
                android.net.Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.baidu.BaiduMap");
        return intent;
    }

    /**
     * google地图
     */
    public Intent openGoogleNavi() {

        // The destination is converted twice in a row, bd09 to gps84 and then gps84 to gcj02.
        // bd09_To_gps84 is called once for each array element.
        double[] value=GpsUtils.gps84_To_Gcj02(GpsUtils.bd09_To_gps84(mEndLat,mEndLng)[0],GpsUtils.bd09_To_gps84(mEndLat,mEndLng)[1]);

        StringBuffer stringBuffer = new StringBuffer("google.navigation:q=").append(value[0]).append(",").append(value[1]).append("&mode=w");
        Intent i = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        i.setPackage("com.google.android.apps.maps");
        return i;
    }


}
