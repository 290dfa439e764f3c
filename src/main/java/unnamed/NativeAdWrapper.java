package unnamed;

import android.app.Activity;

public class NativeAdWrapper {

    public static void attachActivity(Activity arg0) {
        
    }
}
