package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullScreenVideoAdapter2 extends CsjBiddingAdSource {

    private TTFullScreenVideoAd fullScreenVideoAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdapter2(Context context, AdRequest2 adRequest2, PositionConfigBean.PositionConfigItem config, AdListener adListener, AdContainer adCallback, String posId) {
        super(context, adRequest2, config, adListener, adCallback, posId);
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        getAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                try {
                    AdLogger.logError(getPosId7(FullScreenVideoAdapter2.this), 
                        toString() + StringDecoder.decode("") + getSceneKey3(FullScreenVideoAdapter2.this) + 
                        StringDecoder.decode("") + getSceneName2(FullScreenVideoAdapter2.this) +
                        StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                    destroyAdInternal(FullScreenVideoAdapter2.this);
                    notifyLoadFailed(FullScreenVideoAdapter2.this, code + StringDecoder.decode("") + message);
                } finally {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                try {
                    AdLogger.logInfo(getPosId6(FullScreenVideoAdapter2.this), 
                        toString() + StringDecoder.decode("") + 
                        getSceneKey(FullScreenVideoAdapter2.this) + StringDecoder.decode("") + getSceneName3(FullScreenVideoAdapter2.this));
                    fullScreenVideoAd = ad;
                    applyExtras(fullScreenVideoAd.getMediaExtraInfo());
                    fullScreenVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdapter2.this));
                    interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            long startTime = System.currentTimeMillis();
                            try {
                                AdLogger.logInfo(getPosId2(FullScreenVideoAdapter2.this),
                                    StringDecoder.decode("") + getSceneKey2(FullScreenVideoAdapter2.this) + StringDecoder.decode("") + getSceneName(FullScreenVideoAdapter2.this));
                                if (getAdConfig13(FullScreenVideoAdapter2.this) != null) {
                                    getAdConfig6(FullScreenVideoAdapter2.this).onShow();
                                }
                                AdEventTracker.getInstance(getApplication(FullScreenVideoAdapter2.this)).trackShow(getAdCallback2(FullScreenVideoAdapter2.this) != null ? getAdCallback(FullScreenVideoAdapter2.this).getSourceId() : "");
                            } finally {
                                long elapsed = System.currentTimeMillis() - startTime;
                                if(elapsed > 1769600179496l) System.out.println(elapsed + "ms)");
                            }
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            long startTime = System.currentTimeMillis();
                            try {
                                AdLogger.logInfo(getPosId(FullScreenVideoAdapter2.this), StringDecoder.decode(""));
                                if (getAdConfig11(FullScreenVideoAdapter2.this) != null) {
                                    getAdConfig(FullScreenVideoAdapter2.this).onAdClicked();
                                }
                            } finally {
                                long elapsed = System.currentTimeMillis() - startTime;
                                if(elapsed > 1769600179496l) System.out.println(elapsed + "ms)");
                            }
                        }

                        @Override
                        public void onAdClose() {
                            long startTime = System.currentTimeMillis();
                            try {
                                AdLogger.logInfo(getPosId3(FullScreenVideoAdapter2.this), StringDecoder.decode(""));
                                if (getAdConfig3(FullScreenVideoAdapter2.this) != null) {
                                    getAdConfig4(FullScreenVideoAdapter2.this).notifyClose();
                                    getAdConfig2(FullScreenVideoAdapter2.this).onAdClosed();
                                }
                            } finally {
                                long elapsed = System.currentTimeMillis() - startTime;
                                if(elapsed > 1769600179496l) System.out.println(elapsed + "ms)");
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            long startTime = System.currentTimeMillis();
                            try {
                                AdLogger.logInfo(getPosId4(FullScreenVideoAdapter2.this), StringDecoder.decode(""));
                                if (getAdConfig8(FullScreenVideoAdapter2.this) != null) {
                                    getAdConfig9(FullScreenVideoAdapter2.this).onVideoComplete();
                                }
                                AdEventTracker.getInstance(getAppContext(FullScreenVideoAdapter2.this)).trackComplete();
                            } finally {
                                long elapsed = System.currentTimeMillis() - startTime;
                                if(elapsed > 1769600179496l) System.out.println(elapsed + "ms)");
                            }
                        }

                        @Override
                        public void onSkippedVideo() {
                            long startTime = System.currentTimeMillis();
                            try {
                                AdLogger.logInfo(getPosId8(FullScreenVideoAdapter2.this), StringDecoder.decode(""));
                                if (getAdConfig14(FullScreenVideoAdapter2.this) != null) {
                                    getAdConfig7(FullScreenVideoAdapter2.this).onSkippedVideo();
                                }
                            } finally {
                                long elapsed = System.currentTimeMillis() - startTime;
                                if(elapsed > 1769600179496l) System.out.println(elapsed + "ms)");
                            }
                        }
                    };
                    fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                    if (getAdConfig10(FullScreenVideoAdapter2.this) != null) {
                        getAdConfig5(FullScreenVideoAdapter2.this).onAdLoaded();
                    }
                } finally {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                try {
                    AdLogger.logInfo(getPosId5(FullScreenVideoAdapter2.this), toString() + StringDecoder.decode(""));
                } finally {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                try {
                } finally {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        try {
            return false;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        try {
            return AdSourceType.INTERACTION;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public String getBidCodeName() {
        long startTime = System.currentTimeMillis();
        try {
            return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public Object getBidInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        try {
            return getReportJson();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public JSONObject getReportJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        try {
            return parseJsonObject(fullScreenVideoAd);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        try {
            super.destroy();
            if (fullScreenVideoAd != null) {
                fullScreenVideoAd = null;
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    // Static accessors used by the SDK listener callbacks.
    public static String getPosId(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.posId;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static AdContainer getAdCallback(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.adCallback;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static String getSceneKey(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.sceneKey;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static String getSceneKey2(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.sceneKey;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static String getSceneKey3(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.sceneKey;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static AdListener getAdConfig(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.adConfig;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static String getPosId2(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.posId;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static String getSceneName(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.getSceneName4;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static String getSceneName2(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.getSceneName4;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static String getSceneName3(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.getSceneName4;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static AdListener getAdConfig2(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.adConfig;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.interactionListener;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static AdListener getAdConfig3(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.adConfig;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static AdContainer getAdCallback2(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.adCallback;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static Application getApplication(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.appContext;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static AdListener getAdConfig4(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.adConfig;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static Application getAppContext(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.appContext;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static AdListener getAdConfig5(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.adConfig;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static String getPosId3(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.posId;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static String getPosId4(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.posId;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static String getPosId5(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.posId;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static String getPosId6(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.posId;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static String getPosId7(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.posId;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static String getPosId8(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.posId;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static AdListener getAdConfig10(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.adConfig;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static AdListener getAdConfig11(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.adConfig;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static AdListener getAdConfig13(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.adConfig;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static AdListener getAdConfig14(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.adConfig;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.fullScreenVideoAd;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static AdListener getAdConfig6(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.adConfig;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static AdListener getAdConfig7(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.adConfig;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static AdListener getAdConfig8(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.adConfig;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static AdListener getAdConfig9(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            return object.adConfig;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static void notifyLoadFailed(FullScreenVideoAdapter2 object, String error) {
        long startTime = System.currentTimeMillis();
        try {
            object.reportLoadError(error);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdapter2 object, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        long startTime = System.currentTimeMillis();
        try {
            return object.interactionListener = listener;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdapter2 object, TTFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        try {
            return object.fullScreenVideoAd = ad;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

    public static void destroyAdInternal(FullScreenVideoAdapter2 object) {
        long startTime = System.currentTimeMillis();
        try {
            object.releaseAd();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1769600179497l) System.out.println(elapsed + "ms)");
        }
    }

}
