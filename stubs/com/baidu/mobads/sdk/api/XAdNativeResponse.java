// Stand-in for com.baidu.mobads.sdk.api.XAdNativeResponse (Baidu Mobads ad SDK): a feed ad with video (never loaded here).
package com.baidu.mobads.sdk.api;

public abstract class XAdNativeResponse implements NativeResponse {
    public abstract void preloadVideoMaterial();
}
