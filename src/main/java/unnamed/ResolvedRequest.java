package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Information about a load request.
 */
public final class ResolvedRequest {
    /** An ID that identifies the load request. */
    public final long loadId;

    /** The {@link DataSpec} to load. */
    public final DataSpec dataSpec;

    /** The request URI. */
    public final Uri uri;

    /** The response headers. */
    public final Map<String, List<String>> responseHeaders;

    /** The time at which the data began to load. */
    public final long elapsedRealtimeMs;

    /** The duration of the load, in milliseconds. */
    public final long loadDurationMs;

    /** The number of bytes that were loaded. */
    public final long bytesLoaded;

    private static final AtomicLong idCounter = new AtomicLong();

    public ResolvedRequest(long loadId, DataSpec dataSpec, long elapsedRealtimeMs) {
        this(
                loadId,
                dataSpec,
                dataSpec.uri,
                Collections.emptyMap(),
                elapsedRealtimeMs,
                /* loadDurationMs= */ 0,
                /* bytesLoaded= */ 0);
    }

    public static long nextId() {
        return idCounter.getAndIncrement();
    }

    /** Creates a new instance. */
    public ResolvedRequest(
            long loadId,
            DataSpec dataSpec,
            Uri uri,
            Map<String, List<String>> responseHeaders,
            long elapsedRealtimeMs,
            long loadDurationMs,
            long bytesLoaded) {
        this.loadId = loadId;
        this.dataSpec = dataSpec;
        this.uri = uri;
        this.responseHeaders = responseHeaders;
        this.elapsedRealtimeMs = elapsedRealtimeMs;
        this.loadDurationMs = loadDurationMs;
        this.bytesLoaded = bytesLoaded;
    }
}
