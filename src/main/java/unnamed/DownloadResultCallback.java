package unnamed;

public interface DownloadResultCallback {

}
