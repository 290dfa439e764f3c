package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组下载任务，共用一个回调；可一个接一个下载，也可一起下载
 */
public class DownloadQueue {

    private final DownloadListener2 listener;
    private final List<DownloadTask3> tasks = new ArrayList<>();
    /**
     * Any value other than 1 starts all tasks at once; 1 runs them one by one on a single thread.
     */
    private int maxThreads = Integer.MAX_VALUE;
    private boolean progressCallback = true;
    private int autoRetryTimes;

    public DownloadQueue(DownloadListener2 listener) {
        this.listener = listener;
    }

    public void init() {
        tasks.clear();
    }

    public void setMaxThreads(int maxThreads) {
        // Values below 1 become 1, which selects the one-by-one mode in start().
        this.maxThreads = Math.max(1, maxThreads);
    }

    public void disableProgressCallback() {
        progressCallback = false;
    }

    public void setAutoRetryTimes(int times) {
        autoRetryTimes = times;
    }

    public void addAll(List<DownloadTask3> list) {
        tasks.addAll(list);
    }

    /** 一起下载这些任务 */
    public void downloadTogether(List<DownloadTask3> list) {
        // Only adds the tasks; nothing downloads until start().
        tasks.addAll(list);
    }

    public void start() {
        // Works on a copy, so tasks added or cleared after start() leave this run unchanged.
        List<DownloadTask3> copy = new ArrayList<>(tasks);
        for (DownloadTask3 task : copy) {
            // Queue-wide listener and settings overwrite anything set on each task before.
            task.setListener(listener).setProgressCallback(progressCallback).setAutoRetryTimes(autoRetryTimes);
        }
        if (maxThreads == 1) {
            Thread thread = new Thread(() -> {
                for (DownloadTask3 task : copy) {
                    // runSync bypasses start(), so the task is registered here. Each task ends, by
                    // success, pause or final error, before the next begins.
                    DownloadManager2.getInstance().register(task);
                    task.runSync();
                }
            }, "download-queue");
            thread.start();
        } else {
            for (DownloadTask3 task : copy) {
                // start() skips a task that is already pending or running.
                task.start();
            }
        }
    }
}
