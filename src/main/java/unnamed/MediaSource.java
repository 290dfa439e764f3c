package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

/** Something a player plays: a media item and where its bytes come from. */
public interface MediaSource {

    /**
     * The item this source plays.
     */
    MediaItem getMediaItem();

    /** Makes media sources for media items. */
    interface MediaSourceFactory {
        int[] getSupportedTypes();

        /**
         * Makes a new source for one item the factory supports.
         */
        MediaSource createMediaSource(MediaItem mediaItem);

        /**
         * Each setter returns a factory, so calls can be chained.
         */
        MediaSourceFactory setDrmSessionManager(@Nullable DrmSessionManager drmSessionManager);

        MediaSourceFactory setLoadErrorHandlingPolicy(@Nullable LoadErrorHandlingPolicy loadErrorHandlingPolicy);
    }
}
