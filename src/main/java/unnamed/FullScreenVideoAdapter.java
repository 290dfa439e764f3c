package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullScreenVideoAdapter extends CsjBiddingAdSource {

    private TTFullScreenVideoAd fullScreenVideoAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdapter(Context context, AdRequest2 request, PositionConfigBean.PositionConfigItem configItem, AdListener listener, AdContainer container, String codeId) {
        super(context, request, configItem, listener, container, codeId);
    }

    public static String getAdId(FullScreenVideoAdapter adapter) {
        return adapter.adTag;
    }

    public static String getAdKey(FullScreenVideoAdapter adapter) {
        return adapter.adTag;
    }

    public static void reportErrorMessage(FullScreenVideoAdapter adapter, String message) {
        adapter.setLoadFailMessage(message);
    }

    public static Application getApplicationRef(FullScreenVideoAdapter adapter) {
        return adapter.application;
    }

    public static String getSlotId(FullScreenVideoAdapter adapter) {
        return adapter.positionId;
    }

    public static String getAdHint(FullScreenVideoAdapter adapter) {
        return adapter.adTag;
    }

    public static String getAdTag(FullScreenVideoAdapter adapter) {
        return adapter.adTag;
    }

    private AdSlot buildAdSlot3() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setExpressViewAcceptedSize(500.0F, 500.0F)
                .setSupportDeepLink(true)
                .setOrientation(1);
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        configureBuilder(builder);
        return builder.build();
    }

    public static AdContainer getAdContainer(FullScreenVideoAdapter adapter) {
        return adapter.adContainer;
    }

    public static AdListener getAdListener(FullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getAdCallback(FullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getAdReporter(FullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdapter adapter) {
        return adapter.interactionListener;
    }

    public static AdListener getAdHandler(FullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdapter adapter, TTFullScreenVideoAd ad) {
        adapter.fullScreenVideoAd = ad;
        return ad;
    }

    public static String getCodeIdText(FullScreenVideoAdapter adapter) {
        return adapter.codeId;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdapter adapter,
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        adapter.interactionListener = listener;
        return listener;
    }

    public static void releaseAd(FullScreenVideoAdapter adapter) {
        adapter.onLoadFailed();
    }

    public static String getCodeIdTag(FullScreenVideoAdapter adapter) {
        return adapter.codeId;
    }

    public static String getCodeIdLabel(FullScreenVideoAdapter adapter) {
        return adapter.codeId;
    }

    public static AdListener getAdListenerRef(FullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdapter adapter) {
        return adapter.fullScreenVideoAd;
    }

    public static AdListener getAdListenerAlt(FullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static String getAdName(FullScreenVideoAdapter adapter) {
        return adapter.adTag;
    }

    public static AdContainer getAdContainerRef(FullScreenVideoAdapter adapter) {
        return adapter.adContainer;
    }

    public static AdListener getAdStatusListener(FullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static String getSlotName(FullScreenVideoAdapter adapter) {
        return adapter.positionId;
    }

    public static String getAdTitle(FullScreenVideoAdapter adapter) {
        return adapter.adTag;
    }

    public static AdListener getAdSink(FullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static String getAdLabel(FullScreenVideoAdapter adapter) {
        return adapter.adTag;
    }

    public static String getSlotTitle(FullScreenVideoAdapter adapter) {
        return adapter.positionId;
    }

    public static AdListener getAdObserver(FullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getAdDispatcher(FullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static Application getAppContext(FullScreenVideoAdapter adapter) {
        return adapter.application;
    }

    public static AdListener getAdTracker(FullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getAdEventHandler(FullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static String getAdKeyLabel(FullScreenVideoAdapter adapter) {
        return adapter.adTag;
    }

    public static AdListener getAdHostListener(FullScreenVideoAdapter adapter) {
        return adapter.adListener;
    }

    @Override
    public void loadAd() {
        AdSlot slot = buildAdSlot3();
        getAdNative().loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int i, String s) {
                AdLogger.error(getAdName(FullScreenVideoAdapter.this), toString() + StringDecoder.decode("") + getSlotTitle(FullScreenVideoAdapter.this) + StringDecoder.decode("") + getCodeIdTag(FullScreenVideoAdapter.this) + StringDecoder.decode("") + i + StringDecoder.decode("") + s);
                FullScreenVideoAdapter.releaseAd(FullScreenVideoAdapter.this);
                FullScreenVideoAdapter.reportErrorMessage(FullScreenVideoAdapter.this, i + StringDecoder.decode("") + s);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                AdLogger.info(getAdKeyLabel(FullScreenVideoAdapter.this), toString() + StringDecoder.decode("") + getSlotId(FullScreenVideoAdapter.this) + StringDecoder.decode("") + getCodeIdLabel(FullScreenVideoAdapter.this));
                setFullScreenVideoAd(FullScreenVideoAdapter.this, ttFullScreenVideoAd);

                applyExtras(getFullScreenVideoAd(FullScreenVideoAdapter.this).getMediaExtraInfo());
                getFullScreenVideoAd(FullScreenVideoAdapter.this).setDownloadListener(new AdDownloadListener(FullScreenVideoAdapter.this));

                setInteractionListener(FullScreenVideoAdapter.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        AdLogger.info(getAdHint(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                        if (getAdEventHandler(FullScreenVideoAdapter.this) != null) {
                            getAdHandler(FullScreenVideoAdapter.this).release();
                            getAdCallback(FullScreenVideoAdapter.this).onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        AdLogger.info(getAdKey(FullScreenVideoAdapter.this), StringDecoder.decode("") + getSlotName(FullScreenVideoAdapter.this) + StringDecoder.decode("") + getCodeIdText(FullScreenVideoAdapter.this));
                        if (getAdReporter(FullScreenVideoAdapter.this) != null) {
                            getAdListenerAlt(FullScreenVideoAdapter.this).onAdShow();
                        }

                        AdEventTracker.getInstance(getApplicationRef(FullScreenVideoAdapter.this))
                                .trackShow(getAdContainerRef(FullScreenVideoAdapter.this) != null
                                        ? getAdContainer(FullScreenVideoAdapter.this).getId() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdLogger.info(getAdId(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                        if (getAdTracker(FullScreenVideoAdapter.this) != null) {
                            getAdListener(FullScreenVideoAdapter.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        AdLogger.info(getAdLabel(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                        if (getAdStatusListener(FullScreenVideoAdapter.this) != null) {
                            getAdSink(FullScreenVideoAdapter.this).onSkippedVideo();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        AdLogger.info(getAdTag(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                        if (getAdObserver(FullScreenVideoAdapter.this) != null) {
                            getAdDispatcher(FullScreenVideoAdapter.this).onVideoComplete();
                        }
                        AdEventTracker.getInstance(getAppContext(FullScreenVideoAdapter.this)).trackComplete();
                    }
                });
                getFullScreenVideoAd(FullScreenVideoAdapter.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoAdapter.this));
                if (getAdHostListener(FullScreenVideoAdapter.this) != null) {
                    getAdListenerRef(FullScreenVideoAdapter.this).onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                AdLogger.info(getAdTitle(FullScreenVideoAdapter.this), toString() + StringDecoder.decode(""));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public JSONObject buildBiddingJson() throws Throwable {
        return parseJsonObject(fullScreenVideoAd);
    }

    @Override
    public String getBidCodeName() {
        // 8: full screen video ad type
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), true, 8);
    }

    @Override
    public Object getBiddingObject() throws Throwable {
        return buildBiddingJson();
    }

}
