package unnamed;

public class WallpaperUploader {

}
