// Stand-in for ExoPlayer's HlsMediaPlaylist: a parsed HLS media playlist, by its base URI and segment start times.
package com.google.android.exoplayer2.source.hls.playlist;

import java.util.Collections;
import java.util.List;

public final class HlsMediaPlaylist {
    public final String baseUri;
    public final List<Long> segmentStartTimesUs;
    public final boolean hasEndTag;

    public HlsMediaPlaylist(String baseUri, List<Long> segmentStartTimesUs, boolean hasEndTag) {
        this.baseUri = baseUri;
        this.segmentStartTimesUs = Collections.unmodifiableList(segmentStartTimesUs);
        this.hasEndTag = hasEndTag;
    }
}
