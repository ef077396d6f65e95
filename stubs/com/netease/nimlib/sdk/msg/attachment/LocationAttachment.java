package com.netease.nimlib.sdk.msg.attachment;

/** Stand-in for the NIM SDK's location attachment: a point and its address. */
public class LocationAttachment implements MsgAttachment {
    private final double longitude;
    private final double latitude;
    private final String address;

    public LocationAttachment(double longitude, double latitude, String address) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getAddress() {
        return address;
    }
}
