package unnamed;

public interface DownloadCallback<T> {

}
