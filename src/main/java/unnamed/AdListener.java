package unnamed;

public class AdListener {

    public static void notifyClose() {
        
    }

    public static void onAdClicked() {
        
    }

    public static void onAdClosed() {
        
    }

    public static void onAdExposed() {
        
    }

    public void onAdFailed() {
        
    }

    public static void onAdLoaded() {
        
    }

    public static Object onAdPresent() {
        return null;
    }

    public static void onAdShow() {
        
    }

    public static void onAdShowed() {
        
    }

    public static void onAdShown() {
        
    }

    public static void onBeforeClose() {
        
    }

    public void onFailed() {
        
    }

    public static void onPlayCompleted() {
        
    }

    public static void onRewardFinish() {
        
    }

    public static void onRewardGranted() {
        
    }

    public static void onShow() {
        
    }

    public static void onSkippedVideo() {
        
    }

    public static void onVideoComplete() {
        
    }

    public static void onVideoFinish() {
        
    }

    public static void release() {
        
    }
}
