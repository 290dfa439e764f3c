// Stand-in for com.bytedance.sdk.openadsdk.CSJSplashAd (Pangle/CSJ ad SDK): a splash ad (never loaded here).
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;
import java.util.Map;

public interface CSJSplashAd {
    void showSplashView(ViewGroup container);
    View getSplashView();
    void showSplashClickEyeView(ViewGroup container);
    Map<String, Object> getMediaExtraInfo();
    int getInteractionType();
    void setDownloadListener(TTAppDownloadListener listener);
    void setSplashAdListener(SplashAdListener listener);
    void setSplashClickEyeListener(SplashClickEyeListener listener);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);
        void onSplashClickEyeClick();
        void onSplashClickEyeClose();
    }
}
