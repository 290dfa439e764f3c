package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public interface AdRequestHandler {

    default Runnable createLoadTask() {
        return null;
    }

    default boolean isValid() {
        return false;
    }

    default void onConfigLoaded(PositionConfigBean config) {
        
    }

    default void refreshLoaderState() {
        
    }

    default void reportError(int code, String message) {
        
    }

    default void requestAds() {
        
    }

    default void showAd() {
        
    }

    default void start() {
        
    }
}
