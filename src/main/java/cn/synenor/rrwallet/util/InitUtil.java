/*
 * Prepares utility classes at startup: passes the context to DisplayUtils and SharePreferUtil,
 * disables HTTP debug mode and request logging, resets the upload flag and initializes MLog.
 */
package cn.synenor.rrwallet.util;

import android.content.Context;

import cn.synenor.rrwallet.http.HttpRequestManager;

public class InitUtil {

    /**
     * 初始化Util
     */
    public static void init(final Context context) {
        DisplayUtils.setContext(context);
        SharePreferUtil.setContext(context);
        HttpRequestManager.setIsDebug(false);
        HttpRequestManager.setIsAddRequestLog(false);
        SharePreferUtil.isUpload = false;
        MLog.init(false, "");
    }
}
