// Stand-in for ExoPlayer's MediaItem: what to play, by URI, with an optional id.
package com.google.android.exoplayer2;

import android.net.Uri;

public class MediaItem {
    public final String mediaId;
    /** Null when the item has no URI. */
    public final LocalConfiguration localConfiguration;

    protected MediaItem(String mediaId, Uri uri) { this(mediaId, uri, null); }

    MediaItem(String mediaId, Uri uri, Object tag) {
        this.mediaId = mediaId == null ? "" : mediaId;
        this.localConfiguration = uri == null ? null : new LocalConfiguration(uri, tag);
    }

    public static MediaItem fromUri(String uri) { return new Builder().setUri(uri).build(); }

    public static MediaItem fromUri(Uri uri) { return new Builder().setUri(uri).build(); }

    public static final class LocalConfiguration {
        public final Uri uri;
        /** What the app attached to the item; null when nothing was. */
        public final Object tag;

        LocalConfiguration(Uri uri, Object tag) { this.uri = uri; this.tag = tag; }
    }

    public static final class Builder {
        private String mediaId;
        private Uri uri;
        private Object tag;

        public Builder setMediaId(String mediaId) { this.mediaId = mediaId; return this; }
        public Builder setUri(String uri) { this.uri = uri == null ? null : Uri.parse(uri); return this; }
        public Builder setUri(Uri uri) { this.uri = uri; return this; }
        public Builder setTag(Object tag) { this.tag = tag; return this; }
        public MediaItem build() { return new MediaItem(mediaId, uri, tag); }
    }
}
