// Stand-in for com.qq.e.ads.interstitial2.UnifiedInterstitialAD (Tencent GDT ad SDK): loading reports no fill.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import java.util.Collections;
import java.util.Map;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener, Map<String, String> params, String token) {
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {}

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {}

    public void loadFullScreenAD() {
        if (listener != null) GDTAdSdk.MAIN.post(() -> listener.onNoAD(AdError.noFill()));
    }

    /**
     * In the SDK this loads the half-screen kind; here it shares the full-screen path.
     */
    public void loadAD() { loadFullScreenAD(); }

    /** Nothing was loaded, so nothing shows. */
    public void showFullScreenAD(Activity activity) {}

    /** Nothing was loaded, so nothing shows. */
    public void show(Activity activity) {}

    public boolean isValid() { return false; }

    public void destroy() {}

    public int getECPM() { return -1; }

    public String getECPMLevel() { return null; }

    public Map<String, Object> getExtraInfo() { return Collections.emptyMap(); }

    public void sendWinNotification(int price) {}

    public void sendLossNotification(int price, int reason, String adnId) {}
}
