package unnamed;

import org.json.JSONObject;

public class JsonBodyRequest {

    public JsonBodyRequest(int,String,JSONObject,String,(response)[...]onse),(error)->h[...]rror) arg0, int arg1) {
    }

    public JsonBodyRequest() {
    }
}
