/*
 * Sends a request to bind a social account. Callers first set the account type and open id through
 * the setters, then call bindSocialAccount. It posts both values with the stored token and reports
 * back through RequestImpl on the main thread.
 */
package cn.synenor.rrwallet.modules.usercenter.accountsecurity;

import cn.synenor.rrwallet.http.HttpRequestManager;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.util.SharePreferUtil;

import java.util.HashMap;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountSecurityViewModel {

    //bind social account ruquest params
    private String openID;
    /**
     * Both fields are read only when the request is built; any field left unset goes into the map
     * as null.
     */
    private String socialType;

    public String getOpenID() {
        return openID;
    }

    public void setOpenID(String openID) {
        this.openID = openID;
    }

    public String getSocialType() {
        return socialType;
    }

    public void setSocialType(String socialType) {
        this.socialType = socialType;
    }

    public void bindSocialAccount(final RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        params.put("type", socialType);
        params.put("openid", openID);
        // The request runs on a new thread for each subscription rather than on the io scheduler.
        Subscription subscription = HttpRequestManager
                .getApiServices()
                .bindSocialAccount(params)
                .subscribeOn(Schedulers.newThread())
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
                        // The reply is logged only after the listener has handled it.
                        MLog.d("bindSocialAccount", bean);
                    }
                });
        listener.addSubscription(subscription);
    }
}
