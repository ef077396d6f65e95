package cn.synenor.rrwallet.util;

import android.util.Log;

/**
 * Debug log switched on or off once by InitUtil. The first argument is the tag when more than one
 * is given; the rest are joined as the message.
 */
public class MLog {
    private static boolean isDebug = true;
    private static String defaultTag = "MLog";

    public static void init(boolean debug, String tag) {
        isDebug = debug;
        if (tag != null && tag.length() > 0) {
            defaultTag = tag;
        }
    }

    public static void d(Object... args) {
        if (!isDebug) {
            return;
        }
        String tag = defaultTag;
        int start = 0;
        if (args.length > 1) {
            tag = String.valueOf(args[0]);
            start = 1;
        }
        StringBuilder msg = new StringBuilder();
        for (int i = start; i < args.length; i++) {
            msg.append(args[i]);
        }
        Log.d(tag, msg.toString());
    }
}
