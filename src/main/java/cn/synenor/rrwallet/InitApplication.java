package cn.synenor.rrwallet;

import android.app.Application;

import cn.synenor.rrwallet.entity.User;
import cn.synenor.rrwallet.modules.friend.helper.SessionHelper;
import cn.synenor.rrwallet.util.InitUtil;
import cn.synenor.rrwallet.util.SharePreferUtil;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.seldavan.mp.XxBeiAPI;

/**
 * The app's Application: sets up the utilities, the stored session and the SDKs once per process.
 */
public class InitApplication extends Application {
    private static InitApplication application;

    public static InitApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        InitUtil.init(this);
        User.Init(this);
        Fresco.initialize(this);
        XxBeiAPI.initSDK(this, "YOUR_WX_APP_ID");
        // The IM account stored at the last sign-in logs in again by itself.
        LoginInfo loginInfo = null;
        if (SharePreferUtil.getNetEaseId() != null && SharePreferUtil.getNetEaseToken() != null) {
            loginInfo = new LoginInfo(SharePreferUtil.getNetEaseId(), SharePreferUtil.getNetEaseToken());
        }
        NIMClient.init(this, loginInfo, null);
        SessionHelper.init();
    }
}
