package unnamed;

public class ImageLoadRequest {

}
