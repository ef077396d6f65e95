/*
 * Wraps five user-center API calls that all follow one pattern. Each builds a form map holding the
 * stored token plus call-specific fields, runs the request on the io scheduler and delivers
 * results on the Android main thread. Results reach the caller's RequestImpl: success goes to
 * loadSuccess and failure goes to loadFailed with the throwable's message. Each Subscription is
 * handed to listener.addSubscription right after subscribing. The user-info fetch and the profile
 * update also keep the local UserInfoDao record in step with the server.
 */
package cn.synenor.rrwallet.modules.usercenter;

import cn.synenor.rrwallet.db.dao.UserInfoDao;
import cn.synenor.rrwallet.http.HttpRequestManager;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.MerchantBean;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserInfoBean;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.util.SharePreferUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserCenterViewModel {
    /**
     * Fetches the current profile, saves it locally, then gives it to the listener wrapped in a
     * one-element list.
     */
    public void getUserInfo(final RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        Subscription subscription = HttpRequestManager
                .getApiServices()
                .getUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(UserInfoBean bean) {
                        try {
                            // Saving before loadSuccess means anything that reads UserInfoDao from
                            // the success callback already sees the new data.
                            UserInfoDao.insertOrUpdate(bean);
                            List<UserInfoBean> userInfoBeanList = new ArrayList<>();
                            userInfoBeanList.add(bean);
                            listener.loadSuccess(userInfoBeanList);
                        } catch (Exception e) {
                            MLog.d("smgui", e.toString());
                            onError(e);
                        }
                    }
                });
        // The subscription is registered only after subscribe returns.
        listener.addSubscription(subscription);

    }

    /**
     * Same shape as getUserInfo, but nothing is stored locally: the merchant bean goes straight to
     * the listener in a one-element list.
     */
    public void getBusinessInfo(final RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        Subscription subscription = HttpRequestManager
                .getApiServices()
                .getBusinessInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MerchantBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(MerchantBean bean) {
                        List<MerchantBean> merchantArrayList = new ArrayList<>();
                        merchantArrayList.add(bean);
                        listener.loadSuccess(merchantArrayList);
                    }
                });
        listener.addSubscription(subscription);
    }

    /**
     * Sends the new nickname under "user" and the gender as text, so an int 1 is sent as "1".
     */
    public void updateUserInfo(final String nickname, final int gender, final RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        params.put("user", nickname);
        params.put("gender", String.valueOf(gender));
        Subscription subscription = HttpRequestManager
                .getApiServices()
                .updateUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(String bean) {
                        // The server's string reply is ignored. On success the local record for
                        // the stored user id is reread, patched with the same two values that were
                        // sent, and saved back, so the local copy mirrors the change without a
                        // refetch.
                        UserInfoBean userInfoBean = UserInfoDao.getData(SharePreferUtil.getUserId());
                        userInfoBean.setUser(nickname);
                        userInfoBean.setGender(String.valueOf(gender));
                        UserInfoDao.insertOrUpdate(userInfoBean);
                        // Success carries null rather than data, so the listener must reread
                        // UserInfoDao to get the new values.
                        listener.loadSuccess(null);
                    }
                });
        listener.addSubscription(subscription);
    }

    /**
     * Requests a code for the pay-password reset; only the token is sent, and the raw string reply
     * is passed on unchanged.
     */
    public void forgetPayPswCode(final RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        Subscription subscription = HttpRequestManager
                .getApiServices()
                .forgetPayPswCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(String bean) {
                        listener.loadSuccess(bean);
                    }
                });
        listener.addSubscription(subscription);
    }

    /**
     * Sends the new payment password as "paypsw" and the code as "code", together with the token;
     * the string reply goes to loadSuccess unchanged.
     */
    public void forgetPayPsw(String password, String code, final RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        params.put("paypsw", password);
        params.put("code", code);
        Subscription subscription = HttpRequestManager
                .getApiServices()
                .forgetPayPsw(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(String bean) {
                        listener.loadSuccess(bean);
                    }
                });
        listener.addSubscription(subscription);
    }

}
