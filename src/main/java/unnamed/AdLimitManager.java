package unnamed;

import java.util.Calendar;

/**
 * 每天全屏广告的预加载次数上限
 */
public final class AdLimitManager {

    /** 每天最多的次数 */
    public static final int DAILY_LIMIT = 20;

    private static int count;
    /**
     * -1 matches no day, so the first call always resets the count.
     */
    private static int day = -1;

    private AdLimitManager() {
    }

    private static void rollDay() {
        // Day of the year in the device time zone; the count resets on the first record or check
        // of a new day.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (today != day) {
            day = today;
            count = 0;
        }
    }

    public static synchronized void recordPreload() {
        rollDay();
        count++;
    }

    public static synchronized boolean isLimitReached() {
        rollDay();
        return count >= DAILY_LIMIT;
    }
}
