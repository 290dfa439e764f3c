package unnamed;

import org.json.JSONObject;

public class JsonStore {

    public JSONObject get() {
        return null;
    }

    public void set(JSONObject arg0) {
        
    }
}
