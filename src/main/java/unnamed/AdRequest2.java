package unnamed;

import android.content.Context;
import android.app.Activity;

/**
 * 一家广告 SDK 的接入：初始化与能力查询。各家 SDK 的接入类继承它。
 */
public class AdRequest2 extends AdSource {

    /** SDK 初始化的结果 */
    public interface AdInitCallback {
        void onResult(boolean success, String message);
    }

    /**
     * Base answers are null names, no supported types, no SDK and version 0; each SDK's subclass
     * overrides the ones it needs.
     */
    public String getLogTag() {
        return null;
    }

    public String getSdkName() {
        return null;
    }

    public boolean isAdTypeSupported(int adType) {
        return false;
    }

    public boolean isFormatSupported(int formatId) {
        return false;
    }

    public boolean isSdkAvailable() {
        return false;
    }

    public boolean isSupportedAdType(int adType) {
        return false;
    }

    public boolean isSupportedSplashType(int splashType) {
        return false;
    }

    public int getSdkVersionCode() {
        return 0;
    }

    /**
     * Does nothing here and never calls the callback, so a caller waiting on it depends on the
     * subclass.
     */
    public void initSdk(Context context, AdConfig4 config, AdInitCallback callback) {
        
    }

    public void initialize(Context context, AdConfig4 config) {
        
    }

    public void onActivityCreated(Activity activity) {
        
    }

    public void onActivityResumed(Activity activity) {
        
    }

    public void prepare(Context context, AdConfig4 config) {
        
    }

    public void setPrivacyAgreed(boolean agreed) {
        
    }

    public void startSdk(Context context, AdConfig4 config, AdRequest2.AdInitCallback listener) {
        
    }

    public void updateConfig(boolean coppa) {
        
    }
    private String appId;

    public String getAppId() {
        return appId;
    }
    private String fallbackId;

    public String getFallbackId() {
        return fallbackId;
    }
    private String key;

    public String getKey() {
        return key;
    }
    private String positionId;

    public String getPositionId() {
        return positionId;
    }
    private boolean busy;

    public boolean isBusy() {
        return busy;
    }
    private boolean initialized;

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Reads the same flag as isInitialized.
     */
    public boolean isAlreadyInitialized() {
        return initialized;
    }

    /** The SDK has started: later start requests are answered at once. */
    public void markInitialized() {
        // Nothing in this class clears the flag again.
        initialized = true;
    }

    /** Runtime permissions to ask for when the next activity resumes. */
    protected boolean permissionPending;
    private boolean debug;

    public void setDebug(boolean value) {
        this.debug = value;
    }

    /** 平台名：各处用来区分广告平台 */
    public String getName() {
        return getSdkName();
    }

    public String getSourceName() {
        return getSdkName();
    }

    public String getSourceType() {
        return getSdkName();
    }

    public String getPlatform() {
        return getSdkName();
    }

    /**
     * getSourceKey and getAppKey both return the same value as getKey.
     */
    public String getSourceKey() {
        return getKey();
    }

    public String getAppKey() {
        return getKey();
    }
}
