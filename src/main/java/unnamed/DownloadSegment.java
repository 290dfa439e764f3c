package unnamed;

public class DownloadSegment {

}
