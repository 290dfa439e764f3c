package unnamed;

public class DownloadQueue2 {

}
