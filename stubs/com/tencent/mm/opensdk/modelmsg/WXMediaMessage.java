// Stand-in for com.tencent.mm.opensdk.modelmsg.WXMediaMessage (WeChat Open SDK): a message to share.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {}

    public WXMediaMessage(IMediaObject object) { mediaObject = object; }

    public interface IMediaObject {}
}
