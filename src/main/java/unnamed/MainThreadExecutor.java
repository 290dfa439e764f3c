package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 任务的两条去处：{@link #execute} 交给后台线程池（网络请求、存储、SDK 调用），
 * {@link #post} 投递到主线程
 */
public final class MainThreadExecutor {

    /**
     * Cached pool: adds threads while all are busy and reuses idle ones; this class never shuts it
     * down.
     */
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MainThreadExecutor() {
    }

    /** 后台线程池 */
    public static Executor getInstance() {
        return WORKER;
    }

    public static void execute(Runnable task) {
        WORKER.execute(task);
    }

    public static void post(Runnable task) {
        // Always runs later on the main thread, even when called from it.
        MAIN.post(task);
    }
}
