package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;

import org.json.JSONObject;

/**
 * 向服务端请求全局广告配置（{@link AdConfig3}），结果交给 {@link BidCallback}
 */
public class ConfigRequester {

    private final Context context;

    private ConfigRequester(Context context) {
        this.context = context;
    }

    public static ConfigRequester create(Context context) {
        return new ConfigRequester(context);
    }

    public void request(BidCallback callback) {
        // A fresh loader for each request, used only to build the encrypted path.
        AdConfigLoader api = new AdConfigLoader(context);
        ResponseCallbacks.Listener<JSONObject> onJson = json -> {
            AdConfig3 config;
            try {
                config = JSON.parseObject(json.toString(), AdConfig3.class);
            } catch (Exception e) {
                // The exception's message is passed on and may be null.
                callback.onFail(e.getMessage());
                return;
            }
            if (config == null) {
                // A body that parses to nothing fails with a null message.
                callback.onFail(null);
            } else {
                callback.onSuccess(config);
            }
        };
        // A failure while building or sending the request also reaches the callback, instead of
        // being thrown to the caller.
        try {
            NetworkClient.newRequestBuilder(context)
                    .setUrl(api.encryptParam("ad/config"))
                    .setBody(new JSONObject())
                    .setResponseHandler(onJson)
                    .setErrorListener(error -> callback.onFail(error.getMessage()))
                    .setMethod(Request.Method.POST)
                    .build()
                    .dispatch();
        } catch (Exception e) {
            callback.onFail(e.getMessage());
        }
    }
}
