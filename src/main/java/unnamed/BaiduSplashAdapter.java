package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

// 百度
public class BaiduSplashAdapter extends BiddingAdLoader {

    private SplashAd splashAd;

    public BaiduSplashAdapter(Context context, AdRequest2 requestBean, PositionConfigBean.PositionConfigItem code, AdListener listener, AdContainer adContainer, String adn) {
        super(context, requestBean, code, listener, adContainer, adn);
    }

    // Every method carries the same timing instrumentation; its threshold is far beyond any real duration.
    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        SplashAd result = splashAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172437L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        boolean result = super.supportsBidding();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172437L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activityHolder.getContainerView() == null) {
            String message = StringDecoder.decode(
                    "");
            AdLogger.error(posId, message);
            dismissWithMessage(message);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600172437L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        splashAd.show(activityHolder.getContainerView());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172437L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public Object loadAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object result = ReflectUtils.reflect((Object)
                ReflectUtils.reflect(splashAd).field(StringDecoder.decode(
                        "")).get()).field(StringDecoder.decode("")).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172437L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        RequestParameters.Builder builder = buildRequestParameters()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(
                        ""))
                ;

        (splashAd = new SplashAd(context.getApplicationContext(), codeId, builder.build(), new SplashInteractionListener() {

            @Override
            public void onADLoaded() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1769600172436L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onAdDismissed() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(getPosIdForDismiss(BaiduSplashAdapter.this),
                        StringDecoder.decode(""));
                if (getListenerOnClosed(BaiduSplashAdapter.this) != null) getListenerForExpose(BaiduSplashAdapter.this).onAdClosed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1769600172436L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onAdFailed(String s) {
                long startTime = System.currentTimeMillis();
                AdLogger.error(getPosIdForFail(BaiduSplashAdapter.this),
                        StringDecoder.decode("") + s);
                handleFailure(BaiduSplashAdapter.this, s);
                finishSplash(BaiduSplashAdapter.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1769600172436L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onAdPresent() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(getPosIdForPresent(BaiduSplashAdapter.this),
                        StringDecoder.decode(""));
                if (getListenerCheckPresent(BaiduSplashAdapter.this) != null) getListenerOnPresent(BaiduSplashAdapter.this).onAdPresent();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1769600172436L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(getPosIdForClick(BaiduSplashAdapter.this),
                        StringDecoder.decode(""));
                if (getListenerCheckClick(BaiduSplashAdapter.this) != null) getListenerOnClick(BaiduSplashAdapter.this).onAdClicked();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1769600172436L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onAdSkip() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(getPosIdForSkip(BaiduSplashAdapter.this),
                        StringDecoder.decode(""));
                if (getListenerCheckSkip(BaiduSplashAdapter.this) != null)
                    getListenerOnSkip(BaiduSplashAdapter.this).onSkippedVideo();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1769600172436L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onAdExposed() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(getPosIdForExpose(BaiduSplashAdapter.this),
                        StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1769600172436L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(getPosIdForCache(BaiduSplashAdapter.this),
                        StringDecoder.decode(""));
                reportBiddingPrice(getSplashAdInstance(BaiduSplashAdapter.this).getPECPM(), getSplashAdInstance(BaiduSplashAdapter.this).getECPMLevel());
                if (getListenerCheckLoaded(BaiduSplashAdapter.this) != null) getListenerOnLoaded(BaiduSplashAdapter.this).onAdLoaded();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1769600172436L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onAdCacheFailed() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1769600172436L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(getPosIdForLpClose(BaiduSplashAdapter.this),
                        StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1769600172436L) {
                    System.out.println(elapsed + "ms)");
                }
            }
        })).setAppSid(SdkFacade.getConfig().getAppSid());
        splashAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172437L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172437L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public void destroyAd() {
        long startTime = System.currentTimeMillis();
        super.destroyAd();
        SplashAd ad = splashAd;
        if (ad != null) {
            ad.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172437L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static SplashAd getSplashAdInstance(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        SplashAd result = adapter.splashAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172437L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static AdListener getListenerOnLoaded(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172437L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static String getPosIdForPresent(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172437L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static AdListener getListenerCheckPresent(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172437L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static AdListener getListenerOnPresent(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172437L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static AdListener getListenerCheckLoaded(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172437L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static String getPosIdForDismiss(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172437L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static String getPosIdForLpClose(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172437L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static AdListener getListenerOnClosed(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172437L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static String getPosIdForFail(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172437L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static AdListener getListenerCheckClick(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172437L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static String getPosIdForCache(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172437L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static String getPosIdForClick(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172437L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static AdListener getListenerForExpose(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172437L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static void finishSplash(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.dismiss();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172437L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static String getPosIdForSkip(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172437L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static AdListener getListenerCheckSkip(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172437L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static AdListener getListenerOnClick(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172437L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static String getPosIdForExpose(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172437L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static void handleFailure(BaiduSplashAdapter adapter, String s) {
        long startTime = System.currentTimeMillis();
        adapter.notifyFailure(s);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172437L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static AdListener getListenerOnSkip(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172437L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }
}
