package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 穿山甲开屏广告
 */
public class CsjSplashLoader extends CsjBiddingAdSource {

    private CSJSplashAd splashAd;

    private ClickEyeManager biddingHelper;

    /**
     * 是否要用ICON来显示。
     */
    private final boolean useIcon;

    private ClickEyeListener clickEyeListener;

    public CsjSplashLoader(Context context, AdRequest2 requestParams, PositionConfigBean.PositionConfigItem configBean,
                           AdListener adListener, AdContainer adContainer, String logTag) {
        super(context, requestParams, configBean, adListener, adContainer, logTag);
        this.useIcon = configBean.isUseIcon();
    }
    private void showBiddingResult() {
        if (useIcon && biddingHelper != null) {
            boolean result = biddingHelper.isShowing();
            String tendId = StringDecoder.decode("") + result;
            AdLogger.logInfo(null, tendId);

            // 开关开启且点睛未显示时弹出提示。
            if (SdkFacade.isFeatureEnabled()) {
                if (!result) {
                    Toast.makeText(context, tendId, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (!useIcon) {
            String tendId = StringDecoder.decode("");
            AdLogger.logDebug(null, tendId);
        }
    }

    /**
     * 创建点睛广告信息，并且绑定显示位置。
     *
     * @param view  点睛广告的点睛图片所在View对象。
     * @param ad    穿山甲SDK提供的广告对象
     * @param a 当前Activity对象
     */
    private void showClickEye(final Activity a, final CSJSplashAd ad, final View view) {
        if (ad == null || view == null) {
            return;
        }
        // 为开屏Activity设置点睛广告监听。
        ad.setSplashClickEyeListener(this.clickEyeListener = new ClickEyeListener(
                a, ad, adContainer.getContainer(), view, adContainer.isClickEyeEnabled()));
        // 准备点睛广告图片。
        biddingHelper = ClickEyeManager.getInstance();
        // 把点睛广告的View绑定到Activity的Decor View上。
        biddingHelper.attach(ad, view, a.getWindow().getDecorView());
    }

    /**
     * 构造广告请求对象，根据参数设置广告宽度。
     *
     * @return 构建完成的请求对象。
     */
    private AdSlot buildAdSlot4() {
        AdSlot slot;
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920);
            // 容器宽度和高度
            if (adContainer != null) {
                ViewGroup container = adContainer.getContainer();
                if (container != null) {
                    int width = container.getWidth();
                    int height = container.getHeight();
                    if (width > 0 && height > 0) {
                        builder.setImageAcceptedSize(width, height);
                    } else {
                        int screenWidth = ScreenUtils.getAppScreenWidth();
                        int screenHeight = ScreenUtils.getAppScreenHeight();
                        builder.setImageAcceptedSize(screenWidth, screenHeight);
                    }
                }
            }
            if (!TextUtils.isEmpty(adMarkup)) {
                builder.withBid(adMarkup);
            }
            configureBuilder(builder);
            slot = builder.build();
        } else {
            slot = buildAdSlot();
        }
        return slot;
    }

    /**
     * 显示开屏广告
     */
    @Override
    public void showSplash(Activity a) {
        if (splashAd != null && adContainer != null && adContainer.getContainer() != null) {
            splashAd.showSplashView(adContainer.getContainer());
            if (useIcon) {
                String tendId = StringDecoder.decode("");
                AdLogger.logInfo(logTag, tendId);
                showClickEye(a, splashAd, splashAd.getSplashView());
            } else {
                String tendId = StringDecoder.decode("");
                AdLogger.logEvent(logTag, tendId);
            }
        }
    }

    /**
     * 加载开屏广告，超时时间为5000毫秒。
     */
    @Override
    public void loadAd() {
        AdSlot slot = buildAdSlot4();
        getAdNative().loadSplashAd(slot, new TTAdNative.CSJSplashAdListener() {

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                String tendId = StringDecoder.decode("");
                AdLogger.logEvent(logTag, tendId);
                splashAd = ad;
                applyExtras(ad.getMediaExtraInfo());

                if (listener != null) {
                    listener.onAdLoaded();
                }
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new AdDownloadListener(CsjSplashLoader.this));
                }

                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        String tendId = StringDecoder.decode("");
                        AdLogger.logEvent(logTag, tendId);

                        if (listener != null) {
                            listener.onAdShow();
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        String tendId = StringDecoder.decode("") + closeType;
                        AdLogger.logEvent(logTag, tendId);
                        showBiddingResult();
                        if (closeType == 1) { //开屏广告点击跳过
                            tendId = StringDecoder.decode("");
                            AdLogger.logEvent(logTag, tendId);
                            if (listener != null) {
                                listener.onAdClosed();
                            }
                        } else if (closeType == 2 || closeType == 4) {
                            tendId = StringDecoder.decode("");
                            AdLogger.logEvent(logTag, tendId);
                            if (listener != null) {
                                listener.onSkippedVideo();
                                listener.onAdClosed();
                            }
                        } else if (closeType == 3) {  //点击跳转结束
                            tendId = StringDecoder.decode("");
                            AdLogger.logEvent(logTag, tendId);
                            if (listener != null) {
                                listener.onAdClosed();
                            }
                        } else {
                            if (listener != null) {
                                listener.onAdClosed();
                            }
                        }
                        boolean visible = ClickEyeManager.getInstance().isShowing();
                        if (useIcon && !visible) {
                            ClickEyeManager.getInstance().dismiss();
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        String tendId = StringDecoder.decode("");
                        AdLogger.logEvent(logTag, tendId);
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }
                });
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                // no ops
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                onLoadFailed();
                reportError(error.getCode() + StringDecoder.decode("") + error.getMsg());
                String tendId = StringDecoder.decode("");
                AdLogger.logEvent(logTag, tendId);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                onLoadFailed();
                reportError(error.getCode() + StringDecoder.decode("") + error.getMsg());
                String tendId = StringDecoder.decode("");
                AdLogger.logEvent(logTag, tendId);
            }
        }, 5000);


    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public Object getExtraData() {
        return splashAd;
    }

    @Override
    public String getBidCodeName() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 3);
    }

    @Override
    public Object getBiddingInfo() throws Throwable {
        return getBidJson();
    }

    public JSONObject getBidJson() throws Throwable {
        return parseJsonObject(splashAd);
    }

    /**
     * 开屏点睛广告的监听。
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {

        private static final String TAG = StringDecoder.decode("");

        private CSJSplashAd splashAd;
        private ViewGroup container;
        private SoftReference<Activity> activityRef;

        private View view;

        private boolean clickEyeEnabled = false;

        public ClickEyeListener(Activity a, CSJSplashAd splashAd, ViewGroup container, View v, boolean clickEyeEnabled) {
            this.activityRef = new SoftReference<>(a);
            this.splashAd = splashAd;
            this.container = container;
            this.view = v;
            this.clickEyeEnabled = clickEyeEnabled;
        }

        /**
         * 展示点睛广告。
         *
         * @param ad 广告提供方提供的广告对象。
         */
        private void showClickEyeView(final CSJSplashAd ad) {
            if (activityRef.get() == null || splashAd == null || container == null) {
                return;
            }
            if (!clickEyeEnabled) {
                // 未开启点睛广告，则退出。
                return;
            }
            ClickEyeManager.ClickEyeCallback callback = new ClickEyeManager.ClickEyeCallback() {

                @Override
                public void onShow() {
                    ad.showSplashClickEyeView(container);
                    ClickEyeManager.getInstance().dismiss();
                }

                @Override
                public void onError(int errorCode) {
                    return;
                }
            };
            ClickEyeManager.getInstance().showInContainer(view, container, callback);
        }

        private void finishActivity() {
            if (activityRef.get() == null) {
                return;
            }
            activityRef.get().finish();
        }

        @Override
        public void onSplashClickEyeClick() {
            AdLogger.logDebug(TAG, StringDecoder.decode(""));
        }

        @Override
        public void onSplashClickEyeClose() {
            AdLogger.logDebug(TAG, StringDecoder.decode(""));
            // 点睛关闭后终止展示
            ClickEyeManager manager = ClickEyeManager.getInstance();
            manager.isShowing();
            manager.dismiss();
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            AdLogger.logDebug(TAG, StringDecoder.decode(""));
            ClickEyeManager.getInstance().setReady(true);
            showClickEyeView(ad);
        }
    }
}
