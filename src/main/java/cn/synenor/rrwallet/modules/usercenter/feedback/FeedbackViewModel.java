/*
 * Holds the bindable phone and comments values edited through data binding and sends them as a
 * feedback request. feedback builds a parameter map from the stored token, the trimmed comments
 * and the phone, with an empty string when phone is unset. It runs the API call on the IO
 * scheduler and delivers the result to the given RequestImpl on the main thread. The subscription
 * is then handed to the listener's addSubscription.
 */
package cn.synenor.rrwallet.modules.usercenter.feedback;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import cn.synenor.rrwallet.http.HttpRequestManager;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.util.SharePreferUtil;

import java.util.HashMap;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackViewModel extends BaseObservable {

    private String phone;
    private String comments;


    @Bindable
    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
        notifyPropertyChanged(14);
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(47);
    }


    public void feedback(RequestImpl listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        // comments must be set before this call, since trim() on null throws.
        params.put("comments", comments.trim());
        params.put("phone", TextUtils.isEmpty(phone)?"":phone);
        Subscription subscription = HttpRequestManager.getApiServices().feedback(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the exception's message is passed on, and that message can be null.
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
