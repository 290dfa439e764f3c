package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Reads media bytes from the network (http/https), a file, an app asset or a content provider. */
public final class DefaultDataSource implements DataSource {
    private final Context context;
    private InputStream input;
    private Uri uri;

    public DefaultDataSource(Context context) {
        // The application context is kept so the source doesn't hold an Activity. The given
        // context is used when it has none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        String scheme = uri.getScheme();
        long length = -1;
        if ("http".equals(scheme) || "https".equals(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            input = connection.getInputStream();
            // This is -1 when the server sends no length.
            length = connection.getContentLengthLong();
        } else if ("asset".equals(scheme) || (uri.getPath() != null && uri.getPath().startsWith("/android_asset/"))) {
            String path = uri.getPath() == null ? "" : uri.getPath().replaceFirst("^/(android_asset/)?", "");
            input = context.getAssets().open(path);
        } else if (scheme == null || "file".equals(scheme)) {
            File file = new File(uri.getPath());
            input = new FileInputStream(file);
            length = file.length();
        } else {
            // Content and any other scheme go to the content resolver, with the length unknown.
            input = context.getContentResolver().openInputStream(uri);
        }
        if (input == null) {
            throw new IOException("cannot open " + uri);
        }
        if (dataSpec.position > 0) {
            long skipped = 0;
            while (skipped < dataSpec.position) {
                long n = input.skip(dataSpec.position - skipped);
                // skip may move less than asked, or not at all. When it returns 0, one byte is
                // read to tell end of stream from a stall. At end of stream, skipping stops short.
                if (n <= 0) {
                    if (input.read() == -1) {
                        break;
                    }
                    n = 1;
                }
                skipped += n;
            }
            // An unknown length (-1) stays -1. Example: a 1000-byte file opened at position 200
            // returns 800.
            if (length >= 0) {
                length -= skipped;
            }
        }
        return length;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // Returns -1, meaning end of input, before open and after close.
        return input == null ? -1 : input.read(buffer, offset, length);
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws IOException {
        if (input != null) {
            input.close();
            // Cleared so a second close does nothing.
            input = null;
        }
    }

    public static final class Factory implements DataSource.Factory {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public DataSource createDataSource() {
            // Each created source gets its own stream and uri.
            return new DefaultDataSource(context);
        }
    }
}
