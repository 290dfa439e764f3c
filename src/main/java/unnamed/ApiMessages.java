package unnamed;

public class ApiMessages {

    public interface JsonResponseListener {

    }
}
