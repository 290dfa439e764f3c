package unnamed;

/**
 * 一个下载：地址与保存路径，id 由两者算出
 */
public class DownloadTask2 {

    protected final String url;
    protected String path;

    public DownloadTask2(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public int getId() {
        return idOf(url, path);
    }

    /**
     * The id is the String hash of url + "|" + path, with null taken as empty; e.g. url "a" and a
     * null path hash "a|".
     */
    public static int idOf(String url, String path) {
        return ((url == null ? "" : url) + "|" + (path == null ? "" : path)).hashCode();
    }
}
