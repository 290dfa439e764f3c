package unnamed;

/**
 * 把加载任务分派到后台线程
 */
public final class TaskDispatcher {

    /**
     * Private constructor: only the static dispatch is used.
     */
    private TaskDispatcher() {
    }

    public static void dispatch(Runnable task) {
        MainThreadExecutor.execute(task);
    }
}
