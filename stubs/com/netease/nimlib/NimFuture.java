package com.netease.nimlib;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

/**
 * Stand-in for the NIM SDK's request futures: the answer is known when the request is made and is
 * handed to the callback on the main thread, as the SDK does, unless the request was aborted.
 */
public class NimFuture<T> implements AbortableFuture<T> {
    private final int code;
    private final T result;
    private boolean aborted;

    public NimFuture(int code, T result) {
        this.code = code;
        this.result = result;
    }

    public static <T> NimFuture<T> ok(T result) {
        return new NimFuture<>(200, result);
    }

    public static <T> NimFuture<T> failed(int code) {
        return new NimFuture<>(code, null);
    }

    @Override
    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (aborted) {
                    return;
                }
                if (code == 200) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }

    @Override
    public boolean abort() {
        aborted = true;
        return true;
    }
}
