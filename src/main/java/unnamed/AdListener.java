package unnamed;

/**
 * 广告源（各家 SDK 的加载器）报告状态的回调；同时可作 {@link AdController} 的回调使用。
 * 各回调默认不做事，使用方只覆盖需要的。
 */
public abstract class AdListener extends AdListener3 implements AdEventListener {

    public void onAdLoaded() {
    }

    /**
     * This is the failure callback to override: onAdFailed(String) and onFailed both end here, and
     * the message is dropped.
     */
    public void onAdFailed() {
    }

    @Override
    public void onAdFailed(String msg) {
        onAdFailed();
    }

    public void onFailed() {
        onAdFailed();
    }

    public void onAdShow() {
    }

    /**
     * onAdShowed, onAdShown, onShow and onAdPresent all forward to onAdShow; onAdExposed does not.
     * These no-argument forms are separate from the AdListener3 overloads taking a controller.
     */
    public void onAdShowed() {
        onAdShow();
    }

    public void onAdShown() {
        onAdShow();
    }

    public void onShow() {
        onAdShow();
    }

    public void onAdPresent() {
        onAdShow();
    }

    public void onAdExposed() {
    }

    public void onAdClicked() {
    }

    public void onBeforeClose() {
    }

    public void onAdClosed() {
    }

    public void notifyClose() {
        onAdClosed();
    }

    public void onSkippedVideo() {
    }

    public void onVideoComplete() {
    }

    /**
     * onVideoFinish and onPlayCompleted both forward to onVideoComplete.
     */
    public void onVideoFinish() {
        onVideoComplete();
    }

    public void onPlayCompleted() {
        onVideoComplete();
    }

    public void onRewardGranted() {
    }

    /**
     * onRewardFinish forwards to onRewardGranted, just as notifyClose forwards to onAdClosed.
     */
    public void onRewardFinish() {
        onRewardGranted();
    }

    public void release() {
    }

    public void onVideoStarted() {
    }

    /** 广告关闭前：清掉本次展示记下的状态（默认不做事） */
    public void setFlagCleared() {
    }

    private boolean enabledFlag;

    /** 点击或关闭时，是否还有请求过的展示在进行（广告源在回调前记下） */
    public void setEnabledFlag(boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    /** 展示校验所用的广告位标识；回调本身不带，为空 */
    public String getDescription2() {
        return null;
    }
}
