package unnamed;

public class AdLoaderBase {

}
