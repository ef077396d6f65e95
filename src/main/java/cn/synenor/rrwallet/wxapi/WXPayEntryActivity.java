package cn.synenor.rrwallet.wxapi;

import com.seldavan.mp.pay.XxPayWXPayEntryActivity;

/**
 * 微信回调
 */
public class WXPayEntryActivity extends XxPayWXPayEntryActivity {
}
