package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * 穿山甲广告的应用下载进度：记下广告源与最近的下载状态
 */
public class AdDownloadListener implements TTAppDownloadListener {

    /**
     * Used only to tag log lines with its simple class name; when null, AdLogger falls back to its
     * default tag.
     */
    private final Object source;
    /**
     * Starts as "idle" before any callback and keeps only the latest state word, not the byte
     * progress.
     */
    private String state = "idle";

    public AdDownloadListener(Object source) {
        this.source = source;
    }

    public AdDownloadListener() {
        this(null);
    }

    public String getState() {
        return state;
    }

    /**
     * Byte counts and file names are dropped; the log gets the state and app name, e.g. "paused
     * Foo".
     */
    private void update(String state, String appName) {
        this.state = state;
        AdLogger.debug(source != null ? source.getClass().getSimpleName() : null, state + " " + appName);
    }

    @Override
    public void onIdle() {
        // This callback has no app name, so the log line reads "idle null".
        update("idle", null);
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        update("active", appName);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        update("paused", appName);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        update("failed", appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        update("finished", appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        update("installed", appName);
    }
}
