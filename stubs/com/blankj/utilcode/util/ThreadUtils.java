// Stand-in for com.blankj.utilcode.util.ThreadUtils (AndroidUtilCode): an IO pool and main-thread posting.
package com.blankj.utilcode.util;

import android.os.Looper;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {
    /**
     * An unbounded cached pool here; the library's IO pool has a bounded thread count.
     */
    private static final ExecutorService IO = Executors.newCachedThreadPool();

    private ThreadUtils() {}

    public static ExecutorService getIoPool() { return IO; }

    public static boolean isMainThread() { return Looper.myLooper() == Looper.getMainLooper(); }

    public static void runOnUiThread(Runnable runnable) {
        if (isMainThread()) runnable.run(); else Utils.MAIN.post(runnable);
    }

    public static void postDelayedToMain(Runnable runnable, long delayMillis) { Utils.MAIN.postDelayed(runnable, delayMillis); }

    public static <T> void executeByIo(Task<T> task) { IO.execute(task); }

    public abstract static class Task<T> implements Runnable {
        private volatile boolean cancelled;

        public abstract T doInBackground() throws Throwable;
        public abstract void onSuccess(T result);
        public abstract void onCancel();
        public abstract void onFail(Throwable t);

        public void cancel() {
            cancelled = true;
            runOnUiThread(this::onCancel);
        }

        public boolean isCanceled() { return cancelled; }

        @Override
        public void run() {
            if (cancelled) return;
            try {
                final T result = doInBackground();
                if (!cancelled) runOnUiThread(() -> onSuccess(result));
            } catch (Throwable t) {
                if (!cancelled) runOnUiThread(() -> onFail(t));
            }
        }
    }
}
