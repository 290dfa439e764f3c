package unnamed;

public class LoaderSource {

}
