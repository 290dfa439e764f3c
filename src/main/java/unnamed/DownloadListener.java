/*
 * Callbacks a download reports to: byte and chunk progress, a retry decision, failure, error and
 * completion.
 */
package unnamed;

public interface DownloadListener {
    public void onProgress(long downloadedBytes);
    void onChunkProgress(DownloadTask2 downloadTask2, long downloaded, long length);
    boolean shouldRetry(Exception e);
    void onFailure(Exception error);
    void onError(Exception exception);
    void onComplete();
}
