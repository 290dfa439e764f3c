package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface MediaDataSource {
    void close();

    long getLength();

    void open(DataSpec2 dataSpec2, Uri uri, Map<String, List<String>> map, long position, long length, ExtractorOutputProvider extractorOutputProvider) throws IOException;

    int read(ReadBuffer readBuffer) throws IOException;

    void release();

    void seek(long position, long timeUs);

    public interface MediaDataSourceFactory {
        MediaDataSource create(DataSourceHolder dataSourceHolder);
    }
}
