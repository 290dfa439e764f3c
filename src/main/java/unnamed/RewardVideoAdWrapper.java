package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdWrapper extends BaseRewardAd {
    
    private RewardVideoAD rewardVideoAd;
    private boolean adLoaded = false;
    private boolean showRequested = false;
    private String positionKey;
    private ArrayList<String> trackingKeys;
    
    public RewardVideoAdWrapper(Context context, AdRequest2 adRequest, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, AdContainer adContainer, String adSource) {
        super(context, adRequest, configItem, adListener, adContainer, adSource);
        this.positionKey = StringDecoder.decode("") + configItem.getAdPositionType() + hashCode();
        this.trackingKeys = new ArrayList<>();
        trackingKeys.add(StringDecoder.decode(""));
        trackingKeys.add(StringDecoder.decode(""));
        trackingKeys.add(StringDecoder.decode(""));
        trackingKeys.add(StringDecoder.decode(""));
    }
    
    @Override
    public void loadAd() {
        RewardVideoADListener rewardVideoAdListener = new RewardVideoADListener() {
            @Override
            public void onADClick() {
                AdLogger.logDebug(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adConfig.setEnabledFlag(AdConfigManager2.getInstance().getAdEnabledFlag());
                    adListener.onAdClicked();
                }
            }
    
            @Override
            public void onADClose() {
                AdLogger.logDebug(logTag, RewardVideoAdWrapper.this.toString() + StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.setFlagCleared();
                    adConfig.setEnabledFlag(AdConfigManager2.getInstance().getAdEnabledFlag());
                    adListener.onAdClosed();
                }
            }
    
            @Override
            public void onADExpose() {
                AdLogger.logDebug(logTag, RewardVideoAdWrapper.this.toString() + StringDecoder.decode("") + positionTag + StringDecoder.decode("") + adSource);
            }
    
            @Override
            public void onADLoad() {
                AdLogger.logDebug(logTag, RewardVideoAdWrapper.this.toString() + StringDecoder.decode("") + positionTag + StringDecoder.decode("") + adSource);
                if (adLoaded) {
                    return;
                }
                adLoaded = true;
                onPriceResult(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());
                setExtras(rewardVideoAd.getExtraInfo());
                ready = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
    
            @Override
            public void onADShow() {
                AdLogger.logDebug(logTag, RewardVideoAdWrapper.this.toString() + StringDecoder.decode("") + positionTag + StringDecoder.decode("") + adSource);
                boolean isShown = AdConfigManager2.getInstance().checkAllowed(positionKey);
                reporter.setShown(isShown);
                boolean isVerified = AdConfigManager2.getInstance().isPositionEnabled(StringDecoder.decode(""), adConfig.getDescription2());
                reporter.setVerified(isVerified);
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }
    
            @Override
            public void onError(AdError error) {
                int errCode = 500;
                String errMsg = "";
                if (error != null) {
                    errCode = error.getErrorCode();
                    errMsg = error.getErrorMsg();
                }
                AdLogger.logDebug(logTag, RewardVideoAdWrapper.this.toString() + StringDecoder.decode("") + positionTag + StringDecoder.decode("") + adSource + StringDecoder.decode("") + (error != null ? error.getErrorMsg() : ""));
                if (error == null) {
                    return;
                }
                if (adLoaded) {
                    AdConfigManager2.getInstance().checkAllowed(positionKey);
                    reportError(error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());
                    onAdFailed(errCode, errMsg);
                } else {
                    reportEvent("", 0, 3);
                    reportError(error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());
                    clearAdState();
                }
            }
    
            @Override
            public void onReward(Map<String, Object> map) {
                AdLogger.logDebug(logTag, RewardVideoAdWrapper.this.toString() + StringDecoder.decode(""));
                Object rewardInfo = map.get(StringDecoder.decode(""));
                AdLogger.logDebug(logTag, RewardVideoAdWrapper.this.toString() + rewardInfo);
                if (adListener != null) {
                    adListener.onRewardGranted();
                }
            }
    
            @Override
            public void onVideoCached() {
                AdLogger.logDebug(logTag, RewardVideoAdWrapper.this.toString() + StringDecoder.decode(""));
            }
    
            @Override
            public void onVideoComplete() {
                AdLogger.logDebug(logTag, RewardVideoAdWrapper.this.toString() + StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onVideoComplete();
                }
            }
        };
    
        this.rewardVideoAd = createVideoAd(context, adSource, rewardVideoAdListener, this.token);
        this.rewardVideoAd.loadAD();
    }
    
    @Override
    public boolean isReady() {
        return true;
    }
    
    @Override
    public boolean canShow() {
        return true;
    }
    
    @Override
    public void showAd(Activity activity) {
        if (showRequested) {
            AdLogger.logWarning(null, StringDecoder.decode(""));
            return;
        }
        if (rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {
                showRequested = true;
                AdConfigManager2.getInstance().recordAdShow(positionKey, trackingKeys);
                rewardVideoAd.showAD();
            } else {
                AdLogger.logWarning(null, StringDecoder.decode(""));
            }
        }
    }
    
    @Override
    public void reportLoss(String winSrc, int winPrice) {
        if (rewardVideoAd != null) {
            AdLogger.logDebug(logTag, StringDecoder.decode("") + getItem().getSdkName() + StringDecoder.decode("") + adSource + StringDecoder.decode("") + winSrc + StringDecoder.decode("") + winPrice);
            rewardVideoAd.sendLossNotification(winPrice, 1, winSrc);
        }
    }
    
    @Override
    public boolean supportsBidding() {
        return true;
    }
    
    @Override
    public Object getResponseData() throws Throwable {
        return buildJsonObject();
    }
    
    @Override
    public void reportWin() {
        if (rewardVideoAd != null) {
            rewardVideoAd.sendWinNotification(winPrice);
        }
    }
    
    public JSONObject buildJsonObject() throws Throwable {
        return toJsonObject(rewardVideoAd);
    }
    
    /**
     * 对象是否已经展示
     *
     * @return true表示开始展示
     */
    @Override
    public boolean hasBeenShown() {
        return showRequested || (rewardVideoAd != null && rewardVideoAd.hasShown());
    }
}
