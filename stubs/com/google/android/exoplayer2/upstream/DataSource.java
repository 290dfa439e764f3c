// Stand-in for ExoPlayer's DataSource: reads the bytes a DataSpec names.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;
import java.io.IOException;

public interface DataSource {
    long open(DataSpec dataSpec) throws IOException;
    int read(byte[] buffer, int offset, int length) throws IOException;
    Uri getUri();
    void close() throws IOException;

    interface Factory {
        DataSource createDataSource();
    }
}
