package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * 穿山甲SDK banner广告平台实现
 */
public class TTBannerAdProvider extends CsjBiddingAdSource {

    // 期望的模板广告高度
    public int expressHeight = 0;
    private TTNativeExpressAd expressAd;

    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    private final AtomicInteger loadCounter = new AtomicInteger(0);
    private final AtomicInteger showCounter = new AtomicInteger(0);
    // 已展示：不再处于待展示、加载中
    private boolean visible, loading;

    public TTBannerAdProvider(Context context, AdRequest2 adRequest2, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adConfig, AdContainer adHolder, String codeId) {
        super(context, adRequest2, positionConfigItem, adConfig, adHolder, codeId);
    }

    private AdSlot buildAdSlot2() {
        int expressWidth = 320;// 期望个性化模板广告view的size,单位dp
        // 优先使用广告容器的宽度
        if (activityHolder != null && activityHolder.getContainerView() != null) {
            ViewGroup containerView = activityHolder.getContainerView();
            int containerWidth = containerView.getWidth() - containerView.getPaddingStart() - containerView.getPaddingEnd();
            if (containerWidth > 0) {
                expressWidth = SizeUtils.px2dp(containerWidth);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(640, 320);
        // 存在竞价信息时携带
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        this.configureBuilder(builder);
        return builder.build();
    }

    @Override
    public void attachAdView(Activity activity) {
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (activityHolder != null && activityHolder.getContainerView() != null) {
                expressAd.setDownloadListener(new AdDownloadListener(this));
                expressAd.setExpressInteractionListener(interactionListener);
                expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        AdLogger.info(logTag, StringDecoder.decode(""));
                        if (expressAd != null) {
                            AdViewUtils.removeFromParent(expressAd.getExpressAdView());
                        }
                        if (adConfig != null) {
                            adConfig.onAdClosed();
                        }
                    }

                    @Override
                    public void onCancel() {
                        AdLogger.info(logTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onShow() {
                        AdLogger.info(logTag, StringDecoder.decode(""));
                    }
                });
                activityHolder.getContainerView().addView(expressAd.getExpressAdView());
            }
        }
    }

    @Override
    public void requestAd() {
        AdSlot adSlot = buildAdSlot2();
        getAdNative().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                String error = code + StringDecoder.decode("") + msg;
                AdLogger.info(logTag, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                reportError(error);
                onLoadFailed();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                int value = loadCounter.incrementAndGet();
                AdLogger.info(logTag, StringDecoder.decode("") + value);
                if (value > 1) {
                    return;
                }
                expressAd = ads.get(0);
                applyExtras(expressAd.getMediaExtraInfo());

                // 获取广告轮播间隔
                if (SdkFacade.getConfig() != null && SdkFacade.getConfig().getRefreshInterval() > 0) {
                    int channel = SdkFacade.getConfig().getRefreshInterval();
                    AdLogger.info(logTag, StringDecoder.decode("") + channel);
                    if (channel > 0) {
                        expressAd.setSlideIntervalTime(channel * 1000);
                    }
                }
                // 设置下载监听器
                expressAd.setDownloadListener(new AdDownloadListener(TTBannerAdProvider.this));
                // 设置回调监听器
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adConfig != null) {
                            adConfig.onAdClicked();
                        }
                        AdLogger.info(logTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        int value = showCounter.incrementAndGet();
                        AdLogger.info(logTag, StringDecoder.decode("") + value);
                        if (value > 1) {
                            return;
                        }
                        visible = false;
                        loading = false;
                        if (adConfig != null) {
                            adConfig.onAdShow();
                        }
                        AdLogger.info(logTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        onLoadFailed();
                        AdLogger.error(logTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (adConfig != null) {
                            adConfig.onAdLoaded();
                        }
                        AdLogger.info(logTag, StringDecoder.decode(""));
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                expressAd.render();
            }
        });
    }

    public JSONObject getBidInfoJson() throws Throwable {
        return parseJsonObject(expressAd);
    }

    @Override
    public String getBidCodeName() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), true, 1);
    }

    @Override
    public Object getBidInfo() throws Throwable {
        return getBidInfoJson();
    }

    @Override
    public void destroy() {
        super.destroy();
        AdLogger.info(logTag, StringDecoder.decode(""));
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

}
