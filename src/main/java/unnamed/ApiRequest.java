package unnamed;

public class ApiRequest {

    public void dispatch() {
        
    }
}
