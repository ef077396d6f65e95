package com.netease.nimlib.sdk;

/** Stand-in for the NIM SDK's request callback (code 200 = success). */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
