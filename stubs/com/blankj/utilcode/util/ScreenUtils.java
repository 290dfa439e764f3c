// Stand-in for com.blankj.utilcode.util.ScreenUtils (AndroidUtilCode): screen sizes from the display metrics.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class ScreenUtils {
    private ScreenUtils() {}

    public static int getScreenWidth() { return Resources.getSystem().getDisplayMetrics().widthPixels; }
    public static int getScreenHeight() { return Resources.getSystem().getDisplayMetrics().heightPixels; }
    public static int getAppScreenWidth() { return Utils.getApp().getResources().getDisplayMetrics().widthPixels; }
    public static int getAppScreenHeight() { return Utils.getApp().getResources().getDisplayMetrics().heightPixels; }
}
