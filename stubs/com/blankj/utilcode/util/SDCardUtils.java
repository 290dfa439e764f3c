// Stand-in for com.blankj.utilcode.util.SDCardUtils (AndroidUtilCode): sizes of the mounted storage volumes.
package com.blankj.utilcode.util;

import android.os.Environment;
import android.os.StatFs;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class SDCardUtils {
    private SDCardUtils() {}

    public static List<SDCardInfo> getSDCardInfo() {
        List<SDCardInfo> infos = new ArrayList<>();
        // Only the primary external storage; the library lists every volume from StorageManager.
        File dir = Environment.getExternalStorageDirectory();
        if (dir != null && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            try {
                StatFs fs = new StatFs(dir.getAbsolutePath());
                infos.add(new SDCardInfo(dir.getAbsolutePath(), fs.getTotalBytes(), fs.getAvailableBytes()));
            } catch (IllegalArgumentException ignored) {
            }
        }
        return infos;
    }

    public static class SDCardInfo {
        private final String path;
        private final long totalSize;
        private final long availableSize;

        SDCardInfo(String path, long totalSize, long availableSize) {
            this.path = path;
            this.totalSize = totalSize;
            this.availableSize = availableSize;
        }

        public String getPath() { return path; }
        public long getTotalSize() { return totalSize; }
        public long getAvailableSize() { return availableSize; }
    }
}
