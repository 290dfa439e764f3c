package unnamed;

public class ApiRequester {

    public ApiRequester(Application arg0) {
    }

    public ApiRequester() {
    }

    public void request(String arg0, SuccessListener arg1, ErrorListener arg2) {
        
    }
}
