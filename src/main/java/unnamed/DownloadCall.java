package unnamed;

public interface DownloadCall<T> {

}
