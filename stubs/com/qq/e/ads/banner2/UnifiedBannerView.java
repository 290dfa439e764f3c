// Stand-in for com.qq.e.ads.banner2.UnifiedBannerView (Tencent GDT ad SDK): an empty banner view whose load reports no fill.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import java.util.Collections;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> params, String token) {
        super(activity);
        this.listener = listener;
    }

    /**
     * Ignored here; in the SDK it sets how often the banner reloads.
     */
    public void setRefresh(int seconds) {}

    public void loadAD() {
        if (listener != null) GDTAdSdk.MAIN.post(() -> listener.onNoAD(AdError.noFill()));
    }

    public void destroy() {}

    public int getECPM() { return -1; }

    public String getECPMLevel() { return null; }

    public Map<String, Object> getExtraInfo() { return Collections.emptyMap(); }

    public void sendWinNotification(int price) {}

    public void sendLossNotification(int price, int reason, String adnId) {}
}
