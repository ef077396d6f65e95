package com.seldavan.mp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.seldavan.mp.pay.PayActivity;
import com.seldavan.mp.util.Logger;

/**
 * The helper's entry points behind XxBeiAPI. The gateway it would talk to is no real host, so no
 * request leaves this machine: an order that reaches the gateway, and every query, is answered
 * "not paid" (NOT_PAID).
 */
public class PaySdk {
    /**
     * Result code for an order that is not paid.
     */
    public static final int NOT_PAID = 30103;

    /**
     * appId is the WeChat app id the pay screens use.
     */
    public static void initialize(Application application, String appId, boolean debug) {
        PayActivity.wxAppId = appId;
        Logger.setDebug(debug);
    }

    /**
     * Gives the order its callback and a new transaction number, then opens the pay screen with
     * the order as extra "order".
     */
    public static void pay(Context context, XxBeiOrder order, XxBeiResult result) {
        order.setCallback(result);
        order.setTransactionId(String.valueOf(System.currentTimeMillis()));
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("order", order);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void queryOrder(String txId, String orderNum, XxBeiResult result) {
        Logger.log(Log.INFO, "query " + txId + " " + orderNum);
        result.payResult(NOT_PAID, "未支付");
    }
}
