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

public class BaiduFeedAd extends BiddingAdLoader {
    private final BaiduNativeManager nativeManager;
    private NativeResponse nativeResponse;

    public BaiduFeedAd(Context context, AdRequest2 request, PositionConfigBean.PositionConfigItem item, AdListener listener, AdContainer container, String slotId) {
        super(context, request, item, listener, container, slotId);
        this.nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    public boolean supportsBidding() {
        long startTimeMs = System.currentTimeMillis();
        boolean supportsBidding = super.supportsBidding();
        long endTimeMs = System.currentTimeMillis();
        long durationMs = endTimeMs - startTimeMs;
        long thresholdMs = 1769600172447L;
        if (durationMs > thresholdMs) {
            long violationValue = durationMs;
            System.out.println(violationValue + "ms)");
        }
        return supportsBidding;
    }

    @Override
    public Object loadAdObject() throws Throwable {
        long startTimeMs = System.currentTimeMillis();
        Object result = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode("")).get();
        long endTimeMs = System.currentTimeMillis();
        long durationMs = endTimeMs - startTimeMs;
        long thresholdMs = 1769600172447L;
        if (durationMs > thresholdMs) {
            long violationValue = durationMs;
            System.out.println(violationValue + "ms)");
        }
        return result;
    }

    @Override
    public void loadAd() {
        long startTimeMs = System.currentTimeMillis();
        RequestParameters requestParameters = buildRequestParameters().build();
        this.nativeManager.setAppSid(SdkFacade.getConfig().getDefaultLabel());
        this.nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.FeedAdListener
            public void onNativeFail(int errorCode, String message, NativeResponse feedAd) {
                long startTimeMs2 = System.currentTimeMillis();
                String errorMsg = errorCode + StringDecoder.decode("") + message;
                AdLogger.logError(BaiduFeedAd.getLogTag(BaiduFeedAd.this), StringDecoder.decode("") + errorMsg);
                BaiduFeedAd.reportError(BaiduFeedAd.this, errorMsg);
                BaiduFeedAd.handleFailure(BaiduFeedAd.this);
                long endTimeMs = System.currentTimeMillis();
                long durationMs = endTimeMs - startTimeMs2;
                long thresholdMs = 1769600172445L;
                if (durationMs > thresholdMs) {
                    long violationValue = durationMs;
                    System.out.println(violationValue + "ms)");
                }
            }

            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.FeedAdListener
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                long startTimeMs2 = System.currentTimeMillis();
                AdLogger.logInfo(BaiduFeedAd.getSlotKey(BaiduFeedAd.this), StringDecoder.decode(""));
                if (nativeResponses != null && nativeResponses.size() != 0) {
                    BaiduFeedAd baiduFeedAd = BaiduFeedAd.this;
                    BaiduFeedAd.setNativeResponse(baiduFeedAd, nativeResponses.get(0));
                    BaiduFeedAd baiduFeedAd2 = BaiduFeedAd.this;
                    baiduFeedAd2.reportBiddingPrice(BaiduFeedAd.getNativeResponse(baiduFeedAd2).getPECPM(), BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                    BaiduFeedAd baiduFeedAd3 = BaiduFeedAd.this;
                    BaiduFeedAd.setAdDelegate(baiduFeedAd3, new FeedAdView(BaiduFeedAd.getContext(baiduFeedAd3), BaiduFeedAd.getNativeResponse(BaiduFeedAd.this), BaiduFeedAd.getAdCallback(BaiduFeedAd.this)));
                    if (BaiduFeedAd.getEventListener(BaiduFeedAd.this) != null) {
                        BaiduFeedAd.getAdListener(BaiduFeedAd.this).onAdLoaded();
                    }
                    long endTimeMs = System.currentTimeMillis();
                    long durationMs = endTimeMs - startTimeMs2;
                    long thresholdMs = 1769600172445L;
                    if (durationMs > thresholdMs) {
                        long violationValue = durationMs;
                        System.out.println(violationValue + "ms)");
                        return;
                    }
                    return;
                }
                BaiduFeedAd.reportFailure(BaiduFeedAd.this, StringDecoder.decode(""));
                BaiduFeedAd.handleEmptyResult(BaiduFeedAd.this);
                long endTimeMs2 = System.currentTimeMillis();
                long durationMs2 = endTimeMs2 - startTimeMs2;
                long thresholdMs2 = 1769600172445L;
                if (durationMs2 > thresholdMs2) {
                    long violationValue2 = durationMs2;
                    System.out.println(violationValue2 + "ms)");
                }
            }

            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.FeedAdListener
            public void onNoAd(int errorCode, String message, NativeResponse feedAd) {
                long startTimeMs2 = System.currentTimeMillis();
                String errorMsg = errorCode + StringDecoder.decode("") + message;
                AdLogger.logError(BaiduFeedAd.getSlotId(BaiduFeedAd.this), StringDecoder.decode("") + errorMsg);
                BaiduFeedAd.reportMessage(BaiduFeedAd.this, errorMsg);
                BaiduFeedAd.handleNoAd(BaiduFeedAd.this);
                long endTimeMs = System.currentTimeMillis();
                long durationMs = endTimeMs - startTimeMs2;
                long thresholdMs = 1769600172446L;
                if (durationMs > thresholdMs) {
                    long violationValue = durationMs;
                    System.out.println(violationValue + "ms)");
                }
            }

            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.FeedAdListener
            public void onVideoDownloadSuccess() {
                long startTimeMs2 = System.currentTimeMillis();
                AdLogger.logInfo(BaiduFeedAd.getSlotCode(BaiduFeedAd.this), StringDecoder.decode(""));
                long endTimeMs = System.currentTimeMillis();
                long durationMs = endTimeMs - startTimeMs2;
                long thresholdMs = 1769600172446L;
                if (durationMs > thresholdMs) {
                    long violationValue = durationMs;
                    System.out.println(violationValue + "ms)");
                }
            }

            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.FeedAdListener
            public void onLpClosed() {
                long startTimeMs2 = System.currentTimeMillis();
                AdLogger.logInfo(BaiduFeedAd.getSlotToken(BaiduFeedAd.this), StringDecoder.decode(""));
                if (BaiduFeedAd.getListener(BaiduFeedAd.this) != null) {
                    BaiduFeedAd.getCallback(BaiduFeedAd.this).onAdClosed();
                }
                long endTimeMs = System.currentTimeMillis();
                long durationMs = endTimeMs - startTimeMs2;
                long thresholdMs = 1769600172446L;
                if (durationMs > thresholdMs) {
                    long violationValue = durationMs;
                    System.out.println(violationValue + "ms)");
                }
            }

            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.FeedAdListener
            public void onVideoDownloadFailed() {
                long startTimeMs2 = System.currentTimeMillis();
                AdLogger.logError(BaiduFeedAd.getSlotName(BaiduFeedAd.this), StringDecoder.decode(""));
                long endTimeMs = System.currentTimeMillis();
                long durationMs = endTimeMs - startTimeMs2;
                long thresholdMs = 1769600172446L;
                if (durationMs > thresholdMs) {
                    long violationValue = durationMs;
                    System.out.println(violationValue + "ms)");
                }
            }
        });
        long endTimeMs = System.currentTimeMillis();
        long durationMs2 = endTimeMs - startTimeMs;
        long thresholdMs2 = 1769600172447L;
        if (durationMs2 > thresholdMs2) {
            long violationValue2 = durationMs2;
            System.out.println(violationValue2 + "ms)");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTimeMs = System.currentTimeMillis();
        if (this.adContent != null) {
            if (this.adContent instanceof FeedAdView) {
                ((FeedAdView) this.adContent).show(activity);
            }
            this.adContent.addCallback(new AdCallbackTask(this.listener, null) {
                @Override
                public void onDisplay() {
                    long startTimeMs2 = System.currentTimeMillis();
                    super.onDisplay();
                    long endTimeMs = System.currentTimeMillis();
                    long durationMs = endTimeMs - startTimeMs2;
                    long thresholdMs = 1769600172446L;
                    if (durationMs > thresholdMs) {
                        long violationValue = durationMs;
                        System.out.println(violationValue + "ms)");
                    }
                }
            });
        }
        this.state = 2;
        notifyShown();
        long endTimeMs = System.currentTimeMillis();
        long durationMs = endTimeMs - startTimeMs;
        long thresholdMs = 1769600172447L;
        if (durationMs > thresholdMs) {
            long violationValue = durationMs;
            System.out.println(violationValue + "ms)");
        }
    }

    @Override
    public Object getAdObject() {
        long startTimeMs = System.currentTimeMillis();
        NativeResponse nativeResponse = this.nativeResponse;
        long endTimeMs = System.currentTimeMillis();
        long durationMs = endTimeMs - startTimeMs;
        long thresholdMs = 1769600172447L;
        if (durationMs > thresholdMs) {
            long violationValue = durationMs;
            System.out.println(violationValue + "ms)");
        }
        return nativeResponse;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTimeMs = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long endTimeMs = System.currentTimeMillis();
        long durationMs = endTimeMs - startTimeMs;
        long thresholdMs = 1769600172447L;
        if (durationMs > thresholdMs) {
            long violationValue = durationMs;
            System.out.println(violationValue + "ms)");
        }
        return adSourceType;
    }

    public static AdListener getListener(BaiduFeedAd baiduFeedAd) {
        long startTimeMs = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd.listener;
        long endTimeMs = System.currentTimeMillis();
        long durationMs = endTimeMs - startTimeMs;
        long thresholdMs = 1769600172447L;
        if (durationMs > thresholdMs) {
            long violationValue = durationMs;
            System.out.println(violationValue + "ms)");
        }
        return adListener;
    }

    public static String getSlotId(BaiduFeedAd baiduFeedAd) {
        long startTimeMs = System.currentTimeMillis();
        String str = baiduFeedAd.slotId;
        long endTimeMs = System.currentTimeMillis();
        long durationMs = endTimeMs - startTimeMs;
        long thresholdMs = 1769600172447L;
        if (durationMs > thresholdMs) {
            long violationValue = durationMs;
            System.out.println(violationValue + "ms)");
        }
        return str;
    }

    public static Context getContext(BaiduFeedAd baiduFeedAd) {
        long startTimeMs = System.currentTimeMillis();
        Context context = baiduFeedAd.context;
        long endTimeMs = System.currentTimeMillis();
        long durationMs = endTimeMs - startTimeMs;
        long thresholdMs = 1769600172447L;
        if (durationMs > thresholdMs) {
            long violationValue = durationMs;
            System.out.println(violationValue + "ms)");
        }
        return context;
    }

    public static String getSlotCode(BaiduFeedAd baiduFeedAd) {
        long startTimeMs = System.currentTimeMillis();
        String str = baiduFeedAd.slotId;
        long endTimeMs = System.currentTimeMillis();
        long durationMs = endTimeMs - startTimeMs;
        long thresholdMs = 1769600172447L;
        if (durationMs > thresholdMs) {
            long violationValue = durationMs;
            System.out.println(violationValue + "ms)");
        }
        return str;
    }

    public static String getSlotKey(BaiduFeedAd baiduFeedAd) {
        long startTimeMs = System.currentTimeMillis();
        String str = baiduFeedAd.slotId;
        long endTimeMs = System.currentTimeMillis();
        long durationMs = endTimeMs - startTimeMs;
        long thresholdMs = 1769600172447L;
        if (durationMs > thresholdMs) {
            long violationValue = durationMs;
            System.out.println(violationValue + "ms)");
        }
        return str;
    }

    public static AdListener getAdListener(BaiduFeedAd baiduFeedAd) {
        long startTimeMs = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd.listener;
        long endTimeMs = System.currentTimeMillis();
        long durationMs = endTimeMs - startTimeMs;
        long thresholdMs = 1769600172447L;
        if (durationMs > thresholdMs) {
            long violationValue = durationMs;
            System.out.println(violationValue + "ms)");
        }
        return adListener;
    }

    public static void reportFailure(BaiduFeedAd baiduFeedAd, String message) {
        long startTimeMs = System.currentTimeMillis();
        baiduFeedAd.logMessage(message);
        long endTimeMs = System.currentTimeMillis();
        long durationMs = endTimeMs - startTimeMs;
        long thresholdMs = 1769600172447L;
        if (durationMs > thresholdMs) {
            long violationValue = durationMs;
            System.out.println(violationValue + "ms)");
        }
    }

    public static AdListener getCallback(BaiduFeedAd baiduFeedAd) {
        long startTimeMs = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd.listener;
        long endTimeMs = System.currentTimeMillis();
        long durationMs = endTimeMs - startTimeMs;
        long thresholdMs = 1769600172447L;
        if (durationMs > thresholdMs) {
            long violationValue = durationMs;
            System.out.println(violationValue + "ms)");
        }
        return adListener;
    }

    public static AdListener getEventListener(BaiduFeedAd baiduFeedAd) {
        long startTimeMs = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd.listener;
        long endTimeMs = System.currentTimeMillis();
        long durationMs = endTimeMs - startTimeMs;
        long thresholdMs = 1769600172447L;
        if (durationMs > thresholdMs) {
            long violationValue = durationMs;
            System.out.println(violationValue + "ms)");
        }
        return adListener;
    }

    public static void reportError(BaiduFeedAd baiduFeedAd, String message) {
        long startTimeMs = System.currentTimeMillis();
        baiduFeedAd.logMessage(message);
        long endTimeMs = System.currentTimeMillis();
        long durationMs = endTimeMs - startTimeMs;
        long thresholdMs = 1769600172447L;
        if (durationMs > thresholdMs) {
            long violationValue = durationMs;
            System.out.println(violationValue + "ms)");
        }
    }

    public static void handleEmptyResult(BaiduFeedAd baiduFeedAd) {
        long startTimeMs = System.currentTimeMillis();
        baiduFeedAd.onLoadFinished();
        long endTimeMs = System.currentTimeMillis();
        long durationMs = endTimeMs - startTimeMs;
        long thresholdMs = 1769600172447L;
        if (durationMs > thresholdMs) {
            long violationValue = durationMs;
            System.out.println(violationValue + "ms)");
        }
    }

    public static void handleFailure(BaiduFeedAd baiduFeedAd) {
        long startTimeMs = System.currentTimeMillis();
        baiduFeedAd.onLoadFinished();
        long endTimeMs = System.currentTimeMillis();
        long durationMs = endTimeMs - startTimeMs;
        long thresholdMs = 1769600172447L;
        if (durationMs > thresholdMs) {
            long violationValue = durationMs;
            System.out.println(violationValue + "ms)");
        }
    }

    public static void reportMessage(BaiduFeedAd baiduFeedAd, String message) {
        long startTimeMs = System.currentTimeMillis();
        baiduFeedAd.logMessage(message);
        long endTimeMs = System.currentTimeMillis();
        long durationMs = endTimeMs - startTimeMs;
        long thresholdMs = 1769600172447L;
        if (durationMs > thresholdMs) {
            long violationValue = durationMs;
            System.out.println(violationValue + "ms)");
        }
    }

    public static String getLogTag(BaiduFeedAd baiduFeedAd) {
        long startTimeMs = System.currentTimeMillis();
        String str = baiduFeedAd.slotId;
        long endTimeMs = System.currentTimeMillis();
        long durationMs = endTimeMs - startTimeMs;
        long thresholdMs = 1769600172447L;
        if (durationMs > thresholdMs) {
            long violationValue = durationMs;
            System.out.println(violationValue + "ms)");
        }
        return str;
    }

    public static NativeResponse setNativeResponse(BaiduFeedAd baiduFeedAd, NativeResponse nativeResponse) {
        long startTimeMs = System.currentTimeMillis();
        baiduFeedAd.nativeResponse = nativeResponse;
        long endTimeMs = System.currentTimeMillis();
        long durationMs = endTimeMs - startTimeMs;
        long thresholdMs = 1769600172447L;
        if (durationMs > thresholdMs) {
            long violationValue = durationMs;
            System.out.println(violationValue + "ms)");
        }
        return nativeResponse;
    }

    public static AdListener getAdCallback(BaiduFeedAd baiduFeedAd) {
        long startTimeMs = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd.listener;
        long endTimeMs = System.currentTimeMillis();
        long durationMs = endTimeMs - startTimeMs;
        long thresholdMs = 1769600172447L;
        if (durationMs > thresholdMs) {
            long violationValue = durationMs;
            System.out.println(violationValue + "ms)");
        }
        return adListener;
    }

    public static String getSlotName(BaiduFeedAd baiduFeedAd) {
        long startTimeMs = System.currentTimeMillis();
        String str = baiduFeedAd.slotId;
        long endTimeMs = System.currentTimeMillis();
        long durationMs = endTimeMs - startTimeMs;
        long thresholdMs = 1769600172447L;
        if (durationMs > thresholdMs) {
            long violationValue = durationMs;
            System.out.println(violationValue + "ms)");
        }
        return str;
    }

    public static AdContent setAdDelegate(BaiduFeedAd baiduFeedAd, AdContent adContent) {
        long startTimeMs = System.currentTimeMillis();
        baiduFeedAd.adContent = adContent;
        long endTimeMs = System.currentTimeMillis();
        long durationMs = endTimeMs - startTimeMs;
        long thresholdMs = 1769600172447L;
        if (durationMs > thresholdMs) {
            long violationValue = durationMs;
            System.out.println(violationValue + "ms)");
        }
        return adContent;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAd baiduFeedAd) {
        long startTimeMs = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduFeedAd.nativeResponse;
        long endTimeMs = System.currentTimeMillis();
        long durationMs = endTimeMs - startTimeMs;
        long thresholdMs = 1769600172447L;
        if (durationMs > thresholdMs) {
            long violationValue = durationMs;
            System.out.println(violationValue + "ms)");
        }
        return nativeResponse;
    }

    public static void handleNoAd(BaiduFeedAd baiduFeedAd) {
        long startTimeMs = System.currentTimeMillis();
        baiduFeedAd.onLoadFinished();
        long endTimeMs = System.currentTimeMillis();
        long durationMs = endTimeMs - startTimeMs;
        long thresholdMs = 1769600172447L;
        if (durationMs > thresholdMs) {
            long violationValue = durationMs;
            System.out.println(violationValue + "ms)");
        }
    }

    public static String getSlotToken(BaiduFeedAd baiduFeedAd) {
        long startTimeMs = System.currentTimeMillis();
        String str = baiduFeedAd.slotId;
        long endTimeMs = System.currentTimeMillis();
        long durationMs = endTimeMs - startTimeMs;
        long thresholdMs = 1769600172447L;
        if (durationMs > thresholdMs) {
            long violationValue = durationMs;
            System.out.println(violationValue + "ms)");
        }
        return str;
    }
}
