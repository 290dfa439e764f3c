// Stand-in for com.kwad.sdk.api.KsLoadManager (Kuaishou ad SDK): every load reports no fill through the listener.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;
import java.util.List;

public class KsLoadManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int NO_FILL = 40003;
    private static final String NO_FILL_MSG = "no fill";

    KsLoadManager() {}

    /** No bidding: there is no token to send. */
    public String getBidRequestToken(KsScene scene) { return ""; }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) { MAIN.post(() -> listener.onError(NO_FILL, NO_FILL_MSG)); }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) { MAIN.post(() -> listener.onError(NO_FILL, NO_FILL_MSG)); }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) { MAIN.post(() -> listener.onError(NO_FILL, NO_FILL_MSG)); }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) { MAIN.post(() -> listener.onError(NO_FILL, NO_FILL_MSG)); }

    public interface DrawAdListener {
        void onError(int code, String msg);
        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }
}
