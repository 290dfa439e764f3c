package unnamed;

public class DownloadTask3 {

}
