package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class BaiduRewardAd extends BiddingAdLoader {

    private RewardVideoAd rewardVideoAd;

    public BaiduRewardAd(Context context,
                         AdRequest2 adRequest2,
                         PositionConfigBean.PositionConfigItem positionConfigItem,
                         AdListener listener,
                         AdContainer container,
                         String slotId) {
        super(context, adRequest2, positionConfigItem, listener, container, slotId);
    }

    public static void reloadAd(BaiduRewardAd ad) {
        long ts=System.currentTimeMillis();
        ad.loadNext();
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
    }

    public static AdListener getCloseListener(BaiduRewardAd ad) {
        long ts=System.currentTimeMillis();
        AdListener retval=ad.adListener;
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
        return retval;
    }

    public static String getSlotId(BaiduRewardAd ad) {
        long ts=System.currentTimeMillis();
        String retval=ad.logTag;
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
        return retval;
    }

    public static String getPositionId(BaiduRewardAd ad) {
        long ts=System.currentTimeMillis();
        String retval=ad.logTag;
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
        return retval;
    }

    public static AdListener getLoadListener(BaiduRewardAd ad) {
        long ts=System.currentTimeMillis();
        AdListener retval=ad.adListener;
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
        return retval;
    }

    public static AdListener getListener(BaiduRewardAd ad) {
        long ts=System.currentTimeMillis();
        AdListener retval=ad.adListener;
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
        return retval;
    }

    public static String getAdCode(BaiduRewardAd ad) {
        long ts=System.currentTimeMillis();
        String retval=ad.logTag;
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
        return retval;
    }

    public static String getPlacementId(BaiduRewardAd ad) {
        long ts=System.currentTimeMillis();
        String retval=ad.logTag;
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
        return retval;
    }

    public static String getUnitId(BaiduRewardAd ad) {
        long ts=System.currentTimeMillis();
        String retval=ad.logTag;
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
        return retval;
    }

    public static AdListener getShowListener(BaiduRewardAd ad) {
        long ts=System.currentTimeMillis();
        AdListener retval=ad.adListener;
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
        return retval;
    }

    public static String getPlacementKey(BaiduRewardAd ad) {
        long ts=System.currentTimeMillis();
        String retval=ad.logTag;
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
        return retval;
    }

    public static AdListener getSkipListener(BaiduRewardAd ad) {
        long ts=System.currentTimeMillis();
        AdListener retval=ad.adListener;
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
        return retval;
    }

    public static void reportError(BaiduRewardAd ad, String s) {
        long ts=System.currentTimeMillis();
        ad.reportLoadError(s);
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
    }

    public static AdListener getShowListenerRef(BaiduRewardAd ad) {
        long ts=System.currentTimeMillis();
        AdListener retval=ad.adListener;
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
        return retval;
    }

    public static void releaseAdTimed(BaiduRewardAd ad) {
        long ts=System.currentTimeMillis();
        ad.loadNext();
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
    }

    public static RewardVideoAd getRewardVideoAd(BaiduRewardAd ad) {
        long ts=System.currentTimeMillis();
        RewardVideoAd retval=ad.rewardVideoAd;
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
        return retval;
    }

    public static AdListener getClickListener(BaiduRewardAd ad) {
        long ts=System.currentTimeMillis();
        AdListener retval=ad.adListener;
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
        return retval;
    }

    public static AdListener getListenerRef(BaiduRewardAd ad) {
        long ts=System.currentTimeMillis();
        AdListener retval=ad.adListener;
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
        return retval;
    }

    public static AdListener getFailListener(BaiduRewardAd ad) {
        long ts=System.currentTimeMillis();
        AdListener retval=ad.adListener;
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
        return retval;
    }

    public static AdListener getSkipListenerRef(BaiduRewardAd ad) {
        long ts=System.currentTimeMillis();
        AdListener retval=ad.adListener;
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
        return retval;
    }

    public static String getSlotKey(BaiduRewardAd ad) {
        long ts=System.currentTimeMillis();
        String retval=ad.logTag;
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
        return retval;
    }

    public static String getAdUnitId(BaiduRewardAd ad) {
        long ts=System.currentTimeMillis();
        String retval=ad.logTag;
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
        return retval;
    }

    public static String getPositionCode(BaiduRewardAd ad) {
        long ts=System.currentTimeMillis();
        String retval=ad.logTag;
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
        return retval;
    }

    public static AdListener getLoadListenerRef(BaiduRewardAd ad) {
        long ts=System.currentTimeMillis();
        AdListener retval=ad.adListener;
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
        return retval;
    }

    public static AdListener getLoadListenerCheck(BaiduRewardAd ad) {
        long ts=System.currentTimeMillis();
        AdListener retval=ad.adListener;
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
        return retval;
    }

    public static void reportErrorMessage(BaiduRewardAd ad, String s) {
        long ts=System.currentTimeMillis();
        ad.reportLoadError(s);
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
    }

    @Override
    public Object getAdObject() {
        long ts=System.currentTimeMillis();
        var retval=rewardVideoAd;
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
        return retval;
    }

    @Override
    public boolean supportsBidding() {
        long ts=System.currentTimeMillis();
        var retval=super.supportsBidding();
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
        return retval;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long ts=System.currentTimeMillis();
        var retval=AdSourceType.FULL_VIDEO;
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
        return retval;
    }

    @Override
    public void showAd(Activity activity) {
        long ts=System.currentTimeMillis();
        rewardVideoAd.show();
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
    }

    @Override
    public Object loadAdObject() throws Throwable {
        long ts=System.currentTimeMillis();
        // reads an inner field of the SDK ad object, then a field of that object
        Object retval=ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd)
                .field(StringDecoder.decode("")).get())
                .field(StringDecoder.decode("")).get();
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
        return retval;
    }

    @Override
    public void loadAd() {
        long ts=System.currentTimeMillis();
        rewardVideoAd = new RewardVideoAd(context, placementId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onVideoDownloadSuccess() {
                long ts2=System.currentTimeMillis();
                AdLogger.logInfo(BaiduRewardAd.getSlotId(BaiduRewardAd.this), StringDecoder.decode(""));
                reportBiddingPrice(getRewardVideoAd(BaiduRewardAd.this).getPECPM(), getRewardVideoAd(BaiduRewardAd.this).getECPMLevel());
                if (getLoadListenerCheck(BaiduRewardAd.this) != null) {
                    getLoadListener(BaiduRewardAd.this).onAdLoaded();
                }
                long elapsed=System.currentTimeMillis()-ts2;
                if(elapsed>1769600172440L)System.out.println(elapsed+"ms)");
            }

            @Override
            public void playCompletion() {
                long ts2=System.currentTimeMillis();
                AdLogger.logInfo(BaiduRewardAd.getPlacementKey(BaiduRewardAd.this), StringDecoder.decode(""));
                if (getLoadListenerRef(BaiduRewardAd.this) != null) {
                    getListenerRef(BaiduRewardAd.this).onVideoFinish();
                }
                long elapsed=System.currentTimeMillis()-ts2;
                if(elapsed>1769600172440L)System.out.println(elapsed+"ms)");
            }

            @Override
            public void onAdShow() {
                long ts2=System.currentTimeMillis();
                AdLogger.logInfo(BaiduRewardAd.getPlacementId(BaiduRewardAd.this), StringDecoder.decode(""));
                if (BaiduRewardAd.getShowListener(BaiduRewardAd.this) != null) {
                    getShowListenerRef(BaiduRewardAd.this).onAdShowed();
                }
                long elapsed=System.currentTimeMillis()-ts2;
                if(elapsed>1769600172440L)System.out.println(elapsed+"ms)");
            }

            @Override
            public void onRewardVerify(boolean b) {
                long ts2=System.currentTimeMillis();
                long elapsed=System.currentTimeMillis()-ts2;
                if(elapsed>1769600172440L)System.out.println(elapsed+"ms)");
            }

            @Override
            public void onAdClose(float v) {
                long ts2=System.currentTimeMillis();
                AdLogger.logInfo(BaiduRewardAd.getAdCode(BaiduRewardAd.this), StringDecoder.decode(""));
                if (BaiduRewardAd.getListener(BaiduRewardAd.this) != null) {
                    getCloseListener(BaiduRewardAd.this).onAdClosed();
                }
                long elapsed=System.currentTimeMillis()-ts2;
                if(elapsed>1769600172440L)System.out.println(elapsed+"ms)");
            }

            @Override
            public void onAdClick() {
                long ts2=System.currentTimeMillis();
                AdLogger.logInfo(BaiduRewardAd.getUnitId(BaiduRewardAd.this), StringDecoder.decode(""));
                if (BaiduRewardAd.getClickListener(BaiduRewardAd.this) != null) {
                    getFailListener(BaiduRewardAd.this).onAdClicked();
                }
                long elapsed=System.currentTimeMillis()-ts2;
                if(elapsed>1769600172440L)System.out.println(elapsed+"ms)");
            }

            @Override
            public void onAdFailed(String s) {
                long ts2=System.currentTimeMillis();
                AdLogger.logError(BaiduRewardAd.getPositionCode(BaiduRewardAd.this), StringDecoder.decode("") + s);
                reportError(BaiduRewardAd.this, s);
                releaseAdTimed(BaiduRewardAd.this);
                long elapsed=System.currentTimeMillis()-ts2;
                if(elapsed>1769600172440L)System.out.println(elapsed+"ms)");
            }

            @Override
            public void onVideoDownloadFailed() {
                long ts2=System.currentTimeMillis();
                AdLogger.logError(BaiduRewardAd.getSlotKey(BaiduRewardAd.this), StringDecoder.decode(""));
                reportErrorMessage(BaiduRewardAd.this, StringDecoder.decode(""));
                reloadAd(BaiduRewardAd.this);
                long elapsed=System.currentTimeMillis()-ts2;
                if(elapsed>1769600172440L)System.out.println(elapsed+"ms)");
            }

            @Override
            public void onAdSkip(float v) {
                long ts2=System.currentTimeMillis();
                AdLogger.logInfo(BaiduRewardAd.getPositionId(BaiduRewardAd.this), StringDecoder.decode(""));
                if (BaiduRewardAd.getSkipListenerRef(BaiduRewardAd.this) != null) {
                    getSkipListener(BaiduRewardAd.this).onSkippedVideo();
                }
                long elapsed=System.currentTimeMillis()-ts2;
                if(elapsed>1769600172440L)System.out.println(elapsed+"ms)");
            }

            @Override
            public void onAdLoaded() {
                long ts2=System.currentTimeMillis();
                AdLogger.logInfo(BaiduRewardAd.getAdUnitId(BaiduRewardAd.this), StringDecoder.decode(""));
                long elapsed=System.currentTimeMillis()-ts2;
                if(elapsed>1769600172440L)System.out.println(elapsed+"ms)");
            }
        }, false);
        rewardVideoAd.setAppSid(SdkFacade.getConfig().getDefaultLabel());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());//用户id,标识
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        rewardVideoAd.load();
        long elapsed=System.currentTimeMillis()-ts;
        if(elapsed>1769600172441L)System.out.println(elapsed+"ms)");
    }

}
