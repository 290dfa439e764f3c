package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

@Deprecated
public class PangleFullScreenVideo extends CsjBiddingAdSource {
    private TTFullScreenVideoAd fullScreenVideoAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public PangleFullScreenVideo(Context context, AdRequest2 params, PositionConfigBean.PositionConfigItem config, AdListener callback, AdContainer holder, String positionId) {
        super(context, params, config, callback, holder, positionId);
    }

    // Static accessors used by the anonymous listeners below.

    public static String getPositionId(PangleFullScreenVideo source) {
        return source.positionTag;
    }

    public static String getPositionKey(PangleFullScreenVideo source) {
        return source.positionTag;
    }

    public static void setPositionId(PangleFullScreenVideo source, String message) {
        source.loadFailed(message);
    }

    public static Application getApplication(PangleFullScreenVideo source) {
        return source.application;
    }

    public static String getSlotName(PangleFullScreenVideo source) {
        return source.slotName;
    }

    public static String getPositionName(PangleFullScreenVideo source) {
        return source.positionTag;
    }

    public static String getPositionCode(PangleFullScreenVideo source) {
        return source.positionTag;
    }

    public static AdContainer getAdCallback(PangleFullScreenVideo source) {
        return source.adContainer;
    }

    public static AdListener getAdParams(PangleFullScreenVideo source) {
        return source.adListener;
    }

    public static AdListener getRequestParams(PangleFullScreenVideo source) {
        return source.adListener;
    }

    public static AdListener getRequestConfig(PangleFullScreenVideo source) {
        return source.adListener;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(PangleFullScreenVideo source) {
        return source.interactionListener;
    }

    public static AdListener getAdConfig(PangleFullScreenVideo source) {
        return source.adListener;
    }

    public static TTFullScreenVideoAd setFullScreenVideoAd(PangleFullScreenVideo source, TTFullScreenVideoAd ad) {
        source.fullScreenVideoAd = ad;
        return ad;
    }

    public static String getAdSlotCode(PangleFullScreenVideo source) {
        return source.adUnitId;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(PangleFullScreenVideo source,
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        source.interactionListener = listener;
        return listener;
    }

    public static void destroyAd(PangleFullScreenVideo source) {
        source.finishLoad();
    }

    public static String getAdUnitCode(PangleFullScreenVideo source) {
        return source.adUnitId;
    }

    public static String getAdUnitName(PangleFullScreenVideo source) {
        return source.adUnitId;
    }

    public static AdListener getAdSpec(PangleFullScreenVideo source) {
        return source.adListener;
    }

    public static TTFullScreenVideoAd getFullScreenVideoAd(PangleFullScreenVideo source) {
        return source.fullScreenVideoAd;
    }

    public static AdListener getLoadParams(PangleFullScreenVideo source) {
        return source.adListener;
    }

    public static String getPositionLabel(PangleFullScreenVideo source) {
        return source.positionTag;
    }

    public static AdContainer getCallbackHolder(PangleFullScreenVideo source) {
        return source.adContainer;
    }

    public static AdListener getSlotParams(PangleFullScreenVideo source) {
        return source.adListener;
    }

    public static String getSlotType(PangleFullScreenVideo source) {
        return source.slotName;
    }

    public static String getPositionTag(PangleFullScreenVideo source) {
        return source.positionTag;
    }

    public static AdListener getAdRequest(PangleFullScreenVideo source) {
        return source.adListener;
    }

    public static String getPositionAlias(PangleFullScreenVideo source) {
        return source.positionTag;
    }

    public static String getSlotLabel(PangleFullScreenVideo source) {
        return source.slotName;
    }

    public static AdListener getRequestSettings(PangleFullScreenVideo source) {
        return source.adListener;
    }

    public static AdListener getAdSettings(PangleFullScreenVideo source) {
        return source.adListener;
    }

    public static Application getAppContext(PangleFullScreenVideo source) {
        return source.application;
    }

    public static AdListener getAdInfo(PangleFullScreenVideo source) {
        return source.adListener;
    }

    public static AdListener getAdOptions(PangleFullScreenVideo source) {
        return source.adListener;
    }

    public static String getPositionSuffix(PangleFullScreenVideo source) {
        return source.positionTag;
    }

    public static AdListener getLoadListener(PangleFullScreenVideo source) {
        return source.adListener;
    }

    @Override
    public void showAd(Activity activity) {
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }

    public JSONObject buildExtraJson() throws Throwable {
        return parseJsonObject(this.fullScreenVideoAd);
    }

    @Override
    public void loadAd() {
        getAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLogger.error(getPositionLabel(PangleFullScreenVideo.this), toString() + StringDecoder.decode("") + getSlotLabel(PangleFullScreenVideo.this) + StringDecoder.decode("") + getAdUnitCode(PangleFullScreenVideo.this) + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                destroyAd(PangleFullScreenVideo.this);
                setPositionId(PangleFullScreenVideo.this, code + StringDecoder.decode("") + message);
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                AdLogger.info(getPositionSuffix(PangleFullScreenVideo.this), toString() + StringDecoder.decode("") + getSlotName(PangleFullScreenVideo.this) + StringDecoder.decode("") + getAdUnitName(PangleFullScreenVideo.this));
                setFullScreenVideoAd(PangleFullScreenVideo.this, ad);
                applyExtras(getFullScreenVideoAd(PangleFullScreenVideo.this).getMediaExtraInfo());
                getFullScreenVideoAd(PangleFullScreenVideo.this).setDownloadListener(new AdDownloadListener(PangleFullScreenVideo.this));
                setInteractionListener(PangleFullScreenVideo.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AdLogger.info(getPositionKey(PangleFullScreenVideo.this), StringDecoder.decode("") + getSlotType(PangleFullScreenVideo.this) + StringDecoder.decode("") + getAdSlotCode(PangleFullScreenVideo.this));
                        if (getRequestConfig(PangleFullScreenVideo.this) != null) {
                            getLoadParams(PangleFullScreenVideo.this).onAdShowed();
                        }
                        AdEventTracker.getInstance(getApplication(PangleFullScreenVideo.this)).trackShow(getCallbackHolder(PangleFullScreenVideo.this) != null ? getAdCallback(PangleFullScreenVideo.this).getAdId() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdLogger.info(getPositionId(PangleFullScreenVideo.this), StringDecoder.decode(""));
                        if (getAdInfo(PangleFullScreenVideo.this) != null) {
                            getAdParams(PangleFullScreenVideo.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        AdLogger.info(getPositionName(PangleFullScreenVideo.this), StringDecoder.decode(""));
                        if (getAdOptions(PangleFullScreenVideo.this) != null) {
                            getAdConfig(PangleFullScreenVideo.this).onRewardFinish();
                            getRequestParams(PangleFullScreenVideo.this).onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        AdLogger.info(getPositionCode(PangleFullScreenVideo.this), StringDecoder.decode(""));
                        if (getRequestSettings(PangleFullScreenVideo.this) != null) {
                            getAdSettings(PangleFullScreenVideo.this).onVideoFinish();
                        }
                        AdEventTracker.getInstance(getAppContext(PangleFullScreenVideo.this)).trackComplete();
                    }

                    @Override
                    public void onSkippedVideo() {
                        AdLogger.info(getPositionAlias(PangleFullScreenVideo.this), StringDecoder.decode(""));
                        if (getSlotParams(PangleFullScreenVideo.this) != null) {
                            getAdRequest(PangleFullScreenVideo.this).onSkippedVideo();
                        }
                    }
                });
                getFullScreenVideoAd(PangleFullScreenVideo.this).setFullScreenVideoAdInteractionListener(getInteractionListener(PangleFullScreenVideo.this));
                if (getLoadListener(PangleFullScreenVideo.this) != null) {
                    getAdSpec(PangleFullScreenVideo.this).onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                AdLogger.info(getPositionTag(PangleFullScreenVideo.this), toString() + StringDecoder.decode(""));
            }
        });
    }

    @Override
    public boolean isBiddingEnabled() {
        return true;
    }

    @Override
    public String getBidCodeName() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }

    @Override
    public Object getBidExtra() throws Throwable {
        return buildExtraJson();
    }
}
