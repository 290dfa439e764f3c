package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class DrawAdLoader extends KsBiddingAdapter {

    private KsDrawAd drawAd;
    private KsDrawAd.AdInteractionListener interactionListener;

    public DrawAdLoader(Context context, AdRequest2 request, PositionConfigBean.PositionConfigItem positionItem, AdListener adListener, AdContainer adContainer, String extraInfo) {
        super(context, request, positionItem, adListener, adContainer, extraInfo);
    }

    @Override
    public boolean isAdReady() {
        return true;
    }

    @Override
    public void attachDrawView(Activity activity) {
        // only attach when the draw view is not already in a parent
        if (drawAd != null && activity != null && drawAd.getDrawView(activity).getParent() == null) {
            AdContainer container = adContainer;
            if (container != null && container.getContainerView() != null) {
                AdLogger.logShow(extraInfo, StringDecoder.decode("") + metaID);
                drawAd.setAdInteractionListener(interactionListener);
                adContainer.getContainerView().addView(drawAd.getDrawView(activity));
            }
        }
    }

    @Override
    public void loadAd() {
        runIfSdkReady(this::requestDrawAd);
    }


    private void requestDrawAd() {
        KsAdSDK.getLoadManager().loadDrawAd(createSceneBuilder().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {
                AdLogger.logLoad(extraInfo, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                onLoadFailed();
                reportError(code + StringDecoder.decode("") + msg);

            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                AdLogger.logLoad(extraInfo, StringDecoder.decode(""));
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    drawAd = list.get(0);
                    setExtraData(drawAd.getMediaExtraInfo());

                    interactionListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            AdLogger.logEvent(extraInfo, StringDecoder.decode(""));

                            if (adListener != null) adListener.onAdClicked();
                        }

                        @Override
                        public void onAdShow() {
                            AdLogger.logEvent(extraInfo, StringDecoder.decode(""));

                            if (adListener != null) adListener.onAdShowed();
                        }

                        @Override
                        public void onVideoPlayStart() {
                            AdLogger.logEvent(extraInfo, StringDecoder.decode(""));
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            AdLogger.logEvent(extraInfo, StringDecoder.decode(""));
                        }

                        @Override
                        public void onVideoPlayError() {
                            AdLogger.logEvent(extraInfo, StringDecoder.decode(""));
                        }

                        @Override
                        public void onVideoPlayPause() {
                            AdLogger.logEvent(extraInfo, StringDecoder.decode(""));
                        }

                        @Override
                        public void onVideoPlayResume() {
                            AdLogger.logEvent(extraInfo, StringDecoder.decode(""));
                        }
                    };

                    drawAd.setAdInteractionListener(interactionListener);
                        if (adListener != null) adListener.onAdLoaded();
                }
                else {
                    // no usable ad in the result
                    onLoadFailed();
                    reportError(StringDecoder.decode(""));
                }
            }
        });
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // reads the SDK's internal ad template via reflection
        AdTemplate adTemplate = (AdTemplate) ReflectUtils.reflect(drawAd).field(StringDecoder.decode("")).get();
        AdInfo adInfo = null;
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        return adInfo;
    }
}
