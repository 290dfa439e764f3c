package unnamed;

public class DefaultHttpClient {

}
