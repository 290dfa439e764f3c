package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread on one background thread, in order.
 */
public final class BackgroundExecutor {

    /**
     * One thread for the whole process, so a slow task holds up every task queued after it.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private BackgroundExecutor() {
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
