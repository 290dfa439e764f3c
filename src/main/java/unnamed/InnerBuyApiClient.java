package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用内购买的接口：商品、订单、交易与兑换码
 */
public class InnerBuyApiClient {

    /**
     * Paths are relative and go to JsonPoster with the application context.
     */
    private static final String PATH_PRODUCTS = "inner_buy/products";
    private static final String PATH_ORDERS = "inner_buy/orders";
    private static final String PATH_ORDER_STATUS = "inner_buy/order_status";
    private static final String PATH_CREATE_ORDER = "inner_buy/create_order";
    private static final String PATH_CREATE_TRANSACTION = "inner_buy/create_transaction";
    private static final String PATH_ACTIVATE_CODE = "inner_buy/activate_code";
    private static final String PATH_SYNC = "inner_buy/sync";

    private final Context context;

    public InnerBuyApiClient(Context context) {
        // Requests outlive the caller, so only the application context is kept.
        this.context = context.getApplicationContext();
    }

    private static JSONObject body(Object... keyValues) {
        JSONObject json = new JSONObject();
        try {
            // Arguments are read as key, value pairs. An odd last key is dropped, and org.json
            // leaves out any key whose value is null.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                // If put throws (for example on a NaN number), the loop stops and the pairs put so
                // far are kept.
                json.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    public void listProducts(String productId, ResponseCallbacks.Listener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        JsonPoster.post(context, PATH_PRODUCTS, body("productId", productId), listener, errorListener);
    }

    public void fetchOrders(String productId, ResponseCallbacks.Listener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        JsonPoster.post(context, PATH_ORDERS, body("productId", productId), listener, errorListener);
    }

    public void fetchOrderStatus(String orderNumber, ResponseCallbacks.Listener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        JsonPoster.post(context, PATH_ORDER_STATUS, body("orderNumber", orderNumber), listener, errorListener);
    }

    public void createOrder(String userId, String productId, int count, ResponseCallbacks.Listener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        // count is sent as a JSON number and the ids as strings.
        JsonPoster.post(context, PATH_CREATE_ORDER, body("userId", userId, "productId", productId, "count", count), listener, errorListener);
    }

    public void createTransaction(String userId, String orderNumber, String adId, int payType, int adType,
                                  ResponseCallbacks.Listener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        JsonPoster.post(context, PATH_CREATE_TRANSACTION,
                body("userId", userId, "orderNumber", orderNumber, "adId", adId, "payType", payType, "adType", adType),
                listener, errorListener);
    }

    public void activateCode(String code, ResponseCallbacks.Listener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        JsonPoster.post(context, PATH_ACTIVATE_CODE, body("code", code), listener, errorListener);
    }

    public void syncState(ResponseCallbacks.Listener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        // No body is built; what is sent for null is up to JsonPoster.
        JsonPoster.post(context, PATH_SYNC, null, listener, errorListener);
    }
}
