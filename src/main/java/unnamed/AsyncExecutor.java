package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 把任务交到主线程执行
 */
public final class AsyncExecutor {

    /**
     * Bound to the main looper, so every posted task runs on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AsyncExecutor() {
    }

    /** 已在主线程且不要求排队时直接执行，否则投递到主线程 */
    public static void runOrPostOnMain(Runnable task, boolean alwaysPost) {
        // With alwaysPost even a main-thread caller waits until the current work finishes.
        if (!alwaysPost && Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void postToMain(Runnable task) {
        MAIN.post(task);
    }

    public static void postDelayedToMain(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }
}
