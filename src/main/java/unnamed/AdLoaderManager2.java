package unnamed;

import android.app.Activity;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderManager2 {

    public AdLoaderManager2(SessionState arg0) {
    }

    public AdLoaderManager2() {
    }
    public Object biddingEnabled;
    public Object context;
    public boolean hasReadyLoader;
    public AdLoader headLoader;
    public boolean isAutoRefresh;
    public boolean isExhausted;
    public boolean isPreloadMode;
    public Object loadHandler;
    public Object logPrefix;
    public String logTag;
    public Object manager;
    public BiddingAdNode parentController;
    public String placeId;
    public String slotId;
    public String sourceName;
    public Object started;

    public boolean isReady() {
        return false;
    }

    public void selectBetween(AdLoader cached, AdLoader loading) {
        
    }

    public void showAd(Activity activity, int sceneId) {
        
    }

    public AdLoader findTopReadyLoader() {
        return null;
    }
    private double adRatio;

    public double getAdRatio() {
        return adRatio;
    }

    public AdLoaderChain getParentController() {
        return parentController;
    }
    private boolean loadFailed;

    public boolean isLoadFailed() {
        return loadFailed;
    }

    public void markLoaderCleared(boolean arg0) {
        
    }

    public void postLoadRound() {
        
    }

    public void postSelectRound() {
        
    }

    public void setParentController(SingleChainSlot value) {
        this.parentController = value;
    }
}
