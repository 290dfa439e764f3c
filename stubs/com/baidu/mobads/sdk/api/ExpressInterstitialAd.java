// Stand-in for com.baidu.mobads.sdk.api.ExpressInterstitialAd (Baidu Mobads ad SDK): never loaded here, bid reports go nowhere.
package com.baidu.mobads.sdk.api;

import java.util.Map;

public class ExpressInterstitialAd {
    public void biddingSuccess(Map<String, Object> result, BiddingListener listener) {}

    public void biddingFail(Map<String, Object> result, BiddingListener listener) {}
}
