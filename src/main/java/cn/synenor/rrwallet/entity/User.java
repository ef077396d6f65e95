/*
 * Process-wide session holder reached through getInstance. It keeps the login token in three
 * places: the token field, an AES-encrypted ACache entry named "Account", and SharePreferUtil.
 * Init must run first, because setToken and clearToken write to aCache. login and otherLogin post
 * credentials and store the returned token through setToken. setToken also sets isUpdate, so the
 * next getUser reloads the profile from user/getInfo and caches it until the flag is set again.
 * clearToken and logout reset the session.
 */
package cn.synenor.rrwallet.entity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.synenor.rrwallet.modules.login.LoginActivity;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.ACache;
import cn.synenor.rrwallet.utils.AES;
import cn.synenor.rrwallet.utils.Util;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class User {
    private User() {
    }

    /**
     * The public failure codes are this base plus 1 to 6, giving 769 to 774; login reports the
     * base value 768 itself when the shared map is unavailable.
     */
    private static final int OPERATION_FAILURE = 768;
    /**
     * Numerically equal to ATION_LOGIN (0x100 = 256), so the two kinds of code must not be
     * compared with each other.
     */
    public static final int OPERATION_SUCCESSFUL = 256;
    /**
     * Request code for LoginActivity in goToLogin; the caller's onActivityResult should compare
     * against it.
     */
    public static final int ATION_LOGIN = 0x100;
    /**
     * 用户网络访问失败
     */
    public static final int OPERATION_NET_FAILURE = OPERATION_FAILURE + 1;
    /**
     * 手机号格式不正确
     */
    public static final int OPERATION_PHONE_FAILURE = OPERATION_FAILURE + 2;
    public static final int OPERATION_PASS_FAILURE = OPERATION_FAILURE + 3;
    /**
     * 用户手机号为空
     */
    public static final int OPERATION_PHONE_EMPTY_FAILURE = OPERATION_FAILURE + 4;
    /**
     * 用户密码为空
     */
    public static final int OPERATION_PASS_EMPTY_FAILURE = OPERATION_FAILURE + 5;
    public static final int OPERATION_SERVICE_FAILURE = OPERATION_FAILURE + 6;

    public int getSid() {
        return sid;
    }

    public int getAid() {
        return aid;
    }

    /**
     * @param context The context to retrieve resources and the cache directory from.
     */
    public static void Init(Context context) {
        // aCache is assigned only here, so any path reaching setToken or clearToken before Init
        // throws.
        user.aCache = ACache.get(context, "user");
        // The decrypted value only fills the token field, which logout sends; getToken reads
        // SharePreferUtil instead.
        String temp = AES.getInstance().decrypt(user.aCache.getAsString("Account"));
        user.token = temp;
    }

    public static User getInstance() {
        return user;
    }

    public boolean isPhoneEmpty() {
        return TextUtils.isEmpty(phone);
    }

    /**
     * Returns true when the QQ openid is null or empty; isWX does the same for the WeChat openid.
     */
    public boolean isQQ() {
        return TextUtils.isEmpty(qqUser);
    }

    public boolean isWX() {
        return TextUtils.isEmpty(wxUser);
    }

    public boolean isPhone() {
        return TextUtils.isEmpty(phone);
    }

    public interface GetUserListener {
        void reBackUser(UserInfo userInfo);
    }

    /**
     * Copies the cached profile fields, which stay null until a getInfo call has succeeded.
     */
    private void backUser(UserInfo userInfo, GetUserListener getUserListener) {
        userInfo.name = name;
        userInfo.img = img;
        userInfo.phone = phone;
        if (getUserListener != null) getUserListener.reBackUser(userInfo);
    }

    /**
     * Hands the user's name, image and phone to the listener. While isUpdate is set they are first
     * read again from the server (user/getInfo), together with the bindings, merchant id, anchor
     * id and pay password flag; a failed read hands back null.
     */
    public void getUser(final GetUserListener getUserListener) {
        // While no refresh is pending, the listener is answered at once from the cache, without a
        // network call.
        if (!isUpdate) {
            backUser(new UserInfo(), getUserListener);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", getToken());
        okHttpClientManager.request("https://app.wallet.example/Api/index.php?c=user&a=getInfo", new NetWorkBack() {
            @Override
            public void onError(String error) {
                getUserListener.reBackUser(null);
            }

            @Override
            public void onResponse(String t) {
                JSONObject jsonObject = JSON.parseObject(t);
                // A network error or any status other than 1 hands back null and leaves isUpdate
                // set, so the next call tries again.
                if (jsonObject.getIntValue("status") != 1) {
                    getUserListener.reBackUser(null);
                    return;
                }
                JSONObject info = jsonObject.getJSONObject("msg");
                name = info.getString("user");
                img = info.getString("photo");
                phone = info.getString("phone");
                qqUser = info.getString("qq");
                wxUser = info.getString("wechat");
                sid = info.getIntValue("sid");
                aid = info.getIntValue("aid");
                payPass = info.getIntValue("paypsw");
                // Later calls answer from the cache until setUpdate, setToken or clearToken sets
                // the flag again.
                isUpdate = false;
                backUser(new UserInfo(), getUserListener);
            }
        }, params);
    }

    public void goToLogin(Activity context) {
        // The session is cleared first, so the old token is gone and the profile is reloaded after
        // the next login.
        clearToken();
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivityForResult(intent, ATION_LOGIN);
    }
    public interface UserListener {
        void stateUser(int state, String phone);
    }

    public void login(final String phone, String pass, final UserListener userListener) {
        // The checks run in order: length exactly 11 (reported as PHONE_EMPTY, code 772, so an
        // empty phone ends here), then an empty password, then Util.isPhoneNumber.
        if (phone.length() != 11) {
            userListener.stateUser(OPERATION_PHONE_EMPTY_FAILURE, "");
        } else if (android.text.TextUtils.isEmpty(pass)) {
            userListener.stateUser(OPERATION_PASS_EMPTY_FAILURE, "");
        } else if (!Util.isPhoneNumber(phone)) {
            userListener.stateUser(OPERATION_PHONE_FAILURE, "");
        } else if (params == null) {
            userListener.stateUser(OPERATION_FAILURE, "");
        } else {
            // The shared params map is also used by logout, so it is cleared before each request.
            params.clear();
            if (params.isEmpty() == false) {
                userListener.stateUser(OPERATION_FAILURE, "");
            } else {
                params.put("phone", phone);
                params.put("psw", pass);
                okHttpClientManager.request("https://app.wallet.example/Api/index.php?c=user&a=login", new NetWorkBack() {
                    @Override
                    public void onError(String error) {
                        userListener.stateUser(OPERATION_NET_FAILURE, "");
                    }

                    @Override
                    public void onResponse(String t) {
                        JSONObject jsonObject = JSON.parseObject(t);
                        String msg = jsonObject.getString("msg");
                        switch (jsonObject.getIntValue("status")) {
                            case 1:
                                // On status 1, "msg" is an object with token, code and userid; on
                                // any other status it is read as text and passed to the listener
                                // as the error.
                                user.phone = phone;
                                // setToken also marks the profile for reloading.
                                setToken(jsonObject.getJSONObject("msg").getString("token"));
                                SharePreferUtil.setInvitationCode(jsonObject.getJSONObject("msg").getString("code"));
                                SharePreferUtil.setUserId(jsonObject.getJSONObject("msg").getString("userid"));
                                MLog.d("logindata", jsonObject.getJSONObject("msg").getString("code")+"==="+jsonObject.getJSONObject("msg").getString("userid"));
                                userListener.stateUser(OPERATION_SUCCESSFUL, "");
                                break;
                            default:
                                userListener.stateUser(OPERATION_SERVICE_FAILURE, msg);
                                break;
                        }
                    }
                }, params);
            }
        }
    }

    public void otherLogin(String type, String name, String pic, String openid, final UserListener userListener) {
        // Unlike login, this builds its own map and calls OkHttpClientManager.getInstance()
        // directly.
        HashMap<String, String> params = new HashMap<>();
        params.put("user", name);
        params.put("openid", openid);
        params.put("photo", pic);
        params.put("type", type);
        OkHttpClientManager.getInstance().request("https://app.wallet.example/Api/index.php?c=user&a=thirdLogin", new NetWorkBack() {
            @Override
            public void onError(String error) {
                userListener.stateUser(OPERATION_NET_FAILURE, "");
            }

            @Override
            public void onResponse(String t) {
                JSONObject jsonObject = JSON.parseObject(t);
                String msg = jsonObject.getString("msg");
                switch (jsonObject.getIntValue("status")) {
                    case 1:
                        user.phone = phone;
                        setToken(jsonObject.getJSONObject("msg").getString("token"));
                        SharePreferUtil.setInvitationCode(jsonObject.getJSONObject("msg").getString("code"));
                        SharePreferUtil.setUserId(jsonObject.getJSONObject("msg").getString("userid"));
                        userListener.stateUser(OPERATION_SUCCESSFUL, "");
                        break;
                    default:
                        userListener.stateUser(OPERATION_SERVICE_FAILURE, msg);
                        break;
                }
            }
        }, params);
    }

    public void logout() {
        // The token is read before clearToken replaces the field with NO; reversing these lines
        // would send NO to the server.
        params.clear();
        params.put("token", token);
        clearToken();
        // Both callbacks are empty, so the local session stays cleared whatever the server
        // answers.
        okHttpClientManager.request("https://app.wallet.example/Api/index.php?c=user&a=logout", new NetWorkBack() {
            @Override
            public void onError(String error) {

            }

            @Override
            public void onResponse(String t) {

            }
        }, params);
    }

    /**
     * 清除未保存之前的缓存
     */
    public void clearToken() {
        setUpdate();
        // The field and the cache get the NO marker, while SharePreferUtil gets null.
        token = NO;
        aCache.put("Account", NO);
        SharePreferUtil.setToken(null);
    }

    public String getToken() {
        // SharePreferUtil holds the session token; setToken and clearToken keep it there too.
        return SharePreferUtil.getToken();
    }

    public boolean isPayPass() {
        // Only 1 counts as set; setPayPass changes this only locally, and the next getInfo
        // overwrites it.
        return payPass == 1;
    }

    public void setPayPass() {
        payPass = 1;
    }

    private static final String NO = "NO";
    /**
     * Created eagerly and reached only through getInstance, since the constructor is private.
     */
    private static User user = new User();
    private ACache aCache;
    private OkHttpClientManager okHttpClientManager = OkHttpClientManager.getInstance();

    /**
     * 是否需要更新用户信息
     */
    private boolean isUpdate = true;

    /**
     * 手机号码登陆时才有值
     */
    private String phone;
    /**
     * 用户名称
     */
    private String name;
    /**
     * 用户头像
     */
    private String img;
    /**
     * 用户的令牌
     */
    private String token;
    /**
     * QQ openid
     */
    private String qqUser;
    /**
     * 微信 openid
     */
    private String wxUser;
    /**
     * 用户所属商家id
     */
    private int sid;
    /**
     * 用户身份
     */
    private int aid;
    /**
     * 支付密码 1 已经设置 0未设置
     */
    private int payPass;

    /**
     * Shared by login and logout; each of them clears it before use.
     */
    private HashMap<String, String> params = new HashMap<>();

    public void setUpdate() {
        isUpdate = true;
    }

    /**
     * 保存token信息
     */
    private void setToken(String token) {
        setUpdate();
        this.token = token;
        // The token is cached encrypted under "Account", which Init decrypts on the next start.
        String token2RSA = AES.getInstance().encrypt(token);
        aCache.put("Account", token2RSA);
        // The plain token goes to SharePreferUtil, which is where getToken reads it.
        SharePreferUtil.setToken(token);
    }

}
