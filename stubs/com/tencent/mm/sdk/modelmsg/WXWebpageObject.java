// Stand-in for com.tencent.mm.sdk.modelmsg.WXWebpageObject (WeChat SDK): a link page to share.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
