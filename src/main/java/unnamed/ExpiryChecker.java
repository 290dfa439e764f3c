package unnamed;

import java.util.Calendar;

/**
 * 以服务器时间为准的时钟，以及按自然日判断一次同步是否仍有效
 */
public final class ExpiryChecker {

    private static volatile long serverOffset;

    private ExpiryChecker() {
    }

    /** 记下服务器时间与本机时间之差 */
    public static void record(long serverTime) {
        if (serverTime > 0) {
            serverOffset = serverTime - System.currentTimeMillis();
        }
    }

    public static long currentTime() {
        return System.currentTimeMillis() + serverOffset;
    }

    /** 上次同步与现在是否在同一天 */
    public static boolean isStillValid(long lastTime, long now) {
        if (lastTime <= 0 || now < lastTime) {
            return false;
        }
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(lastTime);
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(now);
        return last.get(Calendar.YEAR) == current.get(Calendar.YEAR)
                && last.get(Calendar.DAY_OF_YEAR) == current.get(Calendar.DAY_OF_YEAR);
    }
}
