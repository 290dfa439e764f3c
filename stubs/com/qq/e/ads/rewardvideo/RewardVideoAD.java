// Stand-in for com.qq.e.ads.rewardvideo.RewardVideoAD (Tencent GDT ad SDK): loading reports no fill.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import java.util.Collections;
import java.util.Map;

public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) { this(context, posId, listener, true); }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) { this(context, posId, listener, volumeOn, null); }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) { this.options = options; }

    public void loadAD() {
        if (listener != null) GDTAdSdk.MAIN.post(() -> listener.onError(AdError.noFill()));
    }

    /** Nothing was loaded, so nothing shows. */
    public void showAD() {}

    public boolean isValid() { return false; }

    public boolean hasShown() { return false; }

    public int getECPM() { return -1; }

    public String getECPMLevel() { return null; }

    public Map<String, Object> getExtraInfo() { return Collections.emptyMap(); }

    public void sendWinNotification(int price) {}

    public void sendLossNotification(int price, int reason, String adnId) {}
}
