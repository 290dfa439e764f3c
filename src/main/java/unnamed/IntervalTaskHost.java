package unnamed;

/**
 * 定时任务的宿主：把任务的延迟与间隔交给回调
 */
public interface IntervalTaskHost {

    /**
     * The host hands over the timing through the callback instead of returning it.
     */
    void onInterval(Callback callback);

    interface Callback {
        void onInterval(long delay, long interval);
    }
}
