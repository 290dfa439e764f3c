package unnamed;

public class StatusReporter {

    public StatusReporter(Application arg0) {
    }

    public StatusReporter() {
    }

    public void fetchRemote(SuccessListener arg0, ErrorListener arg1) {
        
    }

    public void updateStatus(int arg0) {
        
    }

    public void reportStatusWithMessage(int arg0, String arg1) {
        
    }
}
