// Stand-in for com.kwad.sdk.api.KsDrawAd (Kuaishou ad SDK): a draw video ad (never loaded here).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import java.util.Map;

public interface KsDrawAd {
    View getDrawView(Context context);
    void setAdInteractionListener(AdInteractionListener listener);
    Map<String, Object> getMediaExtraInfo();

    interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onVideoPlayStart();
        void onVideoPlayPause();
        void onVideoPlayResume();
        void onVideoPlayEnd();
        void onVideoPlayError();
    }
}
