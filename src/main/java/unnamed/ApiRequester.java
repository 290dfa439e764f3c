package unnamed;

public class ApiRequester {

    public ApiRequester(Application arg0) {
    }

    public ApiRequester() {
    }
}
