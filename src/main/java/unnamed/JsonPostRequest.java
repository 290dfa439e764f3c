package unnamed;

public class JsonPostRequest {

    public static Object dispatch() {
        return null;
    }
}
