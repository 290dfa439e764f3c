// Stand-in for com.bytedance.sdk.openadsdk.TTFullScreenVideoAd (Pangle/CSJ ad SDK): a full-screen video ad (never loaded here).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import java.util.Map;

public interface TTFullScreenVideoAd {
    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);
    void showFullScreenVideoAd(Activity activity);
    void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scene);
    void setDownloadListener(TTAppDownloadListener listener);
    Map<String, Object> getMediaExtraInfo();
    int getInteractionType();

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }
}
