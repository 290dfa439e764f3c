// Stand-in for ExoPlayer's RendererCapabilities: packs format support flags.
package com.google.android.exoplayer2;

public interface RendererCapabilities {
    int FORMAT_HANDLED = 4;
    int FORMAT_UNSUPPORTED_TYPE = 0;

    static int create(int formatSupport) { return formatSupport; }

    int getAdaptiveSupport() throws ExoPlaybackException;

    int supportsFormat(unnamed.Format format) throws ExoPlaybackException;
}
