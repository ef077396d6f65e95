// Stand-in for com.baidu.location.LocationClient (Baidu location SDK). This machine has no receiver:
// the fix is read, each time one is due, from the system property rrwallet.location =
// "lng,lat[,city[,district]]" (bd09ll degrees; city and district are reported only with
// LocationClientOption.setIsNeedAddress(true)). start() reports a fix at once and, with a scan span
// of 1000 ms or more, again every span until stop(). While the property is unset or unreadable no
// fix is reported. Fixes reach the registered listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = readFix(option.isNeedAddress);
            if (location != null) {
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
            handler.removeCallbacks(this);
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unregisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private static BDLocation readFix(boolean withAddress) {
        String value = System.getProperty("rrwallet.location");
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        BDLocation location = new BDLocation();
        try {
            location.longitude = Double.parseDouble(parts[0].trim());
            location.latitude = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            return null;
        }
        if (withAddress) {
            location.city = parts.length > 2 ? parts[2].trim() : null;
            location.district = parts.length > 3 ? parts[3].trim() : null;
        }
        return location;
    }
}
