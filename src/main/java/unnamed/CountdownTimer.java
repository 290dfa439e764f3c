package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程上的定时器：延迟一段时间后按固定间隔反复执行任务，可停下后再以同样的间隔重新开始
 */
public class CountdownTimer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;
    private long delayMs;
    private long periodMs;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick does nothing once the timer is no longer running.
            if (!running) {
                return;
            }
            task.run();
            // The next run is scheduled after the task finishes, so the gap between starts is
            // periodMs plus the task's own time.
            handler.postDelayed(this, periodMs);
        }
    };

    /** 记下任务，delayMs 后第一次执行，之后每 periodMs 执行一次 */
    public void schedule(Runnable task, long delayMs, long periodMs) {
        this.task = task;
        this.delayMs = delayMs;
        this.periodMs = periodMs;
        start();
    }

    /** 以记下的任务与间隔重新开始 */
    public void start() {
        // Before the first schedule there is nothing to run.
        if (task == null) {
            return;
        }
        // Cancelling first means that calling start twice never leaves two ticks queued.
        cancel();
        running = true;
        // A restart waits the full delayMs again before the first run.
        handler.postDelayed(tick, delayMs);
    }

    public void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
