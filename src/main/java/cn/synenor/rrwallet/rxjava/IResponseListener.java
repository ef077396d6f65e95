/*
 * Receives either a success payload or an error code and message.
 */
package cn.synenor.rrwallet.rxjava;

public interface IResponseListener<T> {
    void onSuccess(T t);
    void onError(int code, String message);
}
