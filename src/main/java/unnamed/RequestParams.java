package unnamed;

public class RequestParams {

}
