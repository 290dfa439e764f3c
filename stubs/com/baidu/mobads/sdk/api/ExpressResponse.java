// Stand-in for com.baidu.mobads.sdk.api.ExpressResponse (Baidu Mobads ad SDK): a rendered feed ad (never loaded here).
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.view.View;

public interface ExpressResponse {
    View getExpressAdView();
    void render();
    boolean isAdAvailable();
    int getStyleType();
    void bindInteractionActivity(Activity activity);
    String getECPMLevel();
    String getPECPM();

    default void biddingSuccess(java.util.Map<String, Object> result, BiddingListener listener) {}

    default void biddingFail(java.util.Map<String, Object> result, BiddingListener listener) {}
    void setInteractionListener(ExpressInteractionListener listener);
    void setAdDislikeListener(ExpressDislikeListener listener);
    void setAdCloseListener(ExpressCloseListener listener);

    interface ExpressInteractionListener {
        void onAdClick();
        void onAdExposed();
        void onAdRenderFail(View view, String message, int code);
        void onAdRenderSuccess(View view, float width, float height);
        void onAdUnionClick();
    }

    interface ExpressDislikeListener {
        void onDislikeWindowShow();
        void onDislikeItemClick(String reason);
        void onDislikeWindowClose();
    }

    interface ExpressCloseListener {
        void onAdClose(ExpressResponse response);
    }
}
