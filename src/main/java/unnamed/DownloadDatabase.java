package unnamed;

public class DownloadDatabase {

}
