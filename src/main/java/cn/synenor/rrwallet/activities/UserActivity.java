/*
 * Shows the signed-in user's avatar and name, and whether QQ, WeChat and a phone are bound, all
 * read from the locally stored profile each time the screen resumes. Taps open an avatar picker, a
 * rename dialog, the QQ or WeChat authorization flow, or the phone-binding screen. A picked avatar
 * is uploaded to the NIM storage service, and the URL it returns is written to the NIM user
 * profile. The progress dialog's cancel, a timeout task and each upload result all end through
 * onUpdateDone. For QQ and WeChat, the type field is set before authorization and sent later by
 * bindUser with the returned open id. The replies to rename and bind requests share one Net
 * callback.
 */
package cn.synenor.rrwallet.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.db.dao.UserInfoDao;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.usercenter.UserCenterViewModel;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserInfoBean;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserUpdateHelper;
import cn.synenor.rrwallet.operation.QQLogin;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.BindActivity;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;
import cn.synenor.rrwallet.utils.network.entity.PutFile;
import cn.synenor.rrwallet.wxapi.IBindUserListener;
import cn.synenor.rrwallet.wxapi.WXEntryActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.HashMap;

import rx.Subscription;

/**
 * Registers itself as the bind listener with QQLogin and WXEntryActivity, so their authorization
 * results arrive at bindUser.
 */
public class UserActivity extends BindActivity implements IBindUserListener {
    // 请求码
    private static final int PICK_AVATAR_REQUEST = 0x0E;

    private static final int ACTION_PIC = 0x100;

    /**
     * Shared callback for the rename, bind and photo requests, so they all handle replies the same
     * way.
     */
    private NetWorkBack net = new Net();

    private QQLogin mQQLogin;
    private Tencent mTencent;

    private IWXAPI api;

    /**
     * Upload timeout in milliseconds: 30 * 1000 = 30 seconds.
     */
    private static final int AVATAR_TIME_OUT = 30 * 1000;

    /**
     * "1" for QQ and "2" for WeChat. It is set when a binding button is tapped and read by
     * bindUser, and it stays null until one of those taps.
     */
    private String type;

    private HeadImageView mIconView;
    private TextView mNameView;

    private TextView mWXView;
    private TextView mQQView;
    private TextView mPhoneView;

    /**
     * Non-null only while an avatar upload is running. cancelUpload and onUpdateDone depend on
     * this.
     */
    private AbortableFuture<String> uploadAvatarFuture;
    private final Handler mTimeoutHandler = new Handler();
    /**
     * Posted when an upload starts. If the upload has not finished after AVATAR_TIME_OUT, the task
     * aborts it with a failure message.
     */
    private Runnable outimeTask = new Runnable() {
        @Override
        public void run() {
            cancelUpload(R.string.user_info_update_failed);
        }
    };

    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_user;
    }

    @Override
    protected void getViews() {
        mIconView = (HeadImageView) findViewById(R.id.user_img);
        mNameView = (TextView) findViewById(R.id.user_name);
        mWXView = (TextView) findViewById(R.id.user_wx_bind);
        mQQView = (TextView) findViewById(R.id.user_qq_bind);
        mPhoneView = (TextView) findViewById(R.id.user_phone_bind);
        ((TextView) findViewById(R.id.titleBar_title)).setText(R.string.settings_userinfo);
    }

    @Override
    protected void initListener() {
        View.OnClickListener click = new Click();
        findViewById(R.id.titleBar_button_one).setOnClickListener(click);
        mIconView.setOnClickListener(click);
        mNameView.setOnClickListener(click);
        findViewById(R.id.user_wx_binding).setOnClickListener(click);
        findViewById(R.id.user_qq_binding).setOnClickListener(click);
        findViewById(R.id.user_phone_binding).setOnClickListener(click);
        //QQ授权登陆
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        // The activity is passed in, and this screen is registered to receive the QQ bind result.
        mQQLogin = new QQLogin(this);
        mQQLogin.setBindUserListener(this);
        //微信授权登陆
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String openId = intent.getStringExtra("openID");
        String nickName = intent.getStringExtra("nickname");
        String pic = intent.getStringExtra("pic");
        bindUser(openId, nickName, pic);
    }

    @Override
    public void bindUser(String openID, String nickName, String pic) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        params.put("type", type);
        params.put("openid", openID);
        OkHttpClientManager.getInstance().request("https://app.wallet.example/Api/index.php?c=user&a=linkThird", net, params);
    }

    /**
     * The text entered is sent as "user" when OK is pressed, even if it is empty. Cancel sends
     * nothing.
     */
    private void inputTitleDialog() {
        final EditText inputServer = new EditText(this);
        inputServer.setFocusable(true);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.user_name_title);
        builder.setView(inputServer).setNegativeButton(android.R.string.cancel, null);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String inputName = inputServer.getText().toString();
                HashMap<String, String> params = new HashMap<>();
                params.put("token", SharePreferUtil.getToken());
                params.put("user", inputName);
                OkHttpClientManager.getInstance().request("https://app.wallet.example/Api/index.php?c=user&a=changeName", net, params);
            }
        });
        builder.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calling initOther here redraws the profile after returning from other screens, such as
        // phone binding.
        initOther();
    }

    @Override
    public void initOther() {
        // If no profile is stored, the views are left as they are. A binding label reads "not
        // bound" when its field is null or empty.
        UserInfoBean userInfoBean = UserInfoDao.getData(SharePreferUtil.getUserId());
        if (userInfoBean != null) {
            //加载头像
            mIconView.loadBuddyAvatar(SharePreferUtil.getNetEaseId());
            //名字
            mNameView.setText(userInfoBean.getUser());
            //qq
            if (TextUtils.isEmpty(userInfoBean.getQq())) {
                mQQView.setText(R.string.user_bind_no);
            } else {
                mQQView.setText(R.string.user_bind_ok);
            }
            //微信
            if (TextUtils.isEmpty(userInfoBean.getWechat())) {
                mWXView.setText(R.string.user_bind_no);
            } else {
                mWXView.setText(R.string.user_bind_ok);
            }
            //手机
            if (TextUtils.isEmpty(userInfoBean.getPhone())) {
                mPhoneView.setText(R.string.user_bind_no);
            } else {
                mPhoneView.setText(R.string.user_bind_ok);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the QQ SDK before the request code is checked, so a QQ login
        // result reaches mQQLogin's listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, mQQLogin.listener);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PICK_AVATAR_REQUEST:
                    // The picker returns the cropped image's path in the "file_path" extra.
                    final String path = data.getStringExtra("file_path");
                    updateAvatar(path);
                    break;
            }
        }
    }

    /**
     * Does nothing for a null or empty path.
     */
    private void updateAvatar(final String filepath) {
        if (!TextUtils.isEmpty(filepath)) {
            File file = new File(filepath);
            if (file != null) {
                // Cancelling the dialog, including by a touch outside it, aborts the upload.
                DialogMaker.showProgressDialog(UserActivity.this, null, null, true, new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        cancelUpload(R.string.cancel);
                    }
                }).setCanceledOnTouchOutside(true);
                // The timeout is removed by onUpdateDone when the upload ends.
                mTimeoutHandler.postDelayed(outimeTask, AVATAR_TIME_OUT);
                // Uploads the file as JPEG, and the callback receives the stored file's URL.
                uploadAvatarFuture = NIMClient.getService(NosService.class).upload(file, "image/jpeg");
                uploadAvatarFuture.setCallback(new RequestCallbackWrapper<String>() {
                    public void onResult(int code, String url, Throwable exception) {
                        // Only an HTTP 200 result with a non-empty URL goes on to update the
                        // profile. Any other result shows a failure message.
                        if (code == HttpURLConnection.HTTP_OK && !TextUtils.isEmpty(url)) {
                            MLog.d("NickNameFragment", url);
                            // 更新到服务器
                            UserUpdateHelper.update(UserInfoFieldEnum.AVATAR, url, new RequestCallbackWrapper<Void>() {
                                public void onResult(int code, Void result, Throwable exception) {
                                    if (code == HttpURLConnection.HTTP_OK) {
                                        Toast.makeText(UserActivity.this, R.string.head_update_success, Toast.LENGTH_SHORT).show();
                                        onUpdateDone();
                                    } else {
                                        Toast.makeText(UserActivity.this, R.string.head_update_failed, Toast.LENGTH_SHORT).show();
                                        onUpdateDone();
                                    }
                                }
                            });
                        } else {
                            Toast.makeText(UserActivity.this, R.string.user_info_update_failed, Toast.LENGTH_SHORT).show();
                            onUpdateDone();
                        }
                    }
                });
            }
        }
    }

    /**
     * Posts the file at photoPath as the "photo" part, with the token, to the photo endpoint on
     * its own thread. The reply goes to Net.
     */
    private class PutPhoto extends Thread {

        private String photoPath;

        PutPhoto(String photoPath) {
            this.photoPath = photoPath;
        }

        @Override
        public void run() {
            //更新头像
            HashMap<String, String> params = new HashMap<>();
            params.put("token", SharePreferUtil.getToken());
            PutFile[] putFiles = new PutFile[]{
                    new PutFile("jpg", new File(photoPath), "photo")
            };
            OkHttpClientManager.getInstance().postFileRequest("https://app.wallet.example/Api/index.php?c=user&a=changePhoto", net, params, putFiles);
        }

    }

    /**
     * When no upload is running, this does nothing, so a late cancel or timeout after the upload
     * has ended shows no second message.
     */
    private void cancelUpload(int resId) {
        if (uploadAvatarFuture != null) {
            uploadAvatarFuture.abort();
            Toast.makeText(UserActivity.this, resId, Toast.LENGTH_SHORT).show();
            onUpdateDone();
        }
    }

    /**
     * Removes the timeout, clears the future so later cancels do nothing, closes the dialog and
     * reloads the avatar.
     */
    private void onUpdateDone() {
        mTimeoutHandler.removeCallbacks(outimeTask);
        uploadAvatarFuture = null;
        DialogMaker.dismissProgressDialog();
        mIconView.loadBuddyAvatar(SharePreferUtil.getNetEaseId());
    }

    /**
     * The "msg" text is always shown. Status 1 reloads the stored profile from the server and shows
     * it, and 2 goes to login.
     */
    private class Net implements NetWorkBack {
        @Override
        public void onError(String error) {
            Toast.makeText(UserActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String t) {
            JSONObject jsonObject = JSON.parseObject(t);
            Toast.makeText(UserActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            // A missing status reads as 0 and falls to the default case.
            int status = jsonObject.getIntValue("status");
            switch (status) {
                case 1: //更新信息
                    // On success, initOther re-reads the stored profile and redraws the labels. On
                    // failure, the views are left unchanged.
                    new UserCenterViewModel().getUserInfo(new RequestImpl() {
                        public void loadSuccess(Object object) {
                            initOther();
                        }

                        public void loadFailed(Object object) {
                        }

                        public void addSubscription(Subscription subscription) {
                        }
                    });
                    break;
                case 2: //登陆失效
                    JumpHelper.toLogin(UserActivity.this);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * One listener serves every clickable view. The default case covers the title-bar button and
     * closes the screen. The profile is read again on each click.
     */
    private class Click implements View.OnClickListener {
        public synchronized void onClick(View v) {
            UserInfoBean userInfoBean = UserInfoDao.getData(SharePreferUtil.getUserId());
            switch (v.getId()) {
                case R.id.user_img:
                    PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
                    option.titleResId = R.string.set_head_image;
                    option.crop = true;
                    option.multiSelect = false;
                    // The avatar is cropped to 720 by 720 pixels.
                    option.cropOutputImageWidth = 720;
                    option.cropOutputImageHeight = 720;
                    PickImageHelper.pickImage(UserActivity.this, PICK_AVATAR_REQUEST, option);
                    break;
                case R.id.user_name:
                    inputTitleDialog();
                    break;
                case R.id.user_wx_binding:
                    // A binding starts only when no profile is stored or the account is not yet
                    // bound.
                    if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.getWechat())) {
                        type = "2";
                        // WeChat must be installed and support the API. Otherwise only an error
                        // message is shown.
                        boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled()
                                && api.isWXAppSupportAPI();
                        if (!sIsWXAppInstalledAndSupported) {
                            Toast.makeText(UserActivity.this, R.string.system_wechat_error, Toast.LENGTH_SHORT).show();
                        } else {
                            // Registered before the request so the authorization result is
                            // delivered to bindUser.
                            WXEntryActivity.setBindUserListener(UserActivity.this);
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = "login";
                            api.sendReq(req);
                        }
                    }
                    break;
                case R.id.user_qq_binding:
                    if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.getQq())) {
                        type = "1";
                        mQQLogin.login(mTencent);
                    }
                    break;
                case R.id.user_phone_binding:
                    if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.getPhone())) {
                        UserActivity.this.startActivity(new Intent(v.getContext(), BindPhoneActivity.class));
                    }
                    break;
                default:
                    finish();
                    break;
            }
        }
    }

}
