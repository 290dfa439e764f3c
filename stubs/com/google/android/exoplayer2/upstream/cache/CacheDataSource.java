// Stand-in for ExoPlayer's CacheDataSource: reads from the upstream source (no bytes are kept in the cache here).
package com.google.android.exoplayer2.upstream.cache;

import android.net.Uri;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import java.io.IOException;

public final class CacheDataSource implements DataSource {
    private final Cache cache;
    private final DataSource upstream;

    public CacheDataSource(Cache cache, DataSource upstream) {
        this.cache = cache;
        this.upstream = upstream;
    }

    public Cache getCache() { return cache; }

    @Override public long open(DataSpec dataSpec) throws IOException { return upstream.open(dataSpec); }
    @Override public int read(byte[] buffer, int offset, int length) throws IOException { return upstream.read(buffer, offset, length); }
    @Override public Uri getUri() { return upstream.getUri(); }
    @Override public void close() throws IOException { upstream.close(); }

    public static final class Factory implements DataSource.Factory {
        private Cache cache;
        private DataSource.Factory upstreamFactory;

        public Factory setCache(Cache cache) { this.cache = cache; return this; }

        public Factory setUpstreamDataSourceFactory(DataSource.Factory upstreamFactory) { this.upstreamFactory = upstreamFactory; return this; }

        public Cache getCache() { return cache; }

        @Override
        public CacheDataSource createDataSource() {
            // Throws without an upstream factory too; ExoPlayer's factory then builds a source
            // that reads only from the cache.
            if (cache == null || upstreamFactory == null) throw new IllegalStateException("CacheDataSource.Factory needs a cache and an upstream factory");
            return new CacheDataSource(cache, upstreamFactory.createDataSource());
        }
    }
}
