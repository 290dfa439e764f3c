package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 槽位的请求策略：槽位请求时先问 isValid，再跑 createLoadTask；一轮加载结束后 refreshLoaderState
 */
public interface AdRequestHandler {

    /**
     * The default is null, meaning no load task; callers must handle a null result.
     */
    default Runnable createLoadTask() {
        return null;
    }

    /**
     * The default is true, so every slot passes unless a subclass says otherwise.
     */
    default boolean isValid() {
        return true;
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
