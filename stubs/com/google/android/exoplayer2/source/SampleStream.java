// Stand-in for ExoPlayer's SampleStream: the samples a renderer reads (no renderers run here).
package com.google.android.exoplayer2.source;

public interface SampleStream {
}
