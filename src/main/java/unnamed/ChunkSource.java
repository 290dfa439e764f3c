package unnamed;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;
import java.util.List;

/** Supplies media chunks to be loaded. */
public interface ChunkSource {

    void release();

    void onChunkLoadCompleted(Chunk chunk);

    void maybeThrowError() throws IOException;

    long getSeekPosition(long positionUs, PlaybackPosition seekParameters);


    void getNextChunk(
            long playbackPositionUs,
            long loadPositionUs,
            List<? extends MediaChunk> queue,
            ChunkHolder out);

    boolean shouldCancelLoad(
            long playbackPositionUs, Chunk loadingChunk, List<? extends MediaChunk> queue);

    int getPreferredQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue);

    boolean onChunkLoadError(
            Chunk chunk,
            boolean cancelable,
            LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo,
            LoadErrorHandlingPolicy loadErrorHandlingPolicy);
}
