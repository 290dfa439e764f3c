package unnamed;

public class DownloadManager2 {

}
