// Stand-in for com.baidu.mobads.sdk.api.RewardVideoAd (Baidu Mobads ad SDK): loading reports no ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd {
    private final RewardVideoAdListener listener;
    private String userId;
    private String extraInfo;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.listener = listener;
    }

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this(context, adPlaceId, listener);
    }

    public void setAppSid(String appSid) {}
    public void setDownloadAppConfirmPolicy(int policy) {}
    public void setUserId(String userId) { this.userId = userId; }
    public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; }
    public void setRequestParameters(RequestParameters params) {}

    public void load() {
        // Always fails, on the main thread, so onAdLoaded is never called and isReady stays false.
        if (listener != null) BaiduNativeManager.MAIN.post(() -> listener.onAdFailed(BaiduNativeManager.NO_AD_MSG));
    }

    /** Nothing was loaded, so nothing shows. */
    public void show() {}

    public boolean isReady() { return false; }

    public String getECPMLevel() { return ""; }

    public String getPECPM() { return ""; }

    /** The SDK is told the bid's result; the stand-in has no server to tell. */
    public void biddingSuccess(java.util.Map<String, Object> result, BiddingListener listener) {}

    public void biddingFail(java.util.Map<String, Object> result, BiddingListener listener) {}

    public interface RewardVideoAdListener {
        void onAdShow();
        void onAdClick();
        void onAdClose(float playScale);
        void onAdFailed(String message);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onAdSkip(float playScale);
        void onRewardVerify(boolean verified);
        void onAdLoaded();
        void playCompletion();
    }
}
