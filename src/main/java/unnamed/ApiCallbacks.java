package unnamed;

public class ApiCallbacks {

    public static class EventBuilder {

    }

    public interface JsonCallback {

    }

    public interface JsonResponseListener {

    }
}
