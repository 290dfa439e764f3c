package unnamed;

public class WallpaperRequest {

}
