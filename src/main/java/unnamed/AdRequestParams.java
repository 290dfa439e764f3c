package unnamed;

import android.content.Context;
import android.app.Activity;

public class AdRequestParams {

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
