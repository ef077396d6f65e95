package com.netease.nimlib.sdk;

/** Stand-in for the NIM SDK's pending request. */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
