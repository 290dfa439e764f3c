package unnamed;

import android.content.Context;
import org.json.JSONObject;

public class StatSender {

    public StatSender(Context arg0) {
    }

    public StatSender() {
    }

    public void postRequest(JSONObject arg0, Listener arg1, ErrorListener arg2) {
        
    }

    public void report(String arg0, JSONObject arg1) {
        
    }
}
