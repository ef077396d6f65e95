package com.seldavan.mp;

/**
 * 支付结果回调
 */
public interface XxBeiResult {
    /**
     * @param code 结果码
     * @param info 结果说明
     */
    void payResult(int code, String info);
}
