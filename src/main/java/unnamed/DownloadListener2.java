package unnamed;

/**
 * 下载任务的回调，均在主线程。同一事件的几种回调依次调用（如完成时 onComplete、onSuccess、onFileDone），只需覆盖用到的。
 */
public abstract class DownloadListener2 {

    public void onWait(DownloadTask3 task) {
    }

    public void onStart(DownloadTask3 task, int soFar, int total) {
    }

    public void onProgress(DownloadTask3 task, int soFar, int total) {
    }

    public void onChunk(DownloadTask3 task, int index, int bytes) {
    }

    public void onRetry(DownloadTask3 task, int code, int times) {
    }

    public void onPause(DownloadTask3 task, int soFar, int total) {
    }

    public void onCancel(DownloadTask3 task) {
    }

    public void onError(DownloadTask3 task, Throwable error) {
    }

    public void onComplete(DownloadTask3 task) {
    }

    public void onSuccess(DownloadTask3 task) {
    }

    public void onFileDone(DownloadTask3 task) {
    }

    public void onPending(DownloadTask3 task, long soFar, long total) {
    }

    public void onStarted(DownloadTask3 task) {
    }

    public void onConnected(DownloadTask3 task) {
    }

    public void onProgress(DownloadTask3 task, long soFar, long total) {
    }

    public void onPaused(DownloadTask3 task, long soFar, long total) {
    }

    /**
     * These package-private methods fan one task event out to each public hook in a fixed order:
     * int overloads before long ones. Subclasses override only the public hooks.
     */
    void pending(DownloadTask3 task) {
        onWait(task);
        // An unknown total (-1) is passed as 0 here, while started, progress and paused pass it
        // through as it is.
        onPending(task, task.getSoFarBytes(), Math.max(0, task.getTotalBytes()));
    }

    void started(DownloadTask3 task, long total) {
        onStarted(task);
        onConnected(task);
        // onStart always gets 0 for the bytes so far.
        onStart(task, 0, (int) total);
    }

    void progress(DownloadTask3 task, long soFar, long total) {
        onProgress(task, (int) soFar, (int) total);
        onProgress(task, soFar, total);
    }

    void paused(DownloadTask3 task, long soFar, long total) {
        onPause(task, (int) soFar, (int) total);
        onPaused(task, soFar, total);
    }

    /** 任务完成 */
    void completed(DownloadTask3 task) {
        onComplete(task);
        onSuccess(task);
        onFileDone(task);
    }
}
