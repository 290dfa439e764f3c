// Stand-in for the maker SDK's in-app purchase function com.yao.guang.base.services.function.FunctionInnerBuy: the interface the app's purchase service implements, with its beans and callbacks.
package com.yao.guang.base.services.function;

import android.app.Activity;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import org.json.JSONArray;

public interface FunctionInnerBuy {
    String getUserId();

    void setUserId(String userId);

    void queryOrders(String productId, SuccessCallback<JSONArray> callback, ErrorCallback errorCallback);

    void activateCode(String code, SuccessCallback<String> successCallback, ErrorCallback errorCallback);

    void payByApp(PurchaseRequest request, SuccessCallback<PurchaseResult> successCallback, ErrorCallback errorCallback);

    void pay(Activity activity, int payType, PurchaseRequest request, SuccessCallback<PurchaseResult> successCallback, ErrorCallback errorCallback);

    void syncPurchaseState(SuccessCallback<PurchaseState> successCallback);

    void queryProducts(SuccessCallback<JSONArray> callback, ErrorCallback errorCallback);

    void queryAllOrders(SuccessCallback<JSONArray> callback, ErrorCallback errorCallback);

    void payOnTopActivity(PurchaseRequest request, SuccessCallback<PurchaseResult> successCallback, ErrorCallback errorCallback);

    void queryOrderStatus(String orderNumber, SuccessCallback<OrderStatus> successCallback, ErrorCallback errorCallback);

    interface SuccessCallback<T> {
        void onSuccess(T result);
    }

    interface ErrorCallback {
        void onError(ApiError error);
    }

    /** An error of a purchase call: a code and a message. */
    class ApiError {
        private final int code;
        private final String message;

        public ApiError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public static ApiError fromVolleyError(VolleyError error) {
            NetworkResponse response = error == null ? null : error.networkResponse;
            int code = response != null ? response.statusCode : -1;
            return new ApiError(code, error == null ? null : error.getMessage());
        }

        public int getCode() { return code; }

        public String getMessage() { return message; }
    }

    class PurchaseRequest {
        private String productId;
        private String adId;
        private int adType;

        public String getProductId() { return productId; }
        public void setProductId(String productId) { this.productId = productId; }
        public String getAdId() { return adId; }
        public void setAdId(String adId) { this.adId = adId; }
        public int getAdType() { return adType; }
        public void setAdType(int adType) { this.adType = adType; }
    }

    class PurchaseResult {
        private String productId;

        public String getProductId() { return productId; }
        public void setProductId(String productId) { this.productId = productId; }
    }

    class PurchaseState {
        private long serverVersion;
        private String activationCode;

        public long getServerVersion() { return serverVersion; }
        public void setServerVersion(long serverVersion) { this.serverVersion = serverVersion; }
        public String getActivationCode() { return activationCode; }
        public void setActivationCode(String activationCode) { this.activationCode = activationCode; }
    }

    class OrderStatus {
        private String orderNumber;
        private int status;

        public String getOrderNumber() { return orderNumber; }
        public void setOrderNumber(String orderNumber) { this.orderNumber = orderNumber; }
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
    }
}
