/*
 * Runs a payment started from a web page through PayEnter. goToPass turns any number of key/value
 * strings into the request Bundle, and reBack reports the server reply. onResult posts the saved
 * token back to the URL the page currently shows, so the host activity must be a WebActivity.
 */
package cn.synenor.rrwallet.operation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.WebView;
import android.widget.Toast;

import cn.synenor.rrwallet.activities.WebActivity;
import cn.synenor.rrwallet.entity.PayEnter;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.BaseActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class Cro extends PayEnter {

    public Cro(BaseActivity activity) {
        super(activity);
    }

    private Cro() {
    }

    public static final Parcelable.Creator<Cro> CREATOR = new Creator<Cro>() {
        @Override
        public Cro createFromParcel(Parcel source) {
            return new Cro();
        }

        @Override
        public Cro[] newArray(int size) {
            return new Cro[size];
        }
    };

    @Override
    public void reBack(Activity activity, String valueStr) {
        JSONObject respon = JSON.parseObject(valueStr);
        Toast.makeText(activity, respon.getString("msg"), Toast.LENGTH_SHORT).show();
        int status = respon.getIntValue("status");
        // Status 2 falls through to status 1 after opening login. Unlike status 1, any other
        // status closes the screen without setting a result.
        switch (status) {
            case 2:
                JumpHelper.toLogin(activity);
            case 1:
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            default:
                activity.finish();
                break;
        }
    }

    @Override
    protected Bundle goToPass(String... values) {
        Bundle bundle = new Bundle();
        // The loop stops before the last index, so a trailing value with no partner is skipped.
        // Five values give length 4: pairs (0,1) and (2,3) are stored, and index 4 is dropped.
        int length = values.length - 1;
        // values come as key/value pairs
        for (int i = 0; i < length; i++) {
            // The index moves twice per pass, once here and once in the loop header. So the values
            // (a, 1, b, 2) store a=1 and b=2.
            bundle.putString(values[i], values[++i]);
        }
        return bundle;
    }

    @Override
    protected void onResult(Intent data) {
        // The cast needs an operation built with a WebActivity; any other BaseActivity throws
        // ClassCastException here.
        WebView webView = ((WebActivity) activity).mWebView;
        String token = "token="+ SharePreferUtil.getToken();
        // The POST body is the "token=" pair as bytes in the platform default charset, sent to
        // whatever URL the WebView shows at this moment.
        webView.postUrl(webView.getUrl(), token.getBytes());
    }
}
