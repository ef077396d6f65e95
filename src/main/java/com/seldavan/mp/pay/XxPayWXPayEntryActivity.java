package com.seldavan.mp.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.seldavan.mp.XxBeiOrder;
import com.seldavan.mp.XxBeiResult;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat's pay callback screen (the app's wxapi.WXPayEntryActivity): hands WeChat's answer to the
 * current order's callback and closes.
 */
public class XxPayWXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, PayActivity.wxAppId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        finish();
        // The callback is static in XxBeiOrder, so any order returns the current one.
        XxBeiResult result = new XxBeiOrder().getCallback();
        if (result != null) {
            result.payResult(baseResp.errCode, baseResp.errCode == 0 ? "支付完成" : "支付未完成");
        }
    }
}
