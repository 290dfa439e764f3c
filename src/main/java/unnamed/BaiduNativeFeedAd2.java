package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * 百度有样式信息流广告
 */
public class BaiduNativeFeedAd2 extends BiddingAdLoader {

    private final BaiduNativeManager nativeManager;
    private NativeResponse nativeResponse;

    public BaiduNativeFeedAd2(Context context, AdRequest2 adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainer adContainers, String adSlotId) {
        super(context, adRequest, positionConfigItem, adListener, adContainers, adSlotId);
        nativeManager = new BaiduNativeManager(context, this.adPositionId);
    }

    @Override
    public Object getAdObject() {
        long start = System.currentTimeMillis();
        NativeResponse result = nativeResponse;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600172452L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    @Override
    public boolean supportsBidding() {
        long start = System.currentTimeMillis();
        boolean result = super.supportsBidding();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600172452L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (ad != null) {
            if (ad instanceof FeedAdView) {
                ((FeedAdView) ad).setActivity(activity);
            }
            ad.setCallbackTask(new AdCallbackTask(adListener, null) {
                @Override
                public void execute() {
                    long start = System.currentTimeMillis();
                    super.execute();
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1769600172451L) {
                        System.out.println(cost + "ms)");
                    }
                }
            });
        }
        // 绑定我们自己的activity
        bindActivity(activity);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600172452L) {
            System.out.println(cost + "ms)");
        }
    }

    @Override
    public Object loadAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        Object result = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600172452L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        RequestParameters requestParameters = buildRequestParameters().build();
        nativeManager.setAppSid(SdkFacade.getConfig().getDefaultLabel());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long start = System.currentTimeMillis();
                AdLogger.info(getAdSlotIdForNativeLoad(BaiduNativeFeedAd2.this), StringDecoder.decode(""));
                if (list == null || list.size() == 0) {
                    recordNoAdReason(BaiduNativeFeedAd2.this, StringDecoder.decode(""));
                    notifyEmptyLoad(BaiduNativeFeedAd2.this);
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1769600172450L) {
                        System.out.println(cost + "ms)");
                    }
                    return;
                }
                setNativeResponse(BaiduNativeFeedAd2.this, list.get(0));
                //保存竞价信息
                BaiduNativeFeedAd2 baiduNativeFeedAd2 = BaiduNativeFeedAd2.this;
                baiduNativeFeedAd2.reportBiddingPrice(
                        getNativeResponse(baiduNativeFeedAd2).getPECPM(),
                        getNativeResponse(BaiduNativeFeedAd2.this).getECPMLevel()
                );
                setAd(BaiduNativeFeedAd2.this, new FeedAdView(getContext(BaiduNativeFeedAd2.this), getNativeResponse(BaiduNativeFeedAd2.this), getAdTracker(BaiduNativeFeedAd2.this)));
                // 广告准备成功的回调
                if (getAdListenerForLoad(BaiduNativeFeedAd2.this) != null) {
                    getAdListener(BaiduNativeFeedAd2.this).onAdLoaded();
                }
                long cost = System.currentTimeMillis() - start;
                if (cost > 1769600172450L) {
                    System.out.println(cost + "ms)");
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message, NativeResponse response) {
                long start = System.currentTimeMillis();
                String noAdReason = errorCode + StringDecoder.decode("") + message;
                AdLogger.error(getAdSlotIdForNativeFail(BaiduNativeFeedAd2.this), StringDecoder.decode("") + noAdReason);
                recordLoadFailure(BaiduNativeFeedAd2.this, noAdReason);
                notifyLoadFailed(BaiduNativeFeedAd2.this);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1769600172450L) {
                    System.out.println(cost + "ms)");
                }
            }

            @Override
            public void onNoAd(int errorCode, String message, NativeResponse response) {
                long start = System.currentTimeMillis();
                String errorMessage = errorCode + StringDecoder.decode("") + message;
                AdLogger.error(getAdSlotIdForNoAd(BaiduNativeFeedAd2.this), StringDecoder.decode("") + errorMessage);
                recordNoAdMessage(BaiduNativeFeedAd2.this, errorMessage);
                notifyNoAd(BaiduNativeFeedAd2.this);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1769600172451L) {
                    System.out.println(cost + "ms)");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                AdLogger.info(getAdSlotIdForVideoSuccess(BaiduNativeFeedAd2.this), StringDecoder.decode(""));
                long cost = System.currentTimeMillis() - start;
                if (cost > 1769600172451L) {
                    System.out.println(cost + "ms)");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                AdLogger.error(getAdSlotIdForVideoFailed(BaiduNativeFeedAd2.this), StringDecoder.decode(""));
                long cost = System.currentTimeMillis() - start;
                if (cost > 1769600172451L) {
                    System.out.println(cost + "ms)");
                }
            }

            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1769600172451L) {
                    System.out.println(cost + "ms)");
                }
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600172452L) {
            System.out.println(cost + "ms)");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType result = AdSourceType.FEED;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600172452L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    public static String getAdSlotIdForNativeFail(BaiduNativeFeedAd2 infos) {
        long start = System.currentTimeMillis();
        String adSlotId = infos.adSlotId;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600172452L) {
            System.out.println(cost + "ms)");
        }
        return adSlotId;
    }

    public static String getAdSlotIdForNativeLoad(BaiduNativeFeedAd2 infos) {
        long start = System.currentTimeMillis();
        String adSlotId = infos.adSlotId;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600172452L) {
            System.out.println(cost + "ms)");
        }
        return adSlotId;
    }

    public static String getAdSlotIdForVideoSuccess(BaiduNativeFeedAd2 infos) {
        long start = System.currentTimeMillis();
        String adSlotId = infos.adSlotId;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600172452L) {
            System.out.println(cost + "ms)");
        }
        return adSlotId;
    }

    public static String getAdSlotIdForVideoFailed(BaiduNativeFeedAd2 infos) {
        long start = System.currentTimeMillis();
        String adSlotId = infos.adSlotId;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600172452L) {
            System.out.println(cost + "ms)");
        }
        return adSlotId;
    }

    public static AdListener getAdListener(BaiduNativeFeedAd2 infos) {
        long start = System.currentTimeMillis();
        AdListener adListener = infos.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600172452L) {
            System.out.println(cost + "ms)");
        }
        return adListener;
    }

    public static AdListener getAdTracker(BaiduNativeFeedAd2 infos) {
        long start = System.currentTimeMillis();
        AdListener adListener = infos.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600172452L) {
            System.out.println(cost + "ms)");
        }
        return adListener;
    }

    public static void recordNoAdReason(BaiduNativeFeedAd2 infos, String reason) {
        long start = System.currentTimeMillis();
        infos.recordFailure(reason);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600172452L) {
            System.out.println(cost + "ms)");
        }
    }

    public static void recordLoadFailure(BaiduNativeFeedAd2 infos, String noAdReason) {
        long start = System.currentTimeMillis();
        infos.recordFailure(noAdReason);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600172452L) {
            System.out.println(cost + "ms)");
        }
    }

    public static void notifyEmptyLoad(BaiduNativeFeedAd2 infos) {
        long start = System.currentTimeMillis();
        infos.notifyFailure();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600172452L) {
            System.out.println(cost + "ms)");
        }
    }

    public static Context getContext(BaiduNativeFeedAd2 infos) {
        long start = System.currentTimeMillis();
        Context context = infos.context;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600172452L) {
            System.out.println(cost + "ms)");
        }
        return context;
    }

    public static AdListener getAdListenerForLoad(BaiduNativeFeedAd2 infos) {
        long start = System.currentTimeMillis();
        AdListener adListener = infos.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600172452L) {
            System.out.println(cost + "ms)");
        }
        return adListener;
    }

    public static void recordNoAdMessage(BaiduNativeFeedAd2 infos, String errorMessage) {
        long start = System.currentTimeMillis();
        infos.recordFailure(errorMessage);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600172452L) {
            System.out.println(cost + "ms)");
        }
    }

    public static AdContent setAd(BaiduNativeFeedAd2 infos, AdContent adContent) {
        long start = System.currentTimeMillis();
        infos.ad = adContent;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600172452L) {
            System.out.println(cost + "ms)");
        }
        return adContent;
    }

    public static NativeResponse getNativeResponse(BaiduNativeFeedAd2 infos) {
        long start = System.currentTimeMillis();
        NativeResponse nativeResponse = infos.nativeResponse;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600172452L) {
            System.out.println(cost + "ms)");
        }
        return nativeResponse;
    }

    public static NativeResponse setNativeResponse(BaiduNativeFeedAd2 infos, NativeResponse nativeResponse) {
        long start = System.currentTimeMillis();
        infos.nativeResponse = nativeResponse;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600172452L) {
            System.out.println(cost + "ms)");
        }
        return nativeResponse;
    }

    public static void notifyNoAd(BaiduNativeFeedAd2 infos) {
        long start = System.currentTimeMillis();
        infos.notifyFailure();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600172452L) {
            System.out.println(cost + "ms)");
        }
    }

    public static void notifyLoadFailed(BaiduNativeFeedAd2 infos) {
        long start = System.currentTimeMillis();
        infos.notifyFailure();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600172452L) {
            System.out.println(cost + "ms)");
        }
    }

    public static String getAdSlotIdForNoAd(BaiduNativeFeedAd2 infos) {
        long start = System.currentTimeMillis();
        String adSlotId = infos.adSlotId;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600172452L) {
            System.out.println(cost + "ms)");
        }
        return adSlotId;
    }
}
