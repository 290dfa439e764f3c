package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduFeedAdLoader2 extends BiddingAdLoader {

    private NativeResponse nativeResponse;

    private final BaiduNativeManager nativeManager;

    public BaiduFeedAdLoader2(Context context, AdRequest2 adActivity,
                              PositionConfigBean.PositionConfigItem positionConfigItem,
                              AdListener adListener, AdContainer adContainer,
                              String positionId) {
        super(context, adActivity, positionConfigItem, adListener, adContainer, positionId);
        nativeManager = new BaiduNativeManager(context, super.placementId, true);
    }

    @Override
    public boolean supportsBidding() {
        long t = System.currentTimeMillis();
        boolean b = super.supportsBidding();
        t = System.currentTimeMillis() - t; if (t > 1769600172460L) System.out.println(t + "ms)");
        return b;
    }

    @Override
    public Object getAdObject() {
        long t = System.currentTimeMillis();
        NativeResponse nativeResponse2 = this.nativeResponse;
        t = System.currentTimeMillis() - t; if (t > 1769600172460L) System.out.println(t + "ms)");
        return nativeResponse2;
    }

    @Override
    public Object loadAdObject() throws Throwable {
        long t = System.currentTimeMillis();
        Object object = ReflectUtils.reflect(this.nativeResponse)
                .field(StringDecoder.decode("")).get();
        t = System.currentTimeMillis() - t; if (t > 1769600172460L) System.out.println(t + "ms)");
        return object;
    }

    @Override
    public void loadAd() {
        long t = System.currentTimeMillis();
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int height = (int) (screenWidth / 1.7777778f);
        RequestParameters requestParameters = buildRequestParameters()
                .setWidth(screenWidth)
                .setHeight(height)
                .build();
        nativeManager.setAppSid(SdkFacade.getConfig().getDefaultLabel());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long t = System.currentTimeMillis();
                AdLogger.logInfo(getPositionId(BaiduFeedAdLoader2.this),
                        StringDecoder.decode(""));
                if (list == null || list.size() == 0) {
                    String msg = StringDecoder.decode("");
                    reportError(BaiduFeedAdLoader2.this, msg);
                    notifyLoadFailed(BaiduFeedAdLoader2.this);
                    t = System.currentTimeMillis() - t; if (t > 1769600172459L) System.out.println(t + "ms)");
                    return;
                }
                setNativeResponse(BaiduFeedAdLoader2.this, list.get(0));
                reportBiddingPrice(
                        getNativeResponse(BaiduFeedAdLoader2.this).getPECPM(),
                        getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel()
                );

                setAd(BaiduFeedAdLoader2.this,
                        new NativeAdWrapper(getContext(BaiduFeedAdLoader2.this),
                        getNativeResponse(BaiduFeedAdLoader2.this),
                        getSlotForCallback(BaiduFeedAdLoader2.this)));
                ((XAdNativeResponse) getNativeResponse(BaiduFeedAdLoader2.this)).preloadVideoMaterial();
                if (getAdSlot(BaiduFeedAdLoader2.this) != null) {
                    getSlot(BaiduFeedAdLoader2.this).onAdLoaded();
                }
                t = System.currentTimeMillis() - t; if (t > 1769600172459L) System.out.println(t + "ms)");
            }

            @Override
            public void onNoAd(int code, String message, NativeResponse response) {
                long t = System.currentTimeMillis();
                String reason = code + StringDecoder.decode("") + message;
                AdLogger.logError(readPositionId(BaiduFeedAdLoader2.this),
                        StringDecoder.decode("") + reason);
                reportNoAd(BaiduFeedAdLoader2.this, reason);
                notifyNoAd(BaiduFeedAdLoader2.this);
                t = System.currentTimeMillis() - t; if (t > 1769600172459L) System.out.println(t + "ms)");
            }

            @Override
            public void onNativeFail(int code, String message, NativeResponse response) {
                long t = System.currentTimeMillis();
                String reason = code + StringDecoder.decode("") + message;
                AdLogger.logError(lookupPositionId(BaiduFeedAdLoader2.this),
                        StringDecoder.decode("") + reason);
                reportFailure(BaiduFeedAdLoader2.this, reason);
                notifyAdDone(BaiduFeedAdLoader2.this);
                t = System.currentTimeMillis() - t; if (t > 1769600172459L) System.out.println(t + "ms)");
            }

            @Override
            public void onVideoDownloadSuccess() {
                long t = System.currentTimeMillis();
                AdLogger.logInfo(fetchPositionId(BaiduFeedAdLoader2.this),
                        StringDecoder.decode(""));
                t = System.currentTimeMillis() - t; if (t > 1769600172459L) System.out.println(t + "ms)");
            }

            @Override
            public void onVideoDownloadFailed() {
                long t = System.currentTimeMillis();
                AdLogger.logInfo(getLogPositionId(BaiduFeedAdLoader2.this),
                        StringDecoder.decode(""));
                t = System.currentTimeMillis() - t; if (t > 1769600172459L) System.out.println(t + "ms)");
            }

            @Override
            public void onLpClosed() {
                long t = System.currentTimeMillis();
                AdLogger.logInfo(getPositionIdForAd(BaiduFeedAdLoader2.this),
                        StringDecoder.decode(""));
                t = System.currentTimeMillis() - t; if (t > 1769600172459L) System.out.println(t + "ms)");
            }
        });
        t = System.currentTimeMillis() - t; if (t > 1769600172460L) System.out.println(t + "ms)");
    }

    @Override
    public void showAd(Activity activity) {
        long t = System.currentTimeMillis();
        if (adContainer == null || adContainer.getContainerView() == null) {
            String errMessage = StringDecoder.decode("");
            AdLogger.logError(positionId, errMessage);
            recordError(errMessage);
            finishLoad();
            t = System.currentTimeMillis() - t; if (t > 1769600172460L) System.out.println(t + "ms)");
            return;
        }
        if (adContent != null) {
            if (adContent instanceof NativeAdWrapper) {
                ((NativeAdWrapper)adContent).attachActivity(activity);
            }
            adContent.addCallback(new AdCallbackTask(adListener, null) {
                @Override
                public void run() {
                    long t = System.currentTimeMillis();
                    super.run();
                    t = System.currentTimeMillis() - t; if (t > 1769600172460L) System.out.println(t + "ms)");
                }
            });
        }
        onShowFinished();
        t = System.currentTimeMillis() - t; if (t > 1769600172460L) System.out.println(t + "ms)");
    }

    @Override
    public AdSourceType getAdSourceType() {
        long t = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        t = System.currentTimeMillis() - t; if (t > 1769600172460L) System.out.println(t + "ms)");
        return adSourceType;
    }

    @Override
    public boolean canShow() {
        long t = System.currentTimeMillis();
        t = System.currentTimeMillis() - t; if (t > 1769600172460L) System.out.println(t + "ms)");
        return true;
    }

    public static void notifyNoAd(BaiduFeedAdLoader2 __this) { long t = System.currentTimeMillis();
        __this.finishLoad(); t = System.currentTimeMillis() - t; if (t > 1769600172461L) System.out.println(t + "ms)"); }

    public static void notifyAdDone(BaiduFeedAdLoader2 __this) { long t = System.currentTimeMillis();
        __this.finishLoad(); t = System.currentTimeMillis() - t; if (t > 1769600172461L) System.out.println(t + "ms)"); }

    public static void notifyLoadFailed(BaiduFeedAdLoader2 __this) { long t = System.currentTimeMillis();
        __this.finishLoad(); t = System.currentTimeMillis() - t; if (t > 1769600172460L) System.out.println(t + "ms)"); }

    public static void reportNoAd(BaiduFeedAdLoader2 __this, String message) { long t = System.currentTimeMillis();
        __this.recordError(message); t = System.currentTimeMillis() - t; if (t > 1769600172461L) System.out.println(t + "ms)"); }

    public static void reportError(BaiduFeedAdLoader2 __this, String message) { long t = System.currentTimeMillis();
        __this.recordError(message); t = System.currentTimeMillis() - t; if (t > 1769600172460L) System.out.println(t + "ms)"); }

    public static void reportFailure(BaiduFeedAdLoader2 __this, String message) { long t = System.currentTimeMillis();
        __this.recordError(message); t = System.currentTimeMillis() - t; if (t > 1769600172460L) System.out.println(t + "ms)"); }

    public static String getPositionId(BaiduFeedAdLoader2 __this) { long t = System.currentTimeMillis();
        String s = __this.positionId; t = System.currentTimeMillis() - t; if (t > 1769600172460L) System.out.println(t + "ms)"); return s; }

    public static String readPositionId(BaiduFeedAdLoader2 __this) { long t = System.currentTimeMillis();
        String s = __this.positionId; t = System.currentTimeMillis() - t; if (t > 1769600172461L) System.out.println(t + "ms)"); return s; }

    public static String fetchPositionId(BaiduFeedAdLoader2 __this) { long t = System.currentTimeMillis();
        String s = __this.positionId; t = System.currentTimeMillis() - t; if (t > 1769600172461L) System.out.println(t + "ms)"); return s; }

    public static String lookupPositionId(BaiduFeedAdLoader2 __this) { long t = System.currentTimeMillis();
        String s = __this.positionId; t = System.currentTimeMillis() - t; if (t > 1769600172460L) System.out.println(t + "ms)"); return s; }

    public static String getLogPositionId(BaiduFeedAdLoader2 __this) { long t = System.currentTimeMillis();
        String s = __this.positionId; t = System.currentTimeMillis() - t; if (t > 1769600172461L) System.out.println(t + "ms)"); return s; }

    public static String getPositionIdForAd(BaiduFeedAdLoader2 __this) { long t = System.currentTimeMillis();
        String s = __this.positionId; t = System.currentTimeMillis() - t; if (t > 1769600172461L) System.out.println(t + "ms)"); return s; }

    public static NativeResponse getNativeResponse(BaiduFeedAdLoader2 __this) { long t = System.currentTimeMillis();
        NativeResponse n = __this.nativeResponse; t = System.currentTimeMillis() - t; if (t > 1769600172460L) System.out.println(t + "ms)"); return n; }

    public static NativeResponse setNativeResponse(BaiduFeedAdLoader2 __this, NativeResponse r) { long t = System.currentTimeMillis();
        __this.nativeResponse = r; t = System.currentTimeMillis() - t; if (t > 1769600172460L) System.out.println(t + "ms)"); return r; }

    public static Context getContext(BaiduFeedAdLoader2 __this) { long t = System.currentTimeMillis();
        Context c = __this.context; t = System.currentTimeMillis() - t; if (t > 1769600172460L) System.out.println(t + "ms)"); return c; }

    public static AdContent setAd(BaiduFeedAdLoader2 __this, AdContent c) { long t = System.currentTimeMillis();
        __this.adContent = c; t = System.currentTimeMillis() - t; if (t > 1769600172460L) System.out.println(t + "ms)"); return c; }

    public static AdListener getSlotForCallback(BaiduFeedAdLoader2 __this) { long t = System.currentTimeMillis();
        AdListener a = __this.adListener; t = System.currentTimeMillis() - t; if (t > 1769600172460L) System.out.println(t + "ms)"); return a; }

    public static AdListener getSlot(BaiduFeedAdLoader2 __this) { long t = System.currentTimeMillis();
        AdListener a = __this.adListener; t = System.currentTimeMillis() - t; if (t > 1769600172460L) System.out.println(t + "ms)"); return a; }

    public static AdListener getAdSlot(BaiduFeedAdLoader2 __this) { long t = System.currentTimeMillis();
        AdListener a = __this.adListener; t = System.currentTimeMillis() - t; if (t > 1769600172460L) System.out.println(t + "ms)"); return a; }

}
