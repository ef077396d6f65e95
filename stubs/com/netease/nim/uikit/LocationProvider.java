package com.netease.nim.uikit;

import android.content.Context;

/**
 * Stand-in for the NetEase IM UI kit's location hook, which the app implements: pick a place to
 * send in a chat, and show a received one.
 */
public interface LocationProvider {
    interface Callback {
        void onSuccess(double longitude, double latitude, String address);
    }

    void requestLocation(Context context, Callback callback);

    void openMap(Context context, double longitude, double latitude, String address);
}
