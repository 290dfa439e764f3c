// Stand-in for com.blankj.utilcode.util.UriUtils (AndroidUtilCode): file and content URIs to files.
package com.blankj.utilcode.util;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.File;

public final class UriUtils {
    private UriUtils() {}

    public static File uri2File(Uri uri) {
        if (uri == null) return null;
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath() == null ? null : new File(uri.getPath());
        }
        if ("content".equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor c = Utils.getApp().getContentResolver().query(uri, projection, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    String path = c.getString(0);
                    if (path != null) return new File(path);
                }
            } catch (RuntimeException ignored) {
            }
        }
        // Null here; the library would copy the content to a cache file.
        return null;
    }
}
