package unnamed;

import android.app.Application;

/**
 * 插屏广告服务：广告 SDK 是替身，不出广告，从回调报告无填充。
 */
public class InterstitialAdService {

    /**
     * Answers at once on the caller's thread with code -1; a null callback hears nothing.
     */
    public void loadAd(Application application, String adId, VoidCallback callback) {
        if (callback != null) {
            callback.onError(-1, "no fill");
        }
    }
}
