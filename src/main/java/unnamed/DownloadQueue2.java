package unnamed;

import com.dalritro.pipi.wallpaper.base.DownloadTask;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * 播放列表的预下载队列：一次只下载一个，完成后接着下一个
 */
public class DownloadQueue2 {

    private final Deque<DownloadTask3> pending = new ArrayDeque<>();
    private DownloadTask3 current;

    /** 排队下载；允许复用时已存在的文件不再下载 */
    public synchronized void enqueue(DownloadTask task) {
        // forceRedownload is the inverse of isReuse, so a reusable task whose file already exists
        // completes without a request.
        pending.add(new DownloadTask3(task.getUrl(), task.getSavePath()).setForceRedownload(!task.isReuse()));
        next();
    }

    public synchronized void clear() {
        pending.clear();
        if (current != null) {
            current.cancel();
            current = null;
        }
    }

    private synchronized void next() {
        // Only one task runs at a time; a new enqueue waits until the running one completes or
        // fails.
        if (current != null && current.isRunning()) {
            return;
        }
        current = pending.poll();
        if (current == null) {
            return;
        }
        // Replaces any listener the task had; both completion and error move on to the next
        // pending task.
        current.setListener(new DownloadListener2() {
            @Override
            public void onComplete(DownloadTask3 task) {
                finished();
            }

            @Override
            public void onError(DownloadTask3 task, Throwable error) {
                finished();
            }
        });
        current.start();
    }

    private synchronized void finished() {
        current = null;
        next();
    }
}
