package unnamed;

public class WallpaperConfig {

}
