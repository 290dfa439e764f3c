// Stand-in for com.bytedance.sdk.openadsdk.TTRewardVideoAd (Pangle/CSJ ad SDK): a rewarded video ad (never loaded here).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import java.util.Map;

public interface TTRewardVideoAd {
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);
    void showRewardVideoAd(Activity activity);
    void setDownloadListener(TTAppDownloadListener listener);
    Map<String, Object> getMediaExtraInfo();
    int getInteractionType();
    long getExpirationTimestamp();

    interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
        void onSkippedVideo();
    }
}
