/*
 * Bindable form fields shared by the sign-up, phone-binding, password-reset and pay-password
 * screens, plus the server calls built from them. Each call method copies the fields its endpoint
 * needs into a fresh map, adds the stored session token where the endpoint takes one, and passes
 * the observable to request. request runs the call on an IO thread and delivers on the main
 * thread. It forwards either the returned string or the error message, and hands the subscription
 * back to the listener. Fields keep their values between calls, so a screen can send a code and
 * later submit with the same phone.
 */
package cn.synenor.rrwallet.modules.usercenter.accountsecurity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.synenor.rrwallet.BR;
import cn.synenor.rrwallet.http.HttpRequestManager;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.util.SharePreferUtil;

import java.util.HashMap;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Form of the phone-auth screen (two-way bound by fragment_auth_phone) and of the pay password
 * dialogs. Each request posts the fields it needs and hands the server's text to loadSuccess.
 */
public class SecurityViewModel extends BaseObservable {

    private String phone;
    private String verifyCode;
    private String oldPassword;
    private String password;
    private String againPassword;

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        // Notifying the BR id makes bound views refresh when a value is set from code.
        notifyPropertyChanged(BR.phone);
    }

    @Bindable
    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        notifyPropertyChanged(BR.verifyCode);
    }

    @Bindable
    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
        notifyPropertyChanged(BR.oldPassword);
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(BR.password);
    }

    @Bindable
    public String getAgainPassword() {
        return againPassword;
    }

    public void setAgainPassword(String againPassword) {
        this.againPassword = againPassword;
        notifyPropertyChanged(BR.againPassword);
    }

    /**
     * 绑定手机：发送验证码
     */
    public void sendSMS(RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        // Binding a phone acts on the signed-in account, so the session token goes with it.
        params.put("token", SharePreferUtil.getToken());
        params.put("phone", phone);
        request(HttpRequestManager.getApiServices().sendSMS(params), listener);
    }

    /**
     * 找回密码：发送验证码
     */
    public void sendSmsForResetPwd(RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // Reset and registration codes send only the phone, because the user is not signed in at
        // that point.
        request(HttpRequestManager.getApiServices().sendSmsForResetPwd(params), listener);
    }

    /**
     * 注册：发送验证码
     */
    public void getRegisterCode(RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        request(HttpRequestManager.getApiServices().getRegisterCode(params), listener);
    }

    /**
     * The screen asks for a login password with the phone (its confirm button needs one), so it is
     * sent too: a user signed in through WeChat or QQ can then sign in with the phone.
     */
    public void bindPhone(RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        params.put("phone", phone);
        // verifyCode must hold the SMS code that sendSMS asked for, for the same phone.
        params.put("code", verifyCode);
        params.put("psw", password);
        request(HttpRequestManager.getApiServices().bindPhone(params), listener);
    }

    public void resetPwdWithSms(RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", verifyCode);
        params.put("psw", password);
        // This reset needs no token: the SMS code proves the phone instead of a session.
        request(HttpRequestManager.getApiServices().resetPwd(params), listener);
    }

    public void resetPwdWithOld(RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        // The current password travels as pswold and the new one as pswnew, both with the session
        // token.
        params.put("pswold", oldPassword);
        params.put("pswnew", password);
        request(HttpRequestManager.getApiServices().updatePsw(params), listener);
    }

    public void register(RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", verifyCode);
        params.put("psw", password);
        // Registration sends the same three fields as the SMS reset, so both screens can fill them
        // the same way.
        request(HttpRequestManager.getApiServices().register(params), listener);
    }

    /**
     * The current pay password is the one typed into oldPassword.
     */
    public void checkPayPsw(RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        params.put("paypsw", oldPassword);
        request(HttpRequestManager.getApiServices().checkPayPsw(params), listener);
    }

    /**
     * The new pay password is the one typed into password.
     */
    public void setNewPayPsw(RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        params.put("paypsw", password);
        request(HttpRequestManager.getApiServices().setNewPayPsw(params), listener);
    }

    private void request(Observable<String> observable, final RequestImpl listener) {
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error message itself is passed on as the failure payload.
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(String bean) {
                        // The response string is passed on unparsed, and each screen decides what
                        // to do with it.
                        listener.loadSuccess(bean);
                    }
                });
        // The subscription is handed back so the screen can cancel the request when it goes away.
        listener.addSubscription(subscription);
    }
}
