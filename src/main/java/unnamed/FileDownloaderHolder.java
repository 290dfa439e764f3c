package unnamed;

/**
 * 下载组件的持有者
 */
public final class FileDownloaderHolder {

    private static final FileDownloaderHolder INSTANCE = new FileDownloaderHolder();

    /**
     * One database is shared by the whole process through this eager singleton.
     */
    private final DownloadDatabase database = new DownloadDatabase();

    private FileDownloaderHolder() {
    }

    public static FileDownloaderHolder getInstance() {
        return INSTANCE;
    }

    public DownloadDatabase getDatabase() {
        return database;
    }
}
