package com.seldavan.mp.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * The pay screen: checks the order from extra "order", then sends it to the gateway's pay page in
 * a hidden WebView (PayWebViewClient). The result reaches the order's callback.
 */
public class PayActivity extends Activity {
    /**
     * WeChat app id, set by PaySdk.initialize.
     */
    public static String wxAppId;

    static final String PAY_URL = "http://api2.gateway.example/Api/index.php?m=api&c=h5&a=pay";

    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在支付…");
        progressDialog.setCancelable(false);
        progressDialog.show();
        OrderValidator validator = new OrderValidator(this);
        if (!validator.isValid()) {
            progressDialog.dismiss();
            return;
        }
        JSONObject json = validator.buildRequestJson();
        PayWebViewClient client = new PayWebViewClient(this, validator.getResult());
        client.loadUrl(PAY_URL + "&data=" + Uri.encode(json.toString()));
    }
}
