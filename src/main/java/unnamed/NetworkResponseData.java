package unnamed;

import com.android.volley.NetworkResponse;

/**
 * 服务器返回的原始数据（状态码、内容、响应头）
 */
public class NetworkResponseData extends NetworkResponse {

    public NetworkResponseData(NetworkResponse response) {
        // Copies every field of the given response, network time included.
        super(response.statusCode, response.data, response.headers, response.notModified, response.networkTimeMs);
    }
}
