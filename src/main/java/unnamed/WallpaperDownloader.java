package unnamed;

public class WallpaperDownloader {

}
