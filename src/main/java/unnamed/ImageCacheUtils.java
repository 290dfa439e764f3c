package unnamed;

public class ImageCacheUtils {

}
