// Stand-in for com.tencent.mm.sdk.modelbase.BaseResp (WeChat SDK): an answer from the WeChat app
// (errCode 0 = success).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
}
