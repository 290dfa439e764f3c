package unnamed;

public class DownloadTask2 {

}
