package unnamed;

public class RemoteImageAdapter {

}
