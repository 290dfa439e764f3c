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
}
