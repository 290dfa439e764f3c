// Stand-in for com.baidu.mobads.sdk.api.BiddingListener (Baidu Mobads ad SDK): the answer to a bid result report.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

public interface BiddingListener {
    void onBiddingResult(boolean success, String message, HashMap<String, Object> data);
}
