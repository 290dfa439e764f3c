package unnamed;

import java.io.File;

/**
 * Deletes files and directories.
 */
public final class FileHelper {

    private FileHelper() {
    }

    /** Deletes the file or directory at the path; true when nothing is left there. */
    public static boolean deleteByPath(String path) {
        // A null path counts as already deleted.
        return path == null || deleteFileOrDir(new File(path));
    }

    /** Deletes the file, or the directory with all it holds; true when nothing is left there. */
    public static boolean deleteFileOrDir(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        // Children go first, since File.delete fails on a non-empty directory. If listFiles
        // returns null, the directory itself is still tried.
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                // Stops at the first failure, leaving the remaining entries in place.
                if (!deleteFileOrDir(child)) {
                    return false;
                }
            }
        }
        return file.delete();
    }
}
