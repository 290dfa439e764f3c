package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main (UI) thread.
 */
public final class MainThreadExecutor {

    private static final MainThreadExecutor INSTANCE = new MainThreadExecutor();

    private static volatile Handler handler;

    private MainThreadExecutor() {
    }

    public static MainThreadExecutor getInstance() {
        return INSTANCE;
    }

    private static Handler handler() {
        if (handler == null) {
            synchronized (MainThreadExecutor.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }

    /** Runs the task at once when called on the main thread, else posts it there. */
    public static void execute(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler().post(runnable);
        }
    }

    /** Posts the task to the main thread's queue. */
    public static void post(Runnable runnable) {
        handler().post(runnable);
    }
}
