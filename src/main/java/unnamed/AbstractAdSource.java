package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

public class AbstractAdSource {

    public AdEventListener wrapAdEventListener(AdEventListener listener) {
        return listener;
    }

    public AdSourceType getAdSourceType() {
        return null;
    }

    public AdStateListener wrapAdStateListener(AdStateListener listener) {
        return listener;
    }

    public boolean hasActivity() {
        return false;
    }

    public boolean isBidding() {
        return false;
    }

    public boolean isCacheEnabled() {
        return false;
    }

    public boolean isReady() {
        return false;
    }

    public boolean isSupported() {
        return false;
    }

    public boolean supportsBidding() {
        return false;
    }

    public boolean supportsPreload() {
        return false;
    }

    public int getBiddingPrice() {
        return 0;
    }

    public void fillAppInfo() {
        
    }

    public void initSdkPlugin() {
        
    }

    public void onAdStart() {
        
    }

    public void onPostLoad(AdLoader loader) {
        
    }

    public void onPreLoad(AdLoader loader) {
        
    }

    public void prepare() {
        
    }

    public void reportBidUrls() {
        
    }

    public void reportLoadInfo() {
        
    }

    public void reportLossUrls() {
        
    }

    public void reportNetwork() {
        
    }

    public void reportWinUrls() {
        
    }

    public void requestBid() {
        
    }

    public void sendPriceNotice() {
        
    }

    public void sendShowNotice() {
        
    }

    public void startBidding() {
        
    }

    public void uploadPrice() {
        
    }
}
