package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 一个文件下载任务：在后台线程用 OkHttp 下载到指定路径，进度与结果在主线程回调给 {@link DownloadListener2}
 */
public class DownloadTask3 extends DownloadTask2 {

    public static final int STATUS_IDLE = 0;
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_PAUSED = 3;
    public static final int STATUS_COMPLETED = 4;
    public static final int STATUS_ERROR = 5;

    /**
     * Every listener call is posted through this handler. Listeners therefore run on the main
     * thread, in the order they were posted, while the download runs on its own thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Map<String, String> headers = new LinkedHashMap<>();
    private DownloadListener2 listener;
    private Object tag;
    private int connectTimeoutMs = 15_000;
    private int readTimeoutMs = 30_000;
    private int progressIntervalMs = 100;
    private boolean forceRedownload;
    private boolean progressCallback = true;
    private int autoRetryTimes;
    /**
     * status, the byte counts and call are written on the download thread and read from other
     * threads by pause() and the getters.
     */
    private volatile int status = STATUS_IDLE;
    private volatile long soFarBytes;
    private volatile long totalBytes;
    private volatile Call call;

    public DownloadTask3(String url, String path) {
        super(url, path);
    }

    public DownloadTask3(String url) {
        this(url, null);
    }

    public DownloadTask3 setPath(String path) {
        this.path = path;
        return this;
    }

    public DownloadTask3 setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public DownloadTask3 addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public DownloadTask3 setConnectTimeout(int ms) {
        this.connectTimeoutMs = ms;
        return this;
    }

    public DownloadTask3 setReadTimeout(int ms) {
        this.readTimeoutMs = ms;
        return this;
    }

    public DownloadTask3 setProgressInterval(int ms) {
        this.progressIntervalMs = ms;
        return this;
    }

    public DownloadTask3 setForceRedownload(boolean force) {
        this.forceRedownload = force;
        return this;
    }

    public DownloadTask3 setListener(DownloadListener2 listener) {
        this.listener = listener;
        return this;
    }

    public DownloadListener2 getListener() {
        return listener;
    }

    DownloadTask3 setProgressCallback(boolean enabled) {
        this.progressCallback = enabled;
        return this;
    }

    DownloadTask3 setAutoRetryTimes(int times) {
        this.autoRetryTimes = times;
        return this;
    }

    public String getTargetFilePath() {
        return path;
    }

    public int getStatus() {
        return status;
    }

    public boolean isRunning() {
        return status == STATUS_PENDING || status == STATUS_RUNNING;
    }

    public long getSoFarBytes() {
        return soFarBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    /** 在后台线程开始下载；已在下载时不做事 */
    public void start() {
        // A paused, completed or failed task can be started again. download() then starts writing
        // from byte 0, or reports completed at once if the target file already exists.
        if (isRunning()) {
            return;
        }
        status = STATUS_PENDING;
        DownloadManager2.getInstance().register(this);
        post(() -> {
            if (listener != null) listener.pending(this);
        });
        Thread thread = new Thread(this::runSync, "download-" + getId());
        thread.start();
    }

    /** 在当前线程下载，结束后返回（回调仍在主线程） */
    void runSync() {
        int attempt = 0;
        while (true) {
            try {
                download();
                return;
            } catch (IOException e) {
                // pause() cancels the call, and the cancelled call surfaces here as an
                // IOException. The PAUSED status keeps it from counting as a retry or an error,
                // and no further callback is sent.
                if (status == STATUS_PAUSED) {
                    return;
                }
                // With autoRetryTimes 2, a download that keeps failing is tried 3 times in all:
                // onRetry with 1, then 2, then onError.
                if (attempt < autoRetryTimes) {
                    attempt++;
                    final int times = attempt;
                    post(() -> {
                        if (listener != null) listener.onRetry(this, 0, times);
                    });
                    continue;
                }
                status = STATUS_ERROR;
                post(() -> {
                    if (listener != null) listener.onError(this, e);
                });
                return;
            }
        }
    }

    private void download() throws IOException {
        if (path == null) {
            throw new IOException("no target path");
        }
        File target = new File(path);
        // A non-empty file at the target counts as done without any network call. An empty file is
        // downloaded again, and setForceRedownload(true) downloads regardless.
        if (!forceRedownload && target.isFile() && target.length() > 0) {
            soFarBytes = totalBytes = target.length();
            status = STATUS_COMPLETED;
            post(() -> {
                if (listener != null) listener.completed(this);
            });
            return;
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS)
                .build();
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> h : headers.entrySet()) {
            builder.addHeader(h.getKey(), h.getValue());
        }
        // The call is stored before the pause check. A pause from another thread therefore either
        // finds the call and cancels it, or is caught by the check below.
        call = client.newCall(builder.build());
        if (status == STATUS_PAUSED) {
            throw new IOException("paused");
        }
        try (Response response = call.execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            // contentLength is -1 when the size is unknown, so the started and progress totals can
            // be -1.
            totalBytes = body.contentLength();
            soFarBytes = 0;
            status = STATUS_RUNNING;
            final long total = totalBytes;
            post(() -> {
                if (listener != null) listener.started(this, total);
            });
            File parent = target.getParentFile();
            // mkdirs returns false when the folder already exists, hence the isDirectory check.
            if (parent != null && !parent.mkdirs() && !parent.isDirectory()) {
                throw new IOException("cannot create " + parent);
            }
            // The body goes to path + ".temp", and the target is only replaced after the whole
            // body was read. A failure part-way leaves an earlier target file in place.
            File temp = new File(path + ".temp");
            long lastNotify = 0;
            int chunk = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // The pause is seen at most one buffer of 8192 bytes late.
                    if (status == STATUS_PAUSED) {
                        throw new IOException("paused");
                    }
                    out.write(buffer, 0, n);
                    soFarBytes += n;
                    final int index = chunk++;
                    final int bytes = n;
                    long now = System.currentTimeMillis();
                    // Progress is throttled: with 100 ms, at most one callback per 100 ms. onChunk
                    // reports only the chunk that triggered the callback, while index counts every
                    // chunk. The last bytes may go unreported, but completed follows.
                    if (progressCallback && now - lastNotify >= progressIntervalMs) {
                        lastNotify = now;
                        final long soFar = soFarBytes;
                        post(() -> {
                            if (listener != null) {
                                listener.onChunk(this, index, bytes);
                                listener.progress(this, soFar, total);
                            }
                        });
                    }
                }
            }
            // Between this delete and the rename, no file exists at path.
            if (target.exists() && !target.delete()) {
                throw new IOException("cannot replace " + target);
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot move " + temp);
            }
            status = STATUS_COMPLETED;
            post(() -> {
                if (listener != null) listener.completed(this);
            });
        }
    }

    /** 暂停：停止下载，已下载的部分保留在临时文件中 */
    public void pause() {
        if (!isRunning()) {
            return;
        }
        // Set before the cancel, so the download thread sees PAUSED when the cancelled call
        // throws.
        status = STATUS_PAUSED;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
        final long soFar = soFarBytes;
        final long total = totalBytes;
        post(() -> {
            if (listener != null) listener.paused(this, soFar, total);
        });
    }

    /** 取消下载 */
    public void cancel() {
        // onCancel is posted even when the task is not running. In that case no paused callback
        // comes before it.
        pause();
        post(() -> {
            if (listener != null) listener.onCancel(this);
        });
    }

    private static void post(Runnable r) {
        MAIN.post(r);
    }
}
