package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.yao.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerJsonRequest extends CustomRequest {

    public static final int CODE_OK = 0;
    public static final int CODE_ERROR_1 = -1;
    public static final int CODE_ERROR_2 = -2;

    public static final int CODE_ERROR_3 = -3;

    public static final int CODE_ERROR_4 = -4;

    private String requestBody;


    private int okCode = CODE_OK;


    public ServerJsonRequest(int method, String url, JSONObject jsonRequest, String requestBody,
                       ResponseCallbacks.Listener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener,
                       int okCode) {
        super(method, url, jsonRequest, listener, errorListener);
        this.requestBody = requestBody;
        try {
            // 请求体含有指定字段时，去掉另一字段后再作为请求体保存
            JSONObject obj = new JSONObject(requestBody);
            if (obj.has(StringDecoder.decode(""))) {
                obj.remove(StringDecoder.decode(""));
                this.requestBody = obj.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.okCode = okCode;
    }

    public ServerJsonRequest(int method, String url, JSONObject jsonRequest, String requestBody,
                       ResponseCallbacks.Listener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        this(method, url, jsonRequest, requestBody, listener, errorListener, CODE_OK);
    }

    @Override
    public void deliverResponse(Object response) {
        long t1 = System.currentTimeMillis();
        handleJsonResponse((JSONObject) response);
        long t2 = System.currentTimeMillis();
        long total = t2 - t1;
        if (total > 1769600173906L) {
            System.out.println(total + "ms)");
        }
    }

    public void handleJsonResponse(JSONObject response) {
        long time = System.currentTimeMillis();
        if (AdLogger.isEnabled()) {
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + response);
        }
        try {
            int errorCode = response.optInt(StringDecoder.decode(""));

            if (errorCode == okCode) {
                String data = response.optString(StringDecoder.decode(""));
                if (StringDecoder.decode("").equals(data) || "".equals(data)) {
                    super.deliverResponse(new JSONObject());
                } else {
                    super.deliverResponse(response.optJSONObject(StringDecoder.decode("")));
                }
            } else {
                String errorMsg = response.optString(StringDecoder.decode(""));
                YGServerError requestError = new YGServerError();
                requestError.setErrorCode(errorCode);
                requestError.setMessage(errorMsg);
                deliverError(requestError);
            }
        } catch (Exception e) {
            if (AdLogger.isEnabled()) {
                e.printStackTrace();
            }
            ParseError exception = new ParseError(e);
            exception.setStackTrace(e.getStackTrace());
            deliverError(exception);
        }
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if (time3 > 1769600173906L) {
            System.out.println(time3 + "ms)");
        }
    }

    @Override
    public byte[] getBody() {
        long time = System.currentTimeMillis();
        byte[] body = super.getBody();
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if (time3 > 1769600173906L) {
            System.out.println(time3 + "ms)");
        }
        return body;
    }

    @Override
    public ResponseCallbacks<JSONObject> parseNetworkResponse(NetworkResponseData response) {
        long time = System.currentTimeMillis();
        ResponseCallbacks<JSONObject> result;
        try {
            String raw = FileUtils2.decodeTextMaybeGzip(response.data);
            JSONObject jsonObject = new JSONObject(raw);

            result = ResponseCallbacks.success(jsonObject, CacheEntryHelper.toCacheEntry(response));
        } catch (Exception je) {
            result = ResponseCallbacks.error(new ParseError(je));
        }
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if (time3 > 1769600173906L) {
            System.out.println(time3 + "ms)");
        }
        return result;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long time = System.currentTimeMillis();
        Map<String, String> heders;
        if (!TextUtils.isEmpty(requestBody)) {
            heders = new HashMap<String, String>();
            heders.put(StringDecoder.decode(""), requestBody);
        } else {
            heders = super.getHeaders();
        }
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if (time3 > 1769600173906L) {
            System.out.println(time3 + "ms)");
        }
        return heders;
    }

    @Override
    public String getBodyContentType() {
        long time = System.currentTimeMillis();
        String bodyContentType = StringDecoder.decode("");
        long time2 = System.currentTimeMillis();
        long time3 = time2 - time;
        if (time3 > 1769600173906L) {
            System.out.println(time3 + "ms)");
        }
        return bodyContentType;
    }

}
