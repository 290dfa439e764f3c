// Stand-in for com.baidu.mobads.sdk.api.NativeResponse (Baidu Mobads ad SDK): a feed ad (never loaded here).
package com.baidu.mobads.sdk.api;

public interface NativeResponse {
    String getTitle();
    String getDesc();
    String getImageUrl();
    String getIconUrl();
    String getECPMLevel();
    String getPECPM();

    default void biddingSuccess(java.util.Map<String, Object> result, BiddingListener listener) {}

    default void biddingFail(java.util.Map<String, Object> result, BiddingListener listener) {}
}
