package com.netease.nimlib.sdk;

/** Stand-in for the NIM SDK's online status: the states the in-memory login goes through. */
public enum StatusCode {
    UNLOGIN, LOGINING, LOGINED, PWD_ERROR
}
