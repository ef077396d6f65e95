/*
 * Handles the WeChat SDK callback for a login request and turns the returned authorization code
 * into profile data. The SDK delivers responses to onResp from onCreate or onNewIntent. A
 * successful SendAuth response starts a token request, whose JSON gives the access token and open
 * id, and a second request for user info then builds the avatar URL and passes everything to the
 * static listener. Error codes, network errors, missing token fields and non-login responses close
 * the activity, and the listener must be set beforehand through setBindUserListener.
 */
package cn.synenor.rrwallet.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String userinfo = "https://api.weixin.qq.com/sns/userinfo";
    private static final String accessToken = "https://api.weixin.qq.com/sns/oauth2/access_token";

    private IWXAPI api;

    /**
     * Set by the token response and read later by UserInfo, which passes openID to the listener.
     */
    private String access_token;
    private String openID;

    /**
     * Static so it can be set before this activity exists; it is cleared after one bind call.
     */
    private static IBindUserListener mListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp baseResp) {

        // Zero is the SDK's success code; any other code just closes the activity without
        // notifying the listener.
        if (baseResp.errCode == 0) {
            if (baseResp instanceof SendAuth.Resp) {

                SendAuth.Resp resp = (SendAuth.Resp) baseResp;

                final String code = resp.code;

                // Exchanges the one-time code from the response for an access token and open id.
                String url = accessToken + "?appid=" + "YOUR_WX_APP_ID" + "&secret=" + "YOUR_WX_APP_SECRET" + "&code=" + code + "&grant_type=authorization_code";
                MLog.d("share", accessToken);
                OkHttpClientManager.getInstance().requestWX(url, new NetWorkBack() {
                    @Override
                    public void onError(String error) {
                        Toast.makeText(WXEntryActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onResponse(String t) {
                        JSONObject urlObj = JSON.parseObject(t);
                        access_token = urlObj.getString("access_token");
                        openID = urlObj.getString("openid");
                        // The user-info request needs both fields, so a missing one is treated
                        // like a network error.
                        if (TextUtils.isEmpty(access_token) || TextUtils.isEmpty(openID)) {
                            Toast.makeText(WXEntryActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
                            finish();
                            return;
                        }

                        String url = userinfo + "?access_token=" + access_token + "&openid=" + openID;
                        OkHttpClientManager.getInstance().requestWX(url, new UserInfo(), null);

                    }
                }, null);

            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    private class UserInfo implements NetWorkBack {

        @Override
        public void onError(String error) {
            Toast.makeText(WXEntryActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void onResponse(String t) {
            JSONObject urlObj = JSON.parseObject(t);
            String nickName = urlObj.getString("nickname");
            String headpic = urlObj.getString("headimgurl");

            String headpicNew = "";
            if (!TextUtils.isEmpty(headpic)) {
                // Replaces the last character of the avatar URL with 96, so a URL ending in /0
                // ends in /96 instead.
                headpicNew = headpic.substring(0, headpic.length() - 1) + "96";
            }
            // The activity finishes before notifying, and the listener is then cleared so a later
            // response cannot bind again unless a new listener is set.
            finish();
            if (mListener != null) {
                mListener.bindUser(openID, nickName, headpicNew);
            }
            mListener = null;
        }
    }


    public static void setBindUserListener(IBindUserListener bindUserListener) {
        mListener = bindUserListener;
    }


}
