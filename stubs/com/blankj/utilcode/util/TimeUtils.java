// Stand-in for com.blankj.utilcode.util.TimeUtils (AndroidUtilCode): time formatting and day-of-week names.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    private TimeUtils() {}

    public static String millis2String(long millis) { return millis2String(millis, "yyyy-MM-dd HH:mm:ss"); }

    public static String millis2String(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String date2String(Date date, DateFormat format) { return format.format(date); }

    public static String getChineseWeek(Date date) { return new SimpleDateFormat("E", Locale.CHINA).format(date); }

    public static String getChineseWeek(long millis) { return getChineseWeek(new Date(millis)); }
}
