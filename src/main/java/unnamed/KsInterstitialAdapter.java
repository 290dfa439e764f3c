package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

public class KsInterstitialAdapter extends KsBiddingAdapter {
    private KsInterstitialAd interstitialAd;
    private KsInterstitialAd.AdInteractionListener adInteractionListener;
    public String logTag = StringDecoder.decode("");

    public KsInterstitialAdapter(Context context, AdRequest2 adRequest2, PositionConfigBean.PositionConfigItem item, AdListener adCallback, AdContainer adContainer, String sdkDspId2) {
        super(context, adRequest2, item, adCallback, adContainer, sdkDspId2);
    }

    //加载
    private void requestInterstitialAd() {
        KsAdSDK.getLoadManager().loadInterstitialAd(createSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {

            @Override
            public void onRequestResult(int i) {
                AdLogger.logInfo(positionId,logTag + StringDecoder.decode("") + i);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable final List<KsInterstitialAd> ksInterstitialAds) {
                AdLogger.logInfo(positionId, logTag+ StringDecoder.decode("")+ ksInterstitialAds);
                if (ksInterstitialAds != null && ksInterstitialAds.size() != 0) {
                    //创建interstitialAd对象，用于渲染广告
                    interstitialAd = ksInterstitialAds.get(0);
                    setExtraData(interstitialAd.getMediaExtraInfo());
                    //注册广告交互监听
                    adInteractionListener = new KsInterstitialAd.AdInteractionListener() {

                        @Override
                        public void onAdClicked() {
                            AdLogger.logInfo(positionId, logTag + StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            AdLogger.logInfo(positionId, logTag + StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }

                        @Override
                        public void onSkippedAd() {
                            AdLogger.logInfo(positionId, logTag + StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onSkippedVideo();
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            AdLogger.logInfo(positionId, logTag + StringDecoder.decode(""));
                        }

                        @Override
                        public void onPageDismiss() {
                            AdLogger.logInfo(positionId, logTag + StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }

                        @Override
                        public void onVideoPlayError(int code, int extra) {
                            AdLogger.logInfo(positionId, logTag + StringDecoder.decode("") + code + StringDecoder.decode("") + extra);
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            AdLogger.logInfo(positionId, logTag + StringDecoder.decode(""));
                        }

                        @Override
                        public void onVideoPlayStart() {
                            AdLogger.logInfo(positionId, logTag + StringDecoder.decode(""));
                        }
                    };
                    interstitialAd.setAdInteractionListener(adInteractionListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    onLoadFailed();
                    reportError(StringDecoder.decode(""));
                }
            }

            @Override
            public void onError(final int i, final String s) {
                AdLogger.logError(positionId,logTag + StringDecoder.decode("") + i + StringDecoder.decode("") + s);
                onLoadFailed();
                reportError(i + StringDecoder.decode("") + s);
            }
        });
    }


    /**
     * 广告是否准备好
     */
    @Override
    public boolean isAdReady() {
        return true;
    }

    /**
     * 展示广告
     */
    @Override
    public void showAd(Activity activity) {

        //创建视频播放配置，控制广告的初始音频播放状态
        if (interstitialAd != null && activity != null) {
            AdLogger.logDebug(positionId,StringDecoder.decode("") + sourceName);
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
            interstitialAd.setAdInteractionListener(adInteractionListener);
            int mode = soundMode;
            if (mode != 0) {
                config.setVideoSoundEnable(!(mode == 1));
            }
            interstitialAd.showInterstitialAd(activity, config);
        }

    }


    /**
     * 加载广告
     */
    @Override
    public void loadAd() {
        runIfSdkReady(() -> requestInterstitialAd());
    }

    /**
     * 获取广告类型
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        Object o = null;
        //通过反射获取广告内容
        AdTemplate adTemplate = (AdTemplate) ReflectUtils.reflect(interstitialAd).field(StringDecoder.decode("")).get();
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            AdInfo adInfo = adTemplate.adInfoList.get(0);
            o = adInfo;
        }
        return o;
    }
}
