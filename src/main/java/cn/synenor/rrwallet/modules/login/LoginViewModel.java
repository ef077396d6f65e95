/*
 * Holds the phone and password typed into the sign-in form and turns them, or a social account's
 * openid and profile, into a server request. Both routes go through signIn. It runs the call on an
 * IO thread and delivers the result on the main thread. It stores the returned session fields in
 * SharePreferUtil, starts the NetEase IM sign-in with the returned account and token, and only
 * then calls loadSuccess. The subscription goes back to the caller through addSubscription.
 */
package cn.synenor.rrwallet.modules.login;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.synenor.rrwallet.BR;
import cn.synenor.rrwallet.http.HttpRequestManager;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.util.SharePreferUtil;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The sign-in form, and the requests that sign in with it or with a WeChat / QQ account. A
 * successful sign-in stores the session before the listener hears of it.
 */
public class LoginViewModel extends BaseObservable {
    private String accountNum;
    private String accountPwd;

    @Bindable
    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
        // Notifying the BR id keeps the two-way bound input in step when the value is set from
        // code.
        notifyPropertyChanged(BR.accountNum);
    }

    @Bindable
    public String getAccountPwd() {
        return accountPwd;
    }

    public void setAccountPwd(String accountPwd) {
        this.accountPwd = accountPwd;
        notifyPropertyChanged(BR.accountPwd);
    }

    public void login(final RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", accountNum);
        params.put("psw", accountPwd);
        // The typed phone is passed as the account, so a password sign-in stores it as the user
        // account.
        signIn(HttpRequestManager.getApiServices().loginDefault(params), accountNum, listener);
    }

    /**
     * @param type "1" QQ, "2" WeChat
     */
    public void thirdLogin(String type, String openId, String nickName, String headpic, final RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user", nickName);
        params.put("openid", openId);
        params.put("photo", headpic);
        params.put("type", type);
        // A social sign-in has no phone, so null is passed and the stored user account becomes
        // null.
        signIn(HttpRequestManager.getApiServices().thirdLogin(params), null, listener);
    }

    private void signIn(Observable<LoginResultBean> request, final String account, final RequestImpl listener) {
        Subscription subscription = request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginResultBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() may be null, and the screens call toString on what they get.
                        listener.loadFailed(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(LoginResultBean bean) {
                        // The session is saved before loadSuccess because the listener's next
                        // request, the user-info fetch, relies on the stored token and user id.
                        SharePreferUtil.setToken(bean.getToken());
                        SharePreferUtil.setUserId(bean.getUserid());
                        SharePreferUtil.setInvitationCode(bean.getCode());
                        SharePreferUtil.setNetEaseId(bean.getNeteaseaccid());
                        SharePreferUtil.setNetEaseToken(bean.getNeteasetoken());
                        SharePreferUtil.setUserAccount(account);
                        // The IM sign-in is started without waiting for its result, so loadSuccess
                        // does not depend on it.
                        NIMClient.getService(AuthService.class).login(new LoginInfo(bean.getNeteaseaccid(), bean.getNeteasetoken()));
                        listener.loadSuccess(bean);
                    }
                });
        // The subscription is handed back so the owning screen can cancel it.
        listener.addSubscription(subscription);
    }
}
