package com.netease.nimlib.sdk;

/**
 * Stand-in for the NIM SDK options passed to NIMClient.init; the in-memory stand-in reads none.
 */
public class SDKOptions {
}
