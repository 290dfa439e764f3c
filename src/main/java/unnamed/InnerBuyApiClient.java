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

    public void createOrder(String arg0, String arg1, int arg2, Listener<JSONObject> arg3, ErrorListener arg4) {
        
    }

    public void createTransaction(String arg0, String arg1, String arg2, int arg3, int arg4, Listener<JSONObject> arg5, ErrorListener arg6) {
        
    }
}
