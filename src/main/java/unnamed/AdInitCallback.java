package unnamed;

public class AdInitCallback {

    public void onResult(boolean arg0, String arg1) {
        
    }
}
