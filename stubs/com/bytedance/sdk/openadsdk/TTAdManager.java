// Stand-in for com.bytedance.sdk.openadsdk.TTAdManager (Pangle/CSJ ad SDK): makes ad loaders that find no ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {}

    public TTAdNative createAdNative(Context context) { return new TTAdNative(); }

    /** No bidding: there is no token to send. */
    public String getBiddingToken(AdSlot slot, boolean isSplash, int adType) { return ""; }

    /**
     * Fixed here; the SDK reports its version.
     */
    public String getSDKVersion() { return "0"; }

    public String getPluginVersion() { return "0"; }
}
