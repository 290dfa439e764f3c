package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 向服务端拉取各广告位的展示次数配置（{@link ListHolder}）
 */
public class ConfigLoader {

    private static final ConfigLoader INSTANCE = new ConfigLoader();

    public static ConfigLoader getInstance() {
        return INSTANCE;
    }

    public void load(ResponseCallbacks.Listener<ListHolder> listener, ResponseCallbacks.ErrorListener errorListener) {
        // A parse failure goes to errorListener, wrapped in a VolleyError, and the listener is
        // then not called.
        ResponseCallbacks.Listener<JSONObject> onJson = json -> {
            ListHolder holder;
            try {
                holder = JSON.parseObject(json.toString(), ListHolder.class);
            } catch (Exception e) {
                errorListener.onError(new VolleyError(e));
                return;
            }
            listener.onResponse(holder);
        };
        // Sends an empty JSON object as the body.
        RequestSender.send(SdkFacade.getAppContext(), new JSONObject(), onJson, errorListener);
    }
}
