package unnamed;

public class DownloadListener2 {

}
