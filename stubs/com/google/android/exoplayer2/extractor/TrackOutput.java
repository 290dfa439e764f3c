// Stand-in for ExoPlayer's TrackOutput: where an extractor writes one track's samples (no extractors run here).
package com.google.android.exoplayer2.extractor;

public interface TrackOutput {
}
