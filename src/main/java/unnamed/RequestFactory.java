package unnamed;

public class RequestFactory {

}
