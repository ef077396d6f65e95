/*
 * Callback that receives one typed request's success, failure, and subscription.
 */
package cn.synenor.rrwallet.http;

import rx.Subscription;

public interface RequestImpl<T> {

    void loadSuccess(T resqData);

    void loadFailed(Object reseError);

    void addSubscription(Subscription s);

}
