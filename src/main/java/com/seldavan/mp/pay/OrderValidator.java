/*
 * Checks the order in the launching intent's "order" extra and turns it into the JSON request for
 * the payment page. The constructor runs every check. On the first failure it sets valid to false,
 * finishes the activity and reports an error code through the order's callback, so callers must
 * check isValid before building the request. The list from toList is read by position: 0 is the
 * order id, 1 the ware name, 2 the price, 3 the pay type, 4 the merchant id and 5 the notify URL.
 */
package com.seldavan.mp.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.seldavan.mp.XxBeiOrder;
import com.seldavan.mp.XxBeiResult;
import com.seldavan.mp.util.Logger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class OrderValidator {

    /**
     * Starts true; only the constructor's failure paths set it to false.
     */
    private boolean valid = true;
    private final Activity activity;
    private final XxBeiOrder order;
    private final XxBeiResult result;

    /**
     * Sent as returnurl; PayWebViewClient matches loaded pages against this prefix to read the
     * payment result.
     */
    static final String RESULT_URL = "http://api2.gateway.example/Api/index.php?m=api&c=h5&a=result";

    OrderValidator(Activity activity){
        this.activity = activity;
        this.order  = (XxBeiOrder) activity.getIntent().getParcelableExtra("order");
        this.result = order.getCallback();

        if (order.getPrivateKey() != null) {
            ArrayList<String> strings = order.toList();
            // Checks run index by index, so an id such as "A-1" fails at index 0 before the price
            // is looked at.
            for (int i = 0; i < strings.size(); ++i) {
                String param = strings.get(i);
                if(i == 0) {
                    if(!param.matches("[a-z0-9A-Z_.]+$")) {
                        Logger.log(Log.WARN, "订单号中包含其他非正常字符");
                        valid = false;
                        activity.finish();
                        getResult().payResult(10009, "订单信息有误！");
                        return;
                    }
                }
                // A price of "0", "-1", "abc" or null fails here, while "0.01" passes.
                if(2 == i && isNotPositive(param)) {
                    Logger.log(Log.WARN, "金额不能小于0！");
                    valid = false;
                    activity.finish();
                    getResult().payResult(10009, "订单信息有误！");
                    return;
                }


                // Only the last entry may be empty; it is normalized to "".
                if (TextUtils.isEmpty(param) || param.trim().isEmpty()) {
                    int last = strings.size() - 1;
                    if (i == last) {
                        strings.set(last,"");
                    } else {
                        Logger.log(Log.WARN, "订单信息有误！");
                        valid = false;
                        activity.finish();
                        getResult().payResult(10009, "订单信息有误！");
                        return;
                    }
                }
            }
        } else {
            // With no signature, code 10012 is reported and none of the field checks run.
            valid = false;
            activity.finish();
            getResult().payResult(10012,"签名为空");
        }
    }

    final JSONObject buildRequestJson() {
        JSONObject json = new JSONObject();
        ArrayList<String> strings = this.order.toList();
        try {
            json.put("merchantID", strings.get(4));
            json.put("waresname", strings.get(1));
            json.put("cporderid", strings.get(0));
            json.put("price", strings.get(2));
            json.put("returnurl", RESULT_URL);
            json.put("payType", strings.get(3));
            json.put("sign", this.order.getPrivateKey());
            json.put("notifyurl", strings.get(5));
        } catch (JSONException e) {
            Logger.log(Log.WARN, "订单信息有误！");
            activity.finish();
            getResult().payResult(10009, "订单信息有误！");
        }
        return json;
    }

    final boolean isValid() {
        return this.valid;
    }

    private static boolean isNotPositive(String s) {
        if (s == null) {
            return true;
        }
        try {
            return Float.parseFloat(s.trim()) <= 0.0F;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    protected final XxBeiResult getResult(){
        return this.result;
    }
}
