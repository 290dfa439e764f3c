// Stand-in for com.tencent.mm.opensdk.modelmsg.WXWebpageObject (WeChat Open SDK): a web page to share.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;

    public WXWebpageObject() {}

    public WXWebpageObject(String url) { webpageUrl = url; }
}
