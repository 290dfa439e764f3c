package unnamed;

import android.util.SparseArray;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 一个命名的定时器：按编号安排触发（首次延迟、间隔、是否重复），可按编号取消
 */
public class ResourceFile {

    private final String name;
    private final SparseArray<Timer> timers = new SparseArray<>();

    public ResourceFile(String name) {
        this.name = name;
    }

    public synchronized void schedule(final int code, long delay, long interval, boolean repeat, final Callback callback) {
        // Cancels any timer under the same code first, so each code has at most one live schedule.
        cancel(code);
        // Each schedule gets its own daemon thread named after this file. A daemon timer does not
        // keep the process alive.
        Timer timer = new Timer(name, true);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onTrigger(code);
                }
            }
        };
        // Repeats only with a positive interval, otherwise it runs once. A negative delay becomes
        // 0.
        if (repeat && interval > 0) {
            timer.schedule(task, Math.max(0, delay), interval);
        } else {
            timer.schedule(task, Math.max(0, delay));
        }
        timers.put(code, timer);
    }

    public synchronized void cancel(int code) {
        Timer timer = timers.get(code);
        if (timer != null) {
            timer.cancel();
            timers.remove(code);
        }
    }

    public interface Callback {
        void onTrigger(int code);
    }
}
