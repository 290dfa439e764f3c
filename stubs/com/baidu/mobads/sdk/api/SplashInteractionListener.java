// Stand-in for com.baidu.mobads.sdk.api.SplashInteractionListener (Baidu Mobads ad SDK): a splash ad's events.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onADLoaded();
    void onAdFailed(String message);
    void onAdPresent();
    void onAdExposed();
    void onAdDismissed();
    void onAdClick();
    void onAdSkip();
    void onAdCacheSuccess();
    void onAdCacheFailed();
    void onLpClosed();
}
