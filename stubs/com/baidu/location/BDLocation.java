// Stand-in for com.baidu.location.BDLocation (Baidu location SDK): one fix, as LocationClient reports it.
package com.baidu.location;

/**
 * The fields can only be set from within this package here, whereas the SDK class has public
 * setters.
 */
public class BDLocation {
    double latitude;
    double longitude;
    float radius;
    float direction;
    float speed;
    String city;
    String district;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }

    public float getSpeed() {
        return speed;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
