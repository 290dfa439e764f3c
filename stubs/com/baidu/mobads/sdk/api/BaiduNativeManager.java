// Stand-in for com.baidu.mobads.sdk.api.BaiduNativeManager (Baidu Mobads ad SDK): every load reports no ad through the listener.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.List;

public class BaiduNativeManager {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final int NO_AD = 3040000;
    static final String NO_AD_MSG = "no fill";

    public BaiduNativeManager(Context context, String placeId) {}

    public BaiduNativeManager(Context context, String placeId, boolean cacheVideo) {}

    public void setAppSid(String appSid) {}

    public void loadFeedAd(RequestParameters params, FeedAdListener listener) {
        // Always reports no ad, on the main thread, whatever params ask.
        MAIN.post(() -> listener.onNoAd(NO_AD, NO_AD_MSG, null));
    }

    public void loadExpressAd(RequestParameters params, ExpressAdListener listener) {
        MAIN.post(() -> listener.onNoAd(NO_AD, NO_AD_MSG, null));
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);
        void onNativeFail(int code, String message, NativeResponse ad);
        void onNoAd(int code, String message, NativeResponse ad);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);
        void onNativeFail(int code, String message, ExpressResponse ad);
        void onNoAd(int code, String message, ExpressResponse ad);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
    }
}
