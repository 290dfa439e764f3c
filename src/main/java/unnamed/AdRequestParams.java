package unnamed;

import android.content.Context;
import android.app.Activity;

/**
 * 一家广告 SDK 的接入（即 {@link AdRequest2}）
 */
public class AdRequestParams extends AdRequest2 {

    /**
     * Base answers are no name and no supported type; initAds and onActivityResumed do nothing.
     */
    public String getAdSourceName() {
        return null;
    }

    public boolean canInitForType(int adType) {
        return false;
    }

    public boolean isSplashType(int adType) {
        return false;
    }

    public void initAds(Context context, AdConfig4 adConfig) {
        
    }

    public void onActivityResumed(Activity activity) {
        
    }
}
