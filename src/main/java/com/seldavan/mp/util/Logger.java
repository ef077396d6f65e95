package com.seldavan.mp.util;

import android.util.Log;

import com.seldavan.mp.XxBeiAPI;

/**
 * The helper's log. Level is an android.util.Log priority (Log.INFO, Log.WARN); below warn only in
 * debug mode.
 */
public class Logger {
    private static boolean debug = false;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void log(int level, String msg) {
        if (debug || level >= Log.WARN) {
            Log.println(level, XxBeiAPI.TAG, msg);
        }
    }
}
