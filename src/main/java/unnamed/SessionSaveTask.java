package unnamed;

/**
 * 广告展示会话暂停时在主线程记下本次会话：时长与当天展示次数
 */
public class SessionSaveTask implements Runnable {

    private final long elapsedMs;
    private final int showCount;

    public SessionSaveTask(long elapsedMs, int showCount) {
        this.elapsedMs = elapsedMs;
        this.showCount = showCount;
    }

    public SessionSaveTask() {
        // The no-argument form logs a zero-length session with zero shows.
        this(0, 0);
    }

    @Override
    public void run() {
        // Integer division truncates, so 1999 ms logs as "1s".
        AdLogger.info(getClass().getSimpleName(), (elapsedMs / 1000) + "s, " + showCount);
    }
}
