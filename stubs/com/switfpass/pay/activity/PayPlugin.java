// Stand-in for com.switfpass.pay.activity.PayPlugin (SwiftPass pay SDK). Its app payment goes through
// the WeChat app, which is not installed here: it says so in a toast and pays nothing, so the order
// stays unpaid.
package com.switfpass.pay.activity;

import android.app.Activity;
import android.widget.Toast;

import com.switfpass.pay.bean.RequestMsg;

public class PayPlugin {
    public static void unifiedAppPay(Activity activity, RequestMsg msg) {
        Toast.makeText(activity, "未安装微信，无法支付", Toast.LENGTH_SHORT).show();
    }
}
