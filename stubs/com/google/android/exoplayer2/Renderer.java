// Stand-in for ExoPlayer's Renderer: the states a renderer goes through (disabled 0, enabled 1, started 2).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.SampleStream;
import java.io.IOException;

public interface Renderer {
    int STATE_DISABLED = 0;
    int STATE_ENABLED = 1;
    int STATE_STARTED = 2;

    int getState();
    int getTrackType();
    void start() throws ExoPlaybackException;
    void stop();
    void disable();
    void reset();
    boolean isReady();
    boolean isEnded();
    SampleStream getStream();
    void maybeThrowStreamError() throws IOException;
    RendererCapabilities getCapabilities();

    // The rest of a renderer's life cycle, typed as the app's renderer base (unnamed.BaseRenderer) names it.
    void enable(unnamed.RendererConfiguration configuration, unnamed.Format[] formats, SampleStream stream, long positionUs,
                boolean joining, boolean mayRenderStart, long startPositionUs, long offsetUs) throws ExoPlaybackException;
    void replaceStream(unnamed.Format[] formats, SampleStream stream, long startPositionUs, long offsetUs) throws ExoPlaybackException;
    void resetPosition(long positionUs) throws ExoPlaybackException;
    void setCurrentStreamFinal();
    boolean hasReadStreamToEnd();
    long getReadingPositionUs();
    void setIndex(int index, unnamed.DataSourceHolder holder);
    unnamed.PlaybackClock getMediaClock();
    boolean isSourceReady();
    void handleMessage(int messageType, Object message) throws ExoPlaybackException;
}
