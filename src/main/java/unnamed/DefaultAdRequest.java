package unnamed;

public class DefaultAdRequest {

}
