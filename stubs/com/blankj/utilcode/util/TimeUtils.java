// Stand-in for com.blankj.utilcode.util.TimeUtils (AndroidUtilCode): day-of-week names.
package com.blankj.utilcode.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    private TimeUtils() {}

    public static String getChineseWeek(Date date) { return new SimpleDateFormat("E", Locale.CHINA).format(date); }

    public static String getChineseWeek(long millis) { return getChineseWeek(new Date(millis)); }
}
