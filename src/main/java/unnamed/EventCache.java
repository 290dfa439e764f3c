package unnamed;

import android.content.Context;
import org.json.JSONObject;

public class EventCache {

    public EventCache(Context arg0) {
    }

    public EventCache() {
    }

    public void put(String arg0, JSONObject arg1) {
        
    }

    public String requestUrl(String arg0) {
        return null;
    }
}
