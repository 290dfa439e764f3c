package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

/**
 * Turns the server's JSON answers into the session's response objects.
 */
public final class ResponseParser {

    private ResponseParser() {
    }

    public static BaseResponse parseResponse(JSONObject json) {
        // A null input or a null parse both end in a new BaseResponse, so callers never get null.
        BaseResponse response = json != null ? JSON.parseObject(json.toString(), BaseResponse.class) : null;
        return response != null ? response : new BaseResponse();
    }

    public static ServerConfig parseConfig(JSONObject json) {
        ServerConfig config = json != null ? JSON.parseObject(json.toString(), ServerConfig.class) : null;
        return config != null ? config : new ServerConfig();
    }

    /** 广告位配置的应答 */
    public static com.yao.guang.adcore.ad.data.PositionConfigBean parse(Object response) {
        // Unlike the two parsers above, this one returns null for a null response.
        if (response == null) {
            return null;
        }
        return JSON.parseObject(response.toString(), com.yao.guang.adcore.ad.data.PositionConfigBean.class);
    }
}
