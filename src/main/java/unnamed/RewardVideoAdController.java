package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class RewardVideoAdController extends CsjBiddingAdSource {
    private boolean adShown = false;
    private TTRewardVideoAd rewardVideoAd;
    private TTRewardVideoAd.RewardAdInteractionListener adListener;
    private String positionKey;
    private ArrayList<String> eventTags;
    private final AtomicBoolean rewardHandled = new AtomicBoolean(false);

    public RewardVideoAdController(Context context, AdRequestParams requestParams, PositionConfigBean.PositionConfigItem item, AdListener callback, AdReportInfo reporter, String slotId) {
        super(context, requestParams, item, callback, reporter, slotId);
        this.positionKey = StringDecoder.decode("") + item.getAdPositionType() + hashCode();
        this.eventTags = new ArrayList<>();
        this.eventTags.add(StringDecoder.decode(""));
    }

    // Passes the error details on when the callback can take them, otherwise only signals the failure.
    private void notifyErrorFor(int errorCode, String errorMsg) {
        if (this.listener == null) return;
        if (this.listener instanceof AdConfig) {
            ((AdConfig) this.listener).onError(new AdErrorInfo(errorCode, errorMsg));
        } else {
            this.listener.onFailed();
        }
    }

    @Override
    public void showAd2(Activity activity) {
        if (this.rewardVideoAd == null || activity == null) return;
        this.rewardVideoAd.setRewardAdInteractionListener(this.adListener);
        AdConfigManager2.getInstance().recordAdShow(this.positionKey, this.eventTags);
        this.rewardVideoAd.showRewardVideoAd(activity);
    }

    public JSONObject buildExtraJson() throws Throwable {
        return parseJsonObject(this.rewardVideoAd);
    }

    @Override
    public void loadAd2() {
        getAdNative().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger2.logError(RewardVideoAdController.this.logTag, RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode("") + RewardVideoAdController.this.sessionId + StringDecoder.decode("") + RewardVideoAdController.this.adType + StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMsg);
                RewardVideoAdController.this.onLoadFailed();
                RewardVideoAdController.this.reportError(errorCode + StringDecoder.decode("") + errorMsg);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Logger2.logDebug(RewardVideoAdController.this.logTag, RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode("") + RewardVideoAdController.this.sessionId + StringDecoder.decode("") + RewardVideoAdController.this.adType);
                RewardVideoAdController.this.rewardVideoAd = ad;
                RewardVideoAdController.this.applyExtras(RewardVideoAdController.this.rewardVideoAd.getMediaExtraInfo());
                RewardVideoAdController.this.rewardVideoAd.setDownloadListener(new AdDownloadListener(RewardVideoAdController.this));
                RewardVideoAdController.this.adListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Logger2.logDebug(RewardVideoAdController.this.logTag, StringDecoder.decode("") + RewardVideoAdController.this.sessionId + StringDecoder.decode("") + RewardVideoAdController.this.adType);
                        boolean allowed = AdConfigManager2.getInstance().checkAllowed(RewardVideoAdController.this.positionKey);
                        RewardVideoAdController.this.reporter.setShown(allowed);
                        boolean enabled = AdConfigManager2.getInstance().isPositionEnabled(StringDecoder.decode(""), RewardVideoAdController.this.reporter.getLegacyKey());
                        RewardVideoAdController.this.reporter.setVerified(enabled);
                        RewardVideoAdController.this.adShown = true;
                        if (RewardVideoAdController.this.listener != null) {
                            RewardVideoAdController.this.listener.onAdShow();
                        }
                        AdEventTracker.getInstance(RewardVideoAdController.this.application).trackShow(RewardVideoAdController.this.reporter != null ? RewardVideoAdController.this.reporter.getReportExtra() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger2.logDebug(RewardVideoAdController.this.logTag, StringDecoder.decode(""));
                        if (RewardVideoAdController.this.listener != null) {
                            RewardVideoAdController.this.reporter.setEnabledFlag(AdConfigManager2.getInstance().getAdEnabledFlag());
                            RewardVideoAdController.this.listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        Logger2.logDebug(RewardVideoAdController.this.logTag, RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(""));
                        if (RewardVideoAdController.this.listener != null) {
                            RewardVideoAdController.this.listener.onBeforeClose();
                            RewardVideoAdController.this.reporter.setEnabledFlag(AdConfigManager2.getInstance().getAdEnabledFlag());
                            RewardVideoAdController.this.listener.onAdClosed();
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Logger2.logInfo(RewardVideoAdController.this.logTag, StringDecoder.decode("") + rewardVerify);
                    }

                    @Override
                    public void onRewardArrived(boolean rewardVerify, int rewardType, Bundle bundle) {
                        RewardInfo rewardInfo = new RewardInfo(bundle);
                        Logger2.logDebug(RewardVideoAdController.this.logTag, StringDecoder.decode("") + rewardVerify + StringDecoder.decode("") + rewardType + StringDecoder.decode("") + rewardInfo.getRewardName() + StringDecoder.decode("") + rewardInfo.getRewardAmount() + StringDecoder.decode("") + rewardInfo.getRewardExtra());
                        if (!rewardVerify) {
                            Logger2.logWarn(RewardVideoAdController.this.logTag, StringDecoder.decode("") + rewardInfo.getErrorCode() + StringDecoder.decode("") + rewardInfo.getErrorMessage());
                            if (RewardVideoAdController.this.listener != null) {
                                RewardVideoAdController.this.notifyErrorFor(rewardInfo.getErrorCode(), rewardInfo.getErrorMessage());
                                return;
                            }
                            return;
                        }
                        if (rewardType == 0) {
                            Logger2.logInfo(RewardVideoAdController.this.logTag, StringDecoder.decode("") + rewardInfo.getRewardName() + StringDecoder.decode("") + rewardInfo.getRewardAmount());
                            if (RewardVideoAdController.this.listener != null && RewardVideoAdController.this.rewardHandled.compareAndSet(false, true)) {
                                RewardVideoAdController.this.listener.onRewardGranted();
                                return;
                            }
                            return;
                        }
                        if (RewardVideoAdController.this.listener == null || !RewardVideoAdController.this.rewardHandled.compareAndSet(false, true)) {
                            return;
                        }
                        RewardVideoAdController.this.listener.onRewardGranted();
                    }

                    @Override
                    public void onVideoComplete() {
                        Logger2.logDebug(RewardVideoAdController.this.logTag, RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(""));
                        if (RewardVideoAdController.this.listener != null) {
                            RewardVideoAdController.this.listener.onVideoComplete();
                        }
                        AdEventTracker.getInstance(RewardVideoAdController.this.application).trackComplete();
                    }

                    @Override
                    public void onVideoError() {
                        AdConfigManager2.getInstance().checkAllowed(RewardVideoAdController.this.positionKey);
                        Logger2.logDebug(RewardVideoAdController.this.logTag, RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode("") + RewardVideoAdController.this.sessionId + StringDecoder.decode("") + RewardVideoAdController.this.adType);
                        AdEventTracker.getInstance(RewardVideoAdController.this.application).report();
                        boolean expired = RewardVideoAdController.this.rewardVideoAd != null ? System.currentTimeMillis() > RewardVideoAdController.this.rewardVideoAd.getExpirationTimestamp() : false;
                        RewardVideoAdController.this.reportError(StringDecoder.decode("") + (expired ? StringDecoder.decode("") : ""));
                        // Only a failure before the ad was shown counts as a load error.
                        if (!RewardVideoAdController.this.adShown) {
                            RewardVideoAdController.this.notifyErrorFor(-500, StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (RewardVideoAdController.this.listener != null) {
                            RewardVideoAdController.this.listener.onSkippedVideo();
                        }
                    }
                };
                RewardVideoAdController.this.rewardVideoAd.setRewardAdInteractionListener(RewardVideoAdController.this.adListener);
                if (RewardVideoAdController.this.listener != null) {
                    RewardVideoAdController.this.listener.onAdLoaded();
                }
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    @Override
    public String getBidCodeName() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
    }

    @Override
    public Object getBidExtra() throws Throwable {
        return buildExtraJson();
    }
}
