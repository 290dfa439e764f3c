// Stand-in for com.baidu.mobads.sdk.api.RequestParameters (Baidu Mobads ad SDK): what an ad request asks for.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class RequestParameters {
    private int width;
    private int height;
    private final Map<String, String> extras = new HashMap<>();
    private final Map<String, String> custExt = new HashMap<>();

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public Map<String, String> getExtras() { return extras; }
    public Map<String, String> getCustExt() { return custExt; }

    public static class Builder {
        private final RequestParameters params = new RequestParameters();

        public Builder setWidth(int width) { params.width = width; return this; }
        public Builder setHeight(int height) { params.height = height; return this; }
        /**
         * Ignored here, while Baidu's builder keeps the policy for the request.
         */
        public Builder downloadAppConfirmPolicy(int policy) { return this; }
        public Builder addExtra(String key, String value) { params.extras.put(key, value); return this; }
        public Builder addCustExt(String key, String value) { params.custExt.put(key, value); return this; }
        public RequestParameters build() { return params; }
    }
}
