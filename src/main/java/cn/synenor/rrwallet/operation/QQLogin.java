/*
 * Runs the two-step Tencent QQ login. login() starts authorisation, and BaseUiListener stores the
 * returned openid, access token and expiry. getUserInfo() then requests the profile, and
 * UserInfoListener passes openid, nickname and avatar URL to the bind listener. The isRequest
 * flag, shared by both listeners, blocks a new login call until a callback resets it. A bind
 * listener has to be set before the profile reply arrives, or the reply is dropped.
 */
package cn.synenor.rrwallet.operation;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.wxapi.IBindUserListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class QQLogin {
    private Activity context;
    private IBindUserListener mListener;
    private String openID;
    private String access_token;
    private String expires_in;
    /**
     * This public field holds the BaseUiListener instance that login() hands to Tencent.
     */
    public IUiListener listener;
    /**
     * True while no login is in flight; it starts true, login() clears it, and every callback of
     * either listener sets it back.
     */
    public boolean isRequest;

    public QQLogin(Activity mContext) {
        context = mContext;
        listener = new BaseUiListener();
        isRequest = true;
    }

    public void login(Tencent mTencent) {
        // A second call while a request is pending is ignored. Only a callback restores the flag,
        // so if none fires, later logins stay blocked.
        if (isRequest) {
            isRequest = false;
            MLog.d("qqlogin", "login");
            mTencent.login(context, "all", listener);
        }
    }

    /**
     * Rebuilds a QQToken from the three fields saved in BaseUiListener.onComplete, so it must run
     * after them; the profile reply lands in UserInfoListener.
     */
    private void getUserInfo() {
        QQToken mQqToken;
        mQqToken = new QQToken("QQ_APP_ID_PLACEHOLDER");
        mQqToken.setAccessToken(access_token, expires_in);
        mQqToken.setOpenId(openID);
        UserInfo mInfo = new UserInfo(context, mQqToken);
        mInfo.getUserInfo(new UserInfoListener());
    }

    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(final Object response) {
            MLog.d("qqlogin",response.toString());
            // The flag is reset here already, so a new login can start while this login's profile
            // request is still pending.
            isRequest = true;
            JSONObject obj = JSON.parseObject(response.toString());
            openID = obj.getString("openid");
            access_token = obj.getString("access_token");
            // The expiry is read as a number and kept as a String, because setAccessToken takes it
            // as a string alongside the token.
            expires_in = obj.getLong("expires_in") + "";
            // The profile is requested only when all three values are non-empty; otherwise the
            // login ends with no further callback.
            if (!TextUtils.isEmpty(openID) && !TextUtils.isEmpty(access_token)
                    && !TextUtils.isEmpty(expires_in)) {
                getUserInfo();
            }
        }

        @Override
        public void onError(UiError uiError) {
            MLog.d("qqlogin",uiError.toString());
            isRequest = true;
            // Authorisation errors and profile errors both show the same network error toast.
            Toast.makeText(context, R.string.system_network_error, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            isRequest = true;
        }
    }

    /**
     * 腾讯接口获得用户信息
     */
    private class UserInfoListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            MLog.d("qqlogin",o.toString());
            isRequest = true;
            JSONObject obj = JSON.parseObject(o.toString());
            String nickName = obj.getString("nickname");
            String photoUrl = obj.getString("figureurl_qq_2");
            // Without a bind listener, the fetched nickname and photo are discarded.
            if (mListener != null) {
                mListener.bindUser(openID, nickName, photoUrl);
            }
        }

        @Override
        public void onError(UiError uiError) {
            isRequest = true;
            Toast.makeText(context, R.string.system_network_error, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            isRequest = true;
        }
    }

    public void setBindUserListener(
            IBindUserListener listener) {
        this.mListener = listener;
    }
}
