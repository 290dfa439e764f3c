package unnamed;

import android.app.Activity;

public class FeedAdView {
    private static Activity activity;

    public static void setActivity(Activity value) {
        FeedAdView.activity = value;
    }

    public static void show(Activity arg0) {
        
    }
}
