package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

@Deprecated
public interface NullMediaSourceFactory extends MediaSource.MediaSourceFactory {

  /** Instance that cannot create media sources; its setters return itself. */
  NullMediaSourceFactory NO_OP =
      new NullMediaSourceFactory() {
        @Override
        public int[] getSupportedTypes() {
          throw new UnsupportedOperationException();
        }

        @Override
        public MediaSource createMediaSource(MediaItem mediaItem) {
          throw new UnsupportedOperationException();
        }

        @Override
        public NullMediaSourceFactory setDrmSessionManager(
            @Nullable DrmSessionManager drmSessionManager) {
          return this;
        }

        @Override
        public NullMediaSourceFactory setLoadErrorHandlingPolicy(
            @Nullable LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
          return this;
        }
      };
}
