package com.seldavan.mp;

import android.app.Application;
import android.content.Context;

/**
 * @Description 高级API，通过这里调用SDK相关功能
 */
public class XxBeiAPI {
    public static final String TAG = "XxBeiAPI";
    static final int VER = 0x11;
    static final String TIME = "2016年12月8日";

    /**
     * 初始化SDK，debug默认为false<br>
     */
    public static void initSDK(Application application, String appId) {
        initSDK(application, appId, false);
    }

    /**
     * Forwards to PaySdk.initialize unchanged; this class keeps no state of its own.
     */
    public static void initSDK(final Application application,
                               String appId, boolean debug) {
        PaySdk.initialize(application, appId, debug);
    }


    /**
     * 发起支付
     *
     * @param activity   当前context引用
     * @param payOrder   order对象
     * @param payResultCallback 支付回调监听
     */
    public static void pay(Context activity, final XxBeiOrder payOrder,
                           final XxBeiResult payResultCallback) {
        // The order and callback go to PaySdk as given; nothing is checked or filled in here.
        PaySdk.pay(activity, payOrder, payResultCallback);
    }

    /**
     * 查询支付结果，通过{@link PaySdk#queryOrder(String, String, XxBeiResult)}接口查询
     *
     * @param txId     交易号
     * @param orderNum 订单号
     * @param xXbei    查询结果回调
     */
    public static void queryPay(final String txId, final String orderNum, XxBeiResult xXbei) {
        // Both ids are passed through as given, even when null or empty.
        PaySdk.queryOrder(txId, orderNum, xXbei);
    }
}
