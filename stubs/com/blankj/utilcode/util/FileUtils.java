// Stand-in for com.blankj.utilcode.util.FileUtils (AndroidUtilCode): file existence, creation, deletion and size.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public final class FileUtils {
    private FileUtils() {}

    private static File file(String path) { return path == null || path.trim().isEmpty() ? null : new File(path); }

    public static boolean isFileExists(String path) { return isFileExists(file(path)); }

    public static boolean isFileExists(File file) { return file != null && file.exists(); }

    public static boolean createOrExistsFile(String path) {
        File f = file(path);
        if (f == null) return false;
        if (f.exists()) return f.isFile();
        File parent = f.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        try {
            return f.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean delete(String path) { return delete(file(path)); }

    public static boolean delete(File f) {
        if (f == null) return false;
        if (!f.exists()) return true;
        if (f.isDirectory() && !deleteAllInDir(f)) return false;
        return f.delete();
    }

    public static boolean deleteAllInDir(String dirPath) { return deleteAllInDir(file(dirPath)); }

    public static boolean deleteAllInDir(File dir) {
        if (dir == null) return false;
        if (!dir.exists()) return true;
        if (!dir.isDirectory()) return false;
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) if (!delete(f)) return false;
        return true;
    }

    /** The size of a file or directory as text, e.g. "1.500MB". */
    public static String getSize(String path) {
        File f = file(path);
        if (f == null || !f.exists()) return "";
        long len = length(f);
        if (len < 0) return "";
        if (len < 1024) return String.format(Locale.getDefault(), "%.3fB", (double) len);
        if (len < 1024 * 1024) return String.format(Locale.getDefault(), "%.3fKB", len / 1024d);
        if (len < 1024L * 1024 * 1024) return String.format(Locale.getDefault(), "%.3fMB", len / 1048576d);
        return String.format(Locale.getDefault(), "%.3fGB", len / 1073741824d);
    }

    private static long length(File f) {
        if (!f.isDirectory()) return f.length();
        long sum = 0;
        File[] files = f.listFiles();
        if (files != null) for (File c : files) sum += length(c);
        return sum;
    }
}
