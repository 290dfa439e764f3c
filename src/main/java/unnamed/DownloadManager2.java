package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载任务的入口：造出任务并记下进行中的任务，供查询进度
 */
public final class DownloadManager2 {

    private static final DownloadManager2 INSTANCE = new DownloadManager2();

    /**
     * Keyed by task id. Concurrent because tasks are registered from start() and from the queue's
     * worker thread while others read.
     */
    private final Map<Integer, DownloadTask3> tasks = new ConcurrentHashMap<>();

    private DownloadManager2() {
    }

    public static DownloadManager2 getInstance() {
        return INSTANCE;
    }

    /**
     * create, createTask and newTask all do the same thing. None of them registers the task;
     * start() or the queue does.
     */
    public DownloadTask3 create(String url) {
        return new DownloadTask3(url);
    }

    public DownloadTask3 createTask(String url) {
        return create(url);
    }

    public DownloadTask3 newTask(String url) {
        return create(url);
    }

    void register(DownloadTask3 task) {
        tasks.put(task.getId(), task);
    }

    /** 已下载的字节数，没有该任务时为 0 */
    public long getSoFar(int id) {
        DownloadTask3 task = tasks.get(id);
        return task == null ? 0 : task.getSoFarBytes();
    }

    /** 总字节数，未知时为 0 */
    public long getTotal(int id) {
        DownloadTask3 task = tasks.get(id);
        // A negative total means the length is unknown and reads as 0.
        return task == null || task.getTotalBytes() < 0 ? 0 : task.getTotalBytes();
    }

    DownloadTask3 getTask(int id) {
        return tasks.get(id);
    }
}
