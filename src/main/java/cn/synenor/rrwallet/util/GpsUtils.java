/*
 * Converts coordinates between the Baidu, Chinese offset and GPS datums with closed-form formulas.
 * BD-09 to WGS-84 goes through GCJ-02. The GCJ-02 steps add or subtract one offset pair from
 * delta, and points outside a latitude and longitude box around China pass through unchanged.
 */
package cn.synenor.rrwallet.util;

/**
 * Conversions between Baidu's BD-09, China's GCJ-02 and GPS's WGS-84 coordinates.
 * Each method takes (lat, lng) and answers {lat, lng}.
 */
public class GpsUtils {
    private static final double PI = Math.PI;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    public static double[] bd09_To_gps84(double lat, double lng) {
        double[] gcj = bd09_To_Gcj02(lat, lng);
        // Two steps: first undo Baidu's shift and rotation to reach GCJ-02, then remove the GCJ-02
        // offset.
        return gcj_To_Gps84(gcj[0], gcj[1]);
    }

    public static double[] gps84_To_Gcj02(double lat, double lng) {
        if (outOfChina(lat, lng)) {
            return new double[]{lat, lng};
        }
        double[] d = delta(lat, lng);
        return new double[]{lat + d[0], lng + d[1]};
    }

    private static double[] gcj_To_Gps84(double lat, double lng) {
        if (outOfChina(lat, lng)) {
            return new double[]{lat, lng};
        }
        double[] d = delta(lat, lng);
        // Reverses gps84_To_Gcj02 by subtracting the offset evaluated at this input point.
        return new double[]{lat - d[0], lng - d[1]};
    }

    private static double[] bd09_To_Gcj02(double lat, double lng) {
        // Removes Baidu's fixed shift first, then works in polar form; z and theta get small
        // sinusoidal corrections before going back as lat = z·sin(theta) and lng = z·cos(theta).
        double x = lng - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }

    private static double[] delta(double lat, double lng) {
        // Both polynomials take the point's distance from 105 E, 35 N. The results are then scaled
        // to degrees by the meridian and parallel radii at this latitude, built from A and EE.
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return new double[]{dLat, dLng};
    }

    private static boolean outOfChina(double lat, double lng) {
        // A plain bounding rectangle test; any point inside it is treated as in China.
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }
}
