// Stand-in for ExoPlayer's Cache: the store a CacheDataSource reads through.
package com.google.android.exoplayer2.upstream.cache;

public interface Cache {
}
