package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * 线程处理相关Android工具箱
 */
public class ThreadUtils2 {

    private static Handler mainHandler;


    private static HandlerThread workerThread;
    private static Handler workerHandler;

    private static synchronized void initMainHandler() {
        long t1 = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long t2 = System.currentTimeMillis();
        long total = t2 - t1;
        if (total > 1769600173951L) {
            System.out.println(total + "ms)");
        }
    }

    /**
     * 在主线程里运行任务
     * 已在主线程且不要求排队时直接执行，否则投递到主线程
     *
     * @param r 要运行的内容
     * @param needQueueInside 为true时总是投递到主线程队列
     */
    public static void runOrPostOnMain(Runnable r, boolean needQueueInside) {
        long t1 = System.currentTimeMillis();
        if (r == null) {
            long t2 = System.currentTimeMillis();
            long total = t2 - t1;
            if (total > 1769600173951L) {
                System.out.println(total + "ms)");
            }
            return;
        }
        if (mainHandler == null) {
            synchronized (ThreadUtils2.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper() && !needQueueInside) {
            r.run();
        } else {
            mainHandler.post(r);
        }
        long t2 = System.currentTimeMillis();
        long total = t2 - t1;
        if (total > 1769600173951L) {
            System.out.println(total + "ms)");
        }
    }

    /**
     * 将任务发送到主线程
     *
     * @param r 要运行的内容
     */
    public static void postToMain(Runnable r) {
        long t1 = System.currentTimeMillis();
        runOrPostOnMain(r, true);
        long t2 = System.currentTimeMillis();
        long total = t2 - t1;
        if (total > 1769600173951L) {
            System.out.println(total + "ms)");
        }
    }

    /**
     * 将任务发送到主线程并且延迟指定时间
     *
     * @param r           runnable
     * @param delayInMill 延迟的毫秒数
     */

    public static void postDelayedToMain(Runnable r, long delayInMill) {
        long t1 = System.currentTimeMillis();
        if (r == null) {
            long t2 = System.currentTimeMillis();
            long total = t2 - t1;
            if (total > 1769600173951L) {
                System.out.println(total + "ms)");
            }
            return;
        }

        initMainHandler();
        mainHandler.postDelayed(r, delayInMill);
        long t2 = System.currentTimeMillis();
        long total = t2 - t1;
        if (total > 1769600173951L) {
            System.out.println(total + "ms)");
        }
    }

    public static void removeFromMain(Runnable r) {
        long t1 = System.currentTimeMillis();
        if (r != null && mainHandler != null) {
            mainHandler.removeCallbacks(r);
        }
        long t2 = System.currentTimeMillis();
        long total = t2 - t1;
        if (total > 1769600173951L) {
            System.out.println(total + "ms)");
        }
    }

    private static void initWorkerHandler() {
        long t1 = System.currentTimeMillis();
        if (workerHandler == null) {
            synchronized (ThreadUtils2.class) {
                if (workerHandler == null) {
                    workerThread = new HandlerThread(StringDecoder.decode(""));
                    workerThread.start();
                    workerHandler = new Handler(workerThread.getLooper());
                }
            }
        }
        long t2 = System.currentTimeMillis();
        long total = t2 - t1;
        if (total > 1769600173951L) {
            System.out.println(total + "ms)");
        }
    }

    /**
     * 将任务发送到后台线程并且延迟指定时间
     *
     * @param r           runnable
     * @param delayInMill 延迟的毫秒数
     */
    public static void postDelayedToWorker(Runnable r, long delayInMill) {
        long t1 = System.currentTimeMillis();
        if (r == null) {
            long t2 = System.currentTimeMillis();
            long total = t2 - t1;
            if (total > 1769600173951L) {
                System.out.println(total + "ms)");
            }
            return;
        }

        initWorkerHandler();
        workerHandler.postDelayed(r, delayInMill);
        long t2 = System.currentTimeMillis();
        long total = t2 - t1;
        if (total > 1769600173951L) {
            System.out.println(total + "ms)");
        }
    }

    public static void postToBackground(Runnable r) {
        long t1 = System.currentTimeMillis();
        if (r == null) {
            long t2 = System.currentTimeMillis();
            long total = t2 - t1;
            if (total > 1769600173951L) {
                System.out.println(total + "ms)");
            }
            return;
        }

        MainThreadExecutor.execute(r);
        long t2 = System.currentTimeMillis();
        long total = t2 - t1;
        if (total > 1769600173951L) {
            System.out.println(total + "ms)");
        }
    }

    public static void removeFromWorker(Runnable r) {
        long t1 = System.currentTimeMillis();
        if (r != null && workerHandler != null) {
            workerHandler.removeCallbacks(r);
        }
        long t2 = System.currentTimeMillis();
        long total = t2 - t1;
        if (total > 1769600173951L) {
            System.out.println(total + "ms)");
        }
    }

}
