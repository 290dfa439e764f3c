package unnamed;

public class DownloadItem {

}
