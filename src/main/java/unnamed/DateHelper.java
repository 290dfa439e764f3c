package unnamed;

import java.util.Calendar;

/**
 * 日期的比较
 */
public final class DateHelper {

    private DateHelper() {
    }

    /** 两个时刻是否在本地时区的同一天 */
    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        // The year is compared too, because the day of the year alone repeats every year. Both
        // times use the time zone in effect at the call.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
