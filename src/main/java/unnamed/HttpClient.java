package unnamed;

public class HttpClient {

    public boolean hasKey(String arg0, boolean arg1) {
        return false;
    }

    public void setFlag(String arg0, boolean arg1) {
        
    }
}
