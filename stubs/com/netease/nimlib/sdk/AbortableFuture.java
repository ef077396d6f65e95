package com.netease.nimlib.sdk;

/** Stand-in for the NIM SDK's pending request that can be abandoned. */
public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
