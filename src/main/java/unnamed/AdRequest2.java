package unnamed;

import android.content.Context;
import android.app.Activity;

public class AdRequest2 {

    public interface AdInitCallback {
        default void onResult(boolean z, String str) {
            
        }
    }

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
    private boolean debug;

    public void setDebug(boolean value) {
        this.debug = value;
    }
}
