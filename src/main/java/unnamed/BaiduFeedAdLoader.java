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

public class BaiduFeedAdLoader extends BiddingAdLoader {

    private final BaiduNativeManager nativeManager;
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(Context context, AdRequest2 adRequest,
                             PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener,
                             AdContainer adContainer, String positionId) {
        super(context, adRequest, positionConfigItem, adListener, adContainer, positionId);
        nativeManager = new BaiduNativeManager(context, adPlaceId);
    }

    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = super.supportsBidding();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172454L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters requestParameters = buildRequestParameters().build();
        nativeManager.setAppSid(SdkFacade.getConfig().getDefaultLabel());

        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();

                AdLogger.info(getAdCode(BaiduFeedAdLoader.this), StringDecoder.decode(""));
                if (list == null || list.size() == 0) {
                    onEmptyList(BaiduFeedAdLoader.this, StringDecoder.decode(""));
                    finishWithEmptyResult(BaiduFeedAdLoader.this);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1769600172453L) {
                        System.out.println(elapsed + "ms)");
                    }
                    return;
                }

                setNativeResponse(BaiduFeedAdLoader.this, list.get(0));
                reportBiddingPrice(getNativeResponse(BaiduFeedAdLoader.this).getPECPM(), getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                setAdData(BaiduFeedAdLoader.this, new FeedAdView(getContext(BaiduFeedAdLoader.this), getNativeResponse(BaiduFeedAdLoader.this), getImpressionListener(BaiduFeedAdLoader.this)));

                if (getClickListener(BaiduFeedAdLoader.this) != null) {
                    getAdListener(BaiduFeedAdLoader.this).onAdLoaded();
                }

                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1769600172453L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onNativeFail(int stateCode, String message, NativeResponse nativeResponse) {

                long currentTimeMillis = System.currentTimeMillis();
                String errMsg = stateCode + StringDecoder.decode("") + message;
                AdLogger.error(getSlotKey(BaiduFeedAdLoader.this),
                        StringDecoder.decode("") + errMsg);
                onNativeFailError(BaiduFeedAdLoader.this, errMsg);
                finishWithFail(BaiduFeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1769600172453L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onNoAd(int stateCode, String message, NativeResponse nativeResponse) {

                long currentTimeMillis = System.currentTimeMillis();
                String errMsg = stateCode + StringDecoder.decode("") + message;
                AdLogger.error(getPosId(BaiduFeedAdLoader.this),
                        StringDecoder.decode("") + errMsg);
                onNoAdError(BaiduFeedAdLoader.this, errMsg);
                finishWithNoAd(BaiduFeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1769600172453L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();

                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1769600172453L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
//视频下载成功回调
                AdLogger.info(getAdId(BaiduFeedAdLoader.this), StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1769600172453L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
//视频下载失败回调
                AdLogger.error(getSlotCode(BaiduFeedAdLoader.this), StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1769600172453L) {
                    System.out.println(elapsed + "ms)");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172454L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public Object loadAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads an internal field of the native response by reflection
        Object object = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172454L) {
            System.out.println(elapsed + "ms)");
        }
        return object;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType result = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172454L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adData != null) {
            if (adData instanceof FeedAdView) {
                ((FeedAdView) adData).setActivity(activity);
            }
            adData.registerCallback(new AdCallbackTask(adListener, null) {
                @Override
                public void execute() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.execute();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1769600172453L) {
                        System.out.println(elapsed + "ms)");
                    }
                }
            });
        }
        notifyShown();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172454L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public Object getAdObject() {
        long currentTimeMillis = System.currentTimeMillis();
        Object result = nativeResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172454L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static AdListener getImpressionListener(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172454L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static AdListener getClickListener(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172454L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static AdListener getAdListener(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172454L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static Context getContext(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        Context result = loader.context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172454L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static String getSlotCode(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = loader.posId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172454L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static String getPosId(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = loader.posId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172454L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static String getSlotKey(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = loader.posId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172454L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static void onNoAdError(BaiduFeedAdLoader loader, String error) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.handleError(error);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172454L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void finishWithNoAd(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.finish();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172454L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void onEmptyList(BaiduFeedAdLoader loader, String error) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.handleError(error);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172454L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void finishWithEmptyResult(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.finish();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172454L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void onNativeFailError(BaiduFeedAdLoader loader, String error) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.handleError(error);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172454L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void finishWithFail(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.finish();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172454L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static String getAdCode(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = loader.posId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172454L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static String getAdId(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = loader.posId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172454L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse result = loader.nativeResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172454L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static AdContent setAdData(BaiduFeedAdLoader loader, AdContent adData) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.adData = adData;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172454L) {
            System.out.println(elapsed + "ms)");
        }
        return adData;
    }

    public static NativeResponse setNativeResponse(BaiduFeedAdLoader loader, NativeResponse nativeResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1769600172454L) {
            System.out.println(elapsed + "ms)");
        }
        return nativeResponse;
    }
}
