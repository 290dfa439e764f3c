package unnamed;

public class FileDownloaderHolder {

}
