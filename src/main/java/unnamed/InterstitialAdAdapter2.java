package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 描述: 优量汇插屏广告请求
 */
public class InterstitialAdAdapter2 extends BaseRewardAd {

    private UnifiedInterstitialAD interstitialAd;

    public InterstitialAdAdapter2(Context context, AdRequest2 req, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, AdContainer adContainer, String posId) {
        super(context, req, configItem, adListener, adContainer, posId);
    }

    private void setVideoOption() {
        if (interstitialAd != null) {
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(true)
                    .setDetailPageMuted(true)
                    .build();
            interstitialAd.setVideoOption(option);
        }
    }


    @Override
    public boolean canShow() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    public JSONObject getAdInfo() throws Throwable {
        return buildAdInfo(interstitialAd);
    }

    @Override
    public void loadAd() {
        if (getActivity() == null) {
            String error = StringDecoder.decode("");
            AdLogger.d(TAG, error);
            markLoaded();
            handleError(error);
            if (SdkFacade.getConfig().isDebug()) {
                Toast.makeText(context, StringDecoder.decode("") + failLabel + " " + error, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                AdLogger.d(null, StringDecoder.decode(""));
                onPriceResult(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                setExtras(interstitialAd.getExtraInfo());
                ready = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        AdLogger.d(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoLoading() {
                        AdLogger.d(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        AdLogger.d(null, StringDecoder.decode("") + videoDuration);
                    }

                    @Override
                    public void onVideoStart() {
                        AdLogger.d(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPause() {
                        AdLogger.d(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoComplete() {
                        AdLogger.d(null, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onVideoComplete();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        AdLogger.d(null, StringDecoder.decode("") + (adError != null ? (StringDecoder.decode("") + adError.getErrorMsg() + StringDecoder.decode("") + adError.getErrorCode()) : ""));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        AdLogger.d(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPageClose() {
                        AdLogger.d(null, StringDecoder.decode(""));
                    }

                });
            }

            @Override
            public void onVideoCached() {
                AdLogger.d(null, StringDecoder.decode(""));
            }

            @Override
            public void onNoAD(AdError adError) {
                reportEvent("", 0, 3);
                AdLogger.d(null, StringDecoder.decode("") + adError.getErrorMsg());
                markLoaded();
                handleError(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                AdLogger.d(null, StringDecoder.decode(""));
            }

            @Override
            public void onADExposure() {
                AdLogger.d(null, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdExposed();
                }
            }

            @Override
            public void onADClicked() {
                AdLogger.d(null, StringDecoder.decode(""));

                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                AdLogger.d(null, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onBeforeClose();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        };

        Activity activity = getActivity();
        if (TextUtils.isEmpty(extraData)){
            interstitialAd = new UnifiedInterstitialAD(activity, posId, listener);

        }else{
            interstitialAd = new UnifiedInterstitialAD(activity, posId, listener, null, extraData);

        }
        setVideoOption();
        interstitialAd.loadFullScreenAD();



    }

    @Override
    public void onBidLoss(String lossReason, int winPrice) {
        if (interstitialAd != null) {
            AdLogger.w(TAG, StringDecoder.decode("") + getAdSource().getSdkName() + StringDecoder.decode("") + posId + StringDecoder.decode("") + lossReason + StringDecoder.decode("") + winPrice);
            interstitialAd.sendLossNotification(winPrice, 1, lossReason);
        }
    }

    @Override
    public boolean canBid() {
        return true;
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        return getAdInfo();
    }

    @Override
    public void onBidWin() {
        if (interstitialAd != null) {
            setVideoOption();
            interstitialAd.sendWinNotification(winPrice);
        }
    }

    @Override
    public void release() {
        super.release();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
