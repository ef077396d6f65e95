/*
 * Turns RxJava events into IResponseListener callbacks: each item is cast to BaseResultEntity and
 * routed by its ret code to onSuccess or onError, and a stream error becomes onError with a code
 * chosen by network state.
 */
package cn.synenor.rrwallet.rxjava;

import android.util.Log;

import cn.synenor.rrwallet.InitApplication;
import cn.synenor.rrwallet.util.AppUtils;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;

public class CstSubscriber<T> extends Subscriber<T> implements Observer<T>, Subscription {
    public final String TAG = CstSubscriber.class.getName();
    public IResponseListener iResponseListener;
    /**
     * Assigned by each successful cast in onNext; the catch block reads it, so after a failed cast
     * it still holds the previous item, or null on the first call.
     */
    public BaseResultEntity baseResultEntity;

    public CstSubscriber(IResponseListener subscriber) {
        iResponseListener = subscriber;
    }

    @Override
    public void onCompleted() {
        Log.d(TAG, "onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        Log.d(TAG, "onError " + e.getMessage() + "---" + iResponseListener.getClass() + "network status" + AppUtils.isNetworkConnected());
        // No network gives -10086, otherwise -10087; nothing is reported while the application
        // object is null.
        if (iResponseListener != null && InitApplication.getApplication() != null) {
            if (!AppUtils.isNetworkConnected()) {
                iResponseListener.onError(-10086, "");  // 无网络的情况下提示
            } else {
                iResponseListener.onError(-10087, ""); // 链接服务器问题的提示
            }
        }
    }

    @Override
    public void onNext(T t) {
        Log.d(TAG, "onNext");
        try {
            baseResultEntity = (BaseResultEntity) t;
            if (baseResultEntity != null) {
                // Only ret 1 succeeds; ret 0 with error "bad sign" becomes onError(0, "bad sign").
                if (baseResultEntity.getRet() == 1) {
                    if (iResponseListener != null) {
                        iResponseListener.onSuccess(baseResultEntity);
                    }
                } else{
                    if (iResponseListener != null) {
                        iResponseListener.onError(baseResultEntity.getRet(), baseResultEntity.getError());
                    }
                }
            } else {
                iResponseListener.onError(-10087, "");
            }

        } catch (Exception e) {
            // Also catches exceptions thrown by the listener's own callbacks, reporting the cached
            // ret code together with the exception message.
            Log.d(TAG, "Exception" + e.getMessage() + "---" + iResponseListener.getClass());
            if (baseResultEntity != null) {
                iResponseListener.onError(baseResultEntity.getRet(), e.getMessage());
            } else {
                iResponseListener.onError(-10087, "");
            }
        }
    }
}
