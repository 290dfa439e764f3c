package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

/** A media source for a plain media file (not a stream playlist), read through a data source. */
public final class ProgressiveMediaSource implements MediaSource {
    private final MediaItem mediaItem;
    private final DataSource.Factory dataSourceFactory;

    /**
     * Built only through Factory.
     */
    private ProgressiveMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    public DataSource.Factory getDataSourceFactory() {
        return dataSourceFactory;
    }

    public static final class Factory implements MediaSource.MediaSourceFactory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        @Override
        public int[] getSupportedTypes() {
            // Claims only the "other" type, not DASH, SmoothStreaming or HLS.
            return new int[] {C_TYPE_OTHER};
        }

        @Override
        public ProgressiveMediaSource createMediaSource(MediaItem mediaItem) {
            // Each source shares this factory's data source factory.
            return new ProgressiveMediaSource(mediaItem, dataSourceFactory);
        }

        @Override
        public Factory setDrmSessionManager(@Nullable DrmSessionManager drmSessionManager) {
            // The DRM manager and the error policy are accepted for the factory contract and
            // ignored; the same factory is returned.
            return this;
        }

        @Override
        public Factory setLoadErrorHandlingPolicy(@Nullable LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            return this;
        }
    }

    /** ExoPlayer's content type for media that is neither DASH, SmoothStreaming nor HLS. */
    private static final int C_TYPE_OTHER = 4;
}
