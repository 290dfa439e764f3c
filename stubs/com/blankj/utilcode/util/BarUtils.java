// Stand-in for com.blankj.utilcode.util.BarUtils (AndroidUtilCode): system bar sizes.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class BarUtils {
    private BarUtils() {}

    public static int getNavBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }
}
