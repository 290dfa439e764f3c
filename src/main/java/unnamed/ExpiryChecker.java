package unnamed;


/**
 * The server's clock as the app last heard it (the time stamp of the user info), and whether a time taken by that
 * clock is still of the current day.
 */
public final class ExpiryChecker {

    /**
     * Volatile, so an offset written on one thread is seen by readers on others.
     */
    private static volatile long serverOffsetMillis;

    private ExpiryChecker() {
    }

    /** Keeps how far the server's time stamp is from the device clock; 0 (no stamp) leaves the offset as it is. */
    public static void record(long serverTimeMillis) {
        // Example: server 1,000,500 and device 1,000,000 give an offset of 500, which is then
        // added to each device time.
        if (serverTimeMillis > 0) {
            serverOffsetMillis = serverTimeMillis - System.currentTimeMillis();
        }
    }

    /** Now, by the server's clock. */
    public static long currentTime() {
        return System.currentTimeMillis() + serverOffsetMillis;
    }

    /** Whether a time taken earlier falls on the same day as now. */
    public static boolean isStillValid(long thenMillis, long nowMillis) {
        // A missing time, or one after now (clock skew), counts as expired rather than as today.
        if (thenMillis <= 0 || thenMillis > nowMillis) {
            return false;
        }
        return DateHelper.isSameDay(thenMillis, nowMillis);
    }
}
