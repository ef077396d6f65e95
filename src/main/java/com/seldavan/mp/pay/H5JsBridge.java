/*
 * Takes the result page's body text from page script, parses it as JSON, closes the activity and
 * passes the code and info to the callback.
 */
package com.seldavan.mp.pay;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.seldavan.mp.XxBeiResult;
import com.seldavan.mp.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class H5JsBridge {
    private Activity activity;
    private XxBeiResult result;

    H5JsBridge(Activity activity, XxBeiResult result) {
        this.activity = activity;
        this.result = result;
    }

    @JavascriptInterface
    public final void webJson(String json){
        JSONObject jsonObject;
        try {
            jsonObject =  new JSONObject(json);
        } catch (JSONException e) {
            Logger.log(Log.INFO, "没有错误码返回");
            // A result page without the result is reported as a failed page load.
            activity.finish();
            result.payResult(30102, "网络错误！");
            return;
        }
        activity.finish();
        result.payResult(jsonObject.optInt("code"), jsonObject.optString("info", ""));
    }
}
