package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyService implements FunctionInnerBuy {
    private Application application;
    private InnerBuyApiClient api;

    private long serverVersion;
    private long lastSyncTime;
    private String activationCode;
    private String savedFingerprint;


    @Override
    public String getUserId() {
        return userId;
    }

    private String userId;

    private static final String storeName = StringDecoder.decode("");

    private static final String serverVersionKey = StringDecoder.decode("");

    private static final String activationCodeKey = StringDecoder.decode("");

    private static final String lastSyncTimeKey = StringDecoder.decode("");

    private static final String fingerprintKey = StringDecoder.decode("");

    public InnerBuyService(Application application) {
        this.application = application;
        this.api = new InnerBuyApiClient(application);
        MMKV store = MmkvManager.open(storeName);
        this.serverVersion = store.decodeLong(serverVersionKey, 0L);
        this.lastSyncTime = store.decodeLong(lastSyncTimeKey);
        this.activationCode = store.decodeString(activationCodeKey, "");
        this.savedFingerprint = store.decodeString(fingerprintKey);
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void queryOrders(String productId, SuccessCallback<JSONArray> callback, final ErrorCallback errorCallback) {
        api.fetchOrders(productId, new ResponseCallbacks.Listener<JSONObject>() {
                    @Override
            public void onResponse(JSONObject response) {
                JSONArray products = response.optJSONArray(StringDecoder.decode(""));
                if (products != null) {
                    callback.onSuccess(products);
                } else {
                    errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                }
            }
        }, new ResponseCallbacks.ErrorListener() {
                    @Override
            public void onError(VolleyError error) {
                errorCallback.onError(ApiError.fromVolleyError(error));
            }
        });
    }

    @Override
    public void activateCode(String code, SuccessCallback<String> successCallback, final ErrorCallback errorCallback) {
        if (TextUtils.isEmpty(code)) {
            if (errorCallback != null) {
                errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
            }
        } else if (!TextUtils.isEmpty(activationCode)) {
            if (activationCode.equals(code)) {
                successCallback.onSuccess(StringDecoder.decode(""));
            } else {
                errorCallback.onError(new ApiError(2, StringDecoder.decode("")));
            }
        } else {
            api.activateCode(code, new ResponseCallbacks.Listener<JSONObject>() {
                        @Override
                public void onResponse(JSONObject response) {
                    int status = response.optInt(StringDecoder.decode(""));
                    if (status == 1) {
                        activationCode = code;
                        MmkvManager.open(StringDecoder.decode("")).encode(StringDecoder.decode(""), code);
                        successCallback.onSuccess(StringDecoder.decode(""));
                    } else if (status == 2) {
                        errorCallback.onError(new ApiError(2, StringDecoder.decode("")));
                    } else if (status != 3) {
                        errorCallback.onError(new ApiError(0, StringDecoder.decode("")));
                    } else {
                        errorCallback.onError(new ApiError(3, StringDecoder.decode("")));
                    }
                }
            }, new ResponseCallbacks.ErrorListener() {
                        @Override
                public void onError(VolleyError error) {
                    errorCallback.onError(new ApiError(500, error.getMessage()));
                }
            });
        }
    }

    @Override
    public void payByApp(FunctionInnerBuy.PurchaseRequest request, SuccessCallback<FunctionInnerBuy.PurchaseResult> successCallback, final ErrorCallback errorCallback) {
        if (!PackageHelper.isPackageInstalled(application, StringDecoder.decode(""))) {
            errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
        } else {
            api.createOrder(userId, request.getProductId(), 2, new ResponseCallbacks.Listener<JSONObject>() {
                        @Override
                public void onResponse(JSONObject response) {
                    if (response == null) {
                        errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                        return;
                    }
                    String encryptedPayload = response.optString(StringDecoder.decode(""));
                    String productId = response.optString(StringDecoder.decode(""));
                    long version = response.optLong(StringDecoder.decode(""));
                    persistServerVersion(version);
                    try {
                        String token = EncryptedConfigCodec.decryptPayload(encryptedPayload);
                        ServiceLocator.get(PayAuthApi.class).saveToken(SdkFacade.getUid(), token);
                        FunctionInnerBuy.PurchaseResult result = new FunctionInnerBuy.PurchaseResult();
                        result.setProductId(productId);
                        successCallback.onSuccess(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                        errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                    }
                }
            }, new ResponseCallbacks.ErrorListener() {
                        @Override
                public void onError(VolleyError error) {
                    errorCallback.onError(ApiError.fromVolleyError(error));
                }
            });
        }
    }

    @Override
    public void pay(final Activity activity, final int i, FunctionInnerBuy.PurchaseRequest request, final SuccessCallback<FunctionInnerBuy.PurchaseResult> successCallback, final ErrorCallback errorCallback) {
        if (i == 0 || i == 1 || i == 2 || i == 4) {
            // pay type 0 is handled as type 1
            final int payType = i == 0 ? 1 : i;
            final String orderNumber = request.getProductId();
            api.createTransaction(userId, orderNumber, request.getAdId(), payType, request.getAdType(), new ResponseCallbacks.Listener<JSONObject>() {
                        @Override
                public void onResponse(JSONObject response) {
                    if (response == null) {
                        errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                        return;
                    }
                    String productId = response.optString(StringDecoder.decode(""));
                    String encryptedPayload = response.optString(StringDecoder.decode(""));
                    long serverVersion = response.optLong(StringDecoder.decode(""));
                    persistServerVersion(serverVersion);
                    try {
                        String decryptedPayload = EncryptedConfigCodec.decryptPayload(encryptedPayload);
                        if (payType == 1) {
                            showInterstitialAd(productId, decryptedPayload, payType, successCallback, errorCallback);
                        } else if (payType == 2) {
                            showRewardAd(activity, productId, payType, decryptedPayload, successCallback, errorCallback);
                        } else if (payType == 4) {
                            reportUnavailable(activity, productId, orderNumber, payType, successCallback, errorCallback);
                        }
                    } catch (Exception e) {
                        AdReporter3.reportStatusCode(-1, StringDecoder.decode(""));
                        errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                    }
                }
            }, new ResponseCallbacks.ErrorListener() {
                        @Override
                public void onError(VolleyError volleyError) {
                    ApiError error = ApiError.fromVolleyError(volleyError);
                    AdReporter3.reportStatusCode(error.getCode(), StringDecoder.decode("") + error.getMessage());
                    errorCallback.onError(error);
                }
            });
            return;
        }
        errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
    }

    @Override
    public void syncPurchaseState(SuccessCallback<FunctionInnerBuy.PurchaseState> successCallback) {
        // cached state was written under another fingerprint: drop it
        if (!(TextUtils.isEmpty(savedFingerprint)) && !buildFingerprint().equals(savedFingerprint)) {
            clearCache();
            serverVersion = 0;
            activationCode = "";
            lastSyncTime = 0;
        }
        if (serverVersion > 0) {
            FunctionInnerBuy.PurchaseState result = new FunctionInnerBuy.PurchaseState();
            result.setServerVersion(serverVersion);
            result.setActivationCode(activationCode);
            successCallback.onSuccess(result);
            return;
        }
        if (lastSyncTime > 0 && DateHelper.isSameDay(System.currentTimeMillis(), lastSyncTime)) {
            FunctionInnerBuy.PurchaseState result = new FunctionInnerBuy.PurchaseState();
            result.setServerVersion(serverVersion);
            result.setActivationCode(activationCode);
            successCallback.onSuccess(result);
            return;
        }
        api.syncState(new ResponseCallbacks.Listener<JSONObject>() {
                    @Override
            public void onResponse(JSONObject response) {
                String lastActivationCode = response.optString(StringDecoder.decode(""));
                long serverVersion = response.optLong(StringDecoder.decode(""));
                if (StringDecoder.decode("").equals(lastActivationCode)) {
                    lastActivationCode = "";
                }
                FunctionInnerBuy.PurchaseState external = new FunctionInnerBuy.PurchaseState();
                external.setServerVersion(serverVersion);
                external.setActivationCode(lastActivationCode);
                InnerBuyService.this.serverVersion = serverVersion;
                activationCode = lastActivationCode;
                lastSyncTime = System.currentTimeMillis();
                MMKV store = MmkvManager.open(StringDecoder.decode(""));
                store.encode(StringDecoder.decode(""), serverVersion);
                store.encode(StringDecoder.decode(""), lastActivationCode);
                store.encode(StringDecoder.decode(""), lastSyncTime);
                store.encode(StringDecoder.decode(""), buildFingerprint());
                successCallback.onSuccess(external);
            }
        }, new ResponseCallbacks.ErrorListener() {
                    @Override
            public void onError(VolleyError error) {
                FunctionInnerBuy.PurchaseState external = new FunctionInnerBuy.PurchaseState();
                external.setServerVersion(0L);
                external.setActivationCode("");
                successCallback.onSuccess(external);
            }
        });
    }

    @Override
    public void queryProducts(SuccessCallback<JSONArray> callback, final ErrorCallback errorCallback) {
        api.listProducts(userId, new ResponseCallbacks.Listener<JSONObject>() {
                    @Override
            public void onResponse(JSONObject response) {
                JSONArray products = response.optJSONArray(StringDecoder.decode(""));
                if (products != null) {
                    callback.onSuccess(products);
                } else {
                    errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                }
            }
        }, new ResponseCallbacks.ErrorListener() {
                    @Override
            public void onError(VolleyError error) {
                errorCallback.onError(ApiError.fromVolleyError(error));
            }
        });
    }

    @Override
    public void queryAllOrders(SuccessCallback<JSONArray> callback, ErrorCallback errorCallback) {
        queryOrders(null, callback, errorCallback);
    }

    @Override
    public void payOnTopActivity(FunctionInnerBuy.PurchaseRequest request, SuccessCallback<FunctionInnerBuy.PurchaseResult> successCallback, ErrorCallback errorCallback) {
        Activity activity = ActivityUtils.getTopActivity();
        pay(activity, 1, request, successCallback, errorCallback);
    }

    @Override
    public void queryOrderStatus(String orderNumber, final SuccessCallback<FunctionInnerBuy.OrderStatus> successCallback, final ErrorCallback errorCallback) {
        api.fetchOrderStatus(orderNumber, new ResponseCallbacks.Listener<JSONObject>() {
                    @Override
            public void onResponse(JSONObject response) {
                OrderStatus status = JSON.parseObject(response.toString(), OrderStatus.class);
                if (status != null) {
                    successCallback.onSuccess(status);
                } else {
                    errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                }
            }
        }, new ResponseCallbacks.ErrorListener() {
                    @Override
            public void onError(VolleyError error) {
                errorCallback.onError(ApiError.fromVolleyError(error));
            }
        });
    }

    private void reportUnavailable(Activity activity, String productId, String orderNumber, int payType, SuccessCallback<FunctionInnerBuy.PurchaseResult> successCallback, ErrorCallback errorCallback) {
        errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
    }

    private void showInterstitialAd(final String productId, String adId, final int adType, final SuccessCallback<FunctionInnerBuy.PurchaseResult> successCallback, final ErrorCallback errorCallback) {
        ServiceLocator.get(InterstitialAdService.class).loadAd(application, adId, new VoidCallback() {
                    @Override
            public void onSuccess() {
                AdReporter3.reportStage(productId);
                FunctionInnerBuy.PurchaseResult result = new FunctionInnerBuy.PurchaseResult();
                result.setProductId(productId);
                successCallback.onSuccess(result);
                reportEvent(productId, adType, 200, "");
            }

                    @Override
            public void onError(int code, String message) {
                AdReporter3.reportStatusCode(code, message);
                errorCallback.onError(new ApiError(code, message));
                reportEvent(productId, adType, code, message);
            }
        });
    }

    private void showRewardAd(final Activity activity, final String productId, final int adType, final String adId, final SuccessCallback<FunctionInnerBuy.PurchaseResult> successCallback, final ErrorCallback errorCallback) {
        ServiceLocator.get(PayAuthApi.class).showRewardAd(activity, adId, productId, new ActionCallback() {
                    @Override
            public void onSuccess() {
                AdReporter3.reportStage(productId);
                FunctionInnerBuy.PurchaseResult result = new FunctionInnerBuy.PurchaseResult();
                result.setProductId(productId);
                successCallback.onSuccess(result);
                reportEvent(productId, adType, 200, "");
            }

                    @Override
            public void onError(int code, String message) {
                AdReporter3.reportStatusCode(code, message);
                errorCallback.onError(new ApiError(code, message));
                reportEvent(productId, adType, code, message);
            }
        });
    }

    private void reportEvent(String productId, int adType, int statusCode, String message) {
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringDecoder.decode(""), productId);
            extra.put(StringDecoder.decode(""), adType);
            extra.put(StringDecoder.decode(""), statusCode);
            extra.put(StringDecoder.decode(""), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceLocator.get(AppConfig2.class).sendEvent(StringDecoder.decode(""), extra);
    }

    private void persistServerVersion(long version) {
        serverVersion = version;
        MMKV store = MmkvManager.open(storeName);
        store.encode(serverVersionKey, version);
        store.encode(fingerprintKey, buildFingerprint());
    }

    private String buildFingerprint() {
        return DeviceInfoHelper.buildDeviceInfo(application).optString(StringDecoder.decode("")) + SdkFacade.getAppKey() + SdkFacade.getConfig().getSdkVersion();
    }

    private void clearCache() {
        MmkvManager.open(storeName).clearAll();
    }
}
