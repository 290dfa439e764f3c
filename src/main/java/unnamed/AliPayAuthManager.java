package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AliPayAuthManager extends BaseSdkPlugin implements PayAuthApi {
    private static final String LOG_TAG = StringDecoder.decode("");
    private long lastLoginTime;
    private LoginRequester loginRequester;

    private void handleAuthError(LoginCallback3 callback, VolleyError err) {
        failWithMessage(StringDecoder.decode(""), callback);
    }

    private void handleLoginResponse(String loginResponse, String userId) {
        if (!TextUtils.isEmpty(loginResponse)) {
            try {
                String status = new JSONObject(loginResponse)
                        .getJSONObject(StringDecoder.decode(""))
                        .getString(StringDecoder.decode(""));
                if (!StringDecoder.decode("").equals(status)) {
                    loginRequester.handleLogin(loginResponse, userId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void loginWithThrottle(Activity activity, boolean fromCache, LoginCallback3 callback) {
        // Ignore repeated login requests within one second
        if (this.lastLoginTime != 0 && System.currentTimeMillis() - this.lastLoginTime < 1000) {
            AdLogger.log(LOG_TAG, StringDecoder.decode(""));
            return;
        }
        this.lastLoginTime = System.currentTimeMillis();
        this.loginRequester.fetchAuthInfo(object -> handleAuthInfo(fromCache, activity, callback, object), err -> handleAuthError(callback, err));
    }

    private void fetchAuthInfo(String userId, String scope, LoginCallback3 callback) {
        this.loginRequester.requestAuthInfo(userId, scope,
                object -> onAuthResponse(callback, object), err -> handleFetchError(callback, err));
    }

    private void handlePayInfo(String userId, LoginCallback3 callback, String alipayUserId, JSONObject object) {
        ServiceLocator.getService(UserService.class).setAliUserId(userId);
        LoginResult result = new LoginResult();
        result.setUserId(userId);
        callback.onSuccess(result);
        String message = StringDecoder.decode("");
        AdLogger.log(LOG_TAG, message);
        trackLoginEvent(true, message, userId, alipayUserId);
    }

    private void handleAuthInfo(boolean fromCache, Activity activity, LoginCallback3 callback, JSONObject object) {
        try {
            if (object != null && object.has(StringDecoder.decode(""))) {
                String authUrl = UrlCodec.encode(object.getString(StringDecoder.decode("")));
                if (!authUrl.contains(StringDecoder.decode(""))) {
                    authUrl += fromCache ? StringDecoder.decode("") : StringDecoder.decode("");
                }
                runAuthInBackground(activity, authUrl, object.optString(StringDecoder.decode("")), callback);
                return;
            }
            failWithMessage(StringDecoder.decode(""), callback);
        } catch (JSONException e) {
            e.printStackTrace();
            failWithMessage(StringDecoder.decode(""), callback);
        }
    }

    private void trackEvent(int errorCode, String errorMessage, String userId, String orderInfo) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(""), errorCode);
            object.put(StringDecoder.decode(""), errorMessage);
            object.put(StringDecoder.decode(""), StringDecoder.decode(""));
            if (!TextUtils.isEmpty(userId)) {
                object.put(StringDecoder.decode(""), userId);
            }
            if (!TextUtils.isEmpty(orderInfo)) {
                object.put(StringDecoder.decode(""), orderInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkFacade.uploadPayload(StringDecoder.decode(""), object);
    }

    private void requestPayOrder(String orderInfo, String userId, LoginCallback3 callback) {
        trackEvent(2, StringDecoder.decode(""), userId, orderInfo);
        loginRequester.requestPayOrder(orderInfo, userId,
                object -> handlePayInfo(userId, callback, orderInfo, object),
                error -> handlePayError(callback, userId, orderInfo, error));
    }

    private void failWithMessage(String message, LoginCallback3 callback) {
        callback.onFail(message);
        trackEvent(3, message, null, null);
    }

    private void runAuthInBackground(final Activity activity, final String authInfo, final String userId, final LoginCallback3 callback) {
        MainThreadExecutor.execute(() -> authWithAlipaySdk(activity, authInfo, callback, userId));
    }

    private void authWithAlipaySdk(final Activity activity, final String authInfo, final LoginCallback3 callback, final String userId) {
        try {
            Class.forName(StringDecoder.decode(""));
            if (PackageHelper.canHandleViewUri(activity.getApplicationContext())) {
                trackEvent(1, StringDecoder.decode(""), null, null);
            } else {
                trackEvent(1, StringDecoder.decode(""), null, null);
            }
            final Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
            ThreadUtils2.postToMain(new Runnable() {
                @Override
                public void run() {
                    AuthResult authResult = new AuthResult(result, true);
                    String resultStatus = authResult.getResultStatus();
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + resultStatus);
                    if (StringDecoder.decode("").equals(resultStatus)) {
                        String alipayUserId = authResult.getUserId();
                        String authCode = authResult.getAuthCode();
                        if (!TextUtils.isEmpty(authCode)) {
                            AliPayAuthManager.this.requestPayOrder(alipayUserId, authCode, callback);
                        } else {
                            AliPayAuthManager.this.fetchAuthInfo(userId, authResult.getAuthInfo(), callback);
                        }
                    } else {
                        String msg = String.format(StringDecoder.decode(""), resultStatus, authResult.getMemo());
                        callback.onFail(StringDecoder.decode("") + resultStatus);
                        AliPayAuthManager.this.trackEvent(3, msg, null, null);
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            ThreadUtils2.postToMain(new Runnable() {
                @Override
                public void run() {
                    String msg = StringDecoder.decode("");
                    callback.onFail(msg);
                    AliPayAuthManager.this.trackEvent(3, msg, null, null);
                }
            });
        }
    }

    private void onAuthResponse(LoginCallback3 callback, JSONObject object) {
        if (object != null) {
            requestPayOrder(object.optString(StringDecoder.decode("")), object.optString(StringDecoder.decode("")), callback);
            return;
        }
        String message = StringDecoder.decode("");
        callback.onFail(message);
        trackEvent(3, message, null, null);
    }

    private void trackLoginEvent(boolean success, String message, String userId, String orderInfo) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(""), success);
            object.put(StringDecoder.decode(""), message);
            if (!TextUtils.isEmpty(userId)) {
                object.put(StringDecoder.decode(""), userId);
            }
            if (!TextUtils.isEmpty(orderInfo)) {
                object.put(StringDecoder.decode(""), orderInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkFacade.uploadPayload(StringDecoder.decode(""), object);
    }

    private void handlePayError(LoginCallback3 callback, String message, String orderInfo, VolleyError err) {
        String sb = StringDecoder.decode("") + err.toString();
        AdLogger.log(LOG_TAG, sb);
        callback.onFail(sb);
        trackLoginEvent(false, sb, message, orderInfo);
    }

    private void handleFetchError(LoginCallback3 callback, VolleyError err) {
        String message = StringDecoder.decode("");
        callback.onFail(message);
        trackEvent(3, message, null, null);
    }

    @Override
    public void init(Application app) {
        super.init(app);
        loginRequester = new LoginRequester(appContext);
    }

    @Override
    public void openUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(StringDecoder.decode(""), uri);
        intent.setFlags(268435456);
        context.startActivity(intent);
    }

    @Override
    public void login(Activity activity, boolean fromCache, LoginCallback3 callback) {
        UserService userService = ServiceLocator.getService(UserService.class);
        if (userService.isLoggedIn()) {
            trackLoginEvent(true, StringDecoder.decode(""), userService.getUserInfo().getAliUserId(), null);
            LoginResult result = new LoginResult();
            result.setUserId(userService.getUserInfo().getAliUserId());
            callback.onSuccess(result);
            return;
        }
        loginWithThrottle(activity, fromCache, callback);
    }

    @Override
    public void pay(final Activity activity, final String orderInfo, final String message, final ActionCallback callback) {
        MainThreadExecutor.execute(() -> payWithAlipaySdk(activity, orderInfo, callback, message));
    }

    private void payWithAlipaySdk(final Activity activity, final String orderInfo, final ActionCallback callback, final String message) {
        try {
            Class.forName(StringDecoder.decode(""));
            final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            ThreadUtils2.postToMain(new Runnable() {
                @Override
                public void run() {
                    if (result != null) {
                        String resultStatus = (String) result.get(StringDecoder.decode(""));
                        String memo = (String) result.get(StringDecoder.decode(""));
                        if (StringDecoder.decode("").equals(resultStatus)) {
                            callback.onSuccess();
                            return;
                        }
                        try {
                            callback.onError(Integer.parseInt(resultStatus), memo);
                        } catch (Exception e) {
                            callback.onError(500, StringDecoder.decode(""));
                        }
                        try {
                            AliPayAuthManager.this.handleLoginResponse((String) result.get(StringDecoder.decode("")), message);
                            return;
                        } catch (Exception e2) {
                            return;
                        }
                    }
                    callback.onError(502, StringDecoder.decode(""));
                }
            });
        } catch (ClassNotFoundException e) {
            callback.onError(501, StringDecoder.decode(""));
        }
    }
}
