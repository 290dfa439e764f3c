// Stand-in for com.blankj.utilcode.util.SizeUtils (AndroidUtilCode): pixel to dp.
package com.blankj.utilcode.util;

public final class SizeUtils {
    private SizeUtils() {}

    public static int dp2px(float dpValue) { return ConvertUtils.dp2px(dpValue); }

    public static int px2dp(float pxValue) { return ConvertUtils.px2dp(pxValue); }
}
