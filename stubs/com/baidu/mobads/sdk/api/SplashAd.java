// Stand-in for com.baidu.mobads.sdk.api.SplashAd (Baidu Mobads ad SDK): loading reports no ad.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class SplashAd {
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters params, SplashInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Always reports "no ad" on the main thread; the real SDK requests an ad.
     */
    public void load() {
        if (listener != null) BaiduNativeManager.MAIN.post(() -> listener.onAdFailed(BaiduNativeManager.NO_AD_MSG));
    }

    /** Nothing was loaded, so nothing shows. */
    public void show(Activity activity) {}

    public void show(android.view.ViewGroup container) {}

    public void destroy() {}

    public void setAppSid(String appSid) {}

    public String getECPMLevel() { return ""; }

    public String getPECPM() { return ""; }

    /** The SDK is told the bid's result; the stand-in has no server to tell. */
    public void biddingSuccess(java.util.Map<String, Object> result, BiddingListener listener) {}

    public void biddingFail(java.util.Map<String, Object> result, BiddingListener listener) {}
}
