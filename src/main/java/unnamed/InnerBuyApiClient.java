package unnamed;

import org.json.JSONObject;

public class InnerBuyApiClient {

    public InnerBuyApiClient(Application arg0) {
    }

    public InnerBuyApiClient() {
    }

    public int activateCode(String arg0, Listener<JSONObject> arg1, ErrorListener arg2) {
        return 0;
    }

    public int fetchOrderStatus(String arg0, Listener<JSONObject> arg1, ErrorListener arg2) {
        return 0;
    }

    public void fetchOrders(String arg0, Listener<JSONObject> arg1, ErrorListener arg2) {
        
    }

    public void listProducts(String arg0, Listener<JSONObject> arg1, ErrorListener arg2) {
        
    }

    public int syncState(Listener<JSONObject> arg0, ErrorListener arg1) {
        return 0;
    }
}
