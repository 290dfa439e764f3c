package unnamed;

/**
 * 下载任务的回调，均在主线程。完成时依次调用 onComplete、onSuccess、onFileDone，只需覆盖用到的。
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

    /** 任务完成 */
    void completed(DownloadTask3 task) {
        onComplete(task);
        onSuccess(task);
        onFileDone(task);
    }
}
