package unnamed;

import android.os.Handler;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 单条加载链的槽位：AdChainLoader 之上加上槽位状态与外部控制用的成员
 */
public abstract class AdLoaderManager2 extends AdChainLoader {

    public final AdLoadManager2 manager;
    public final Handler loadHandler;
    public final String adapter;
    public final int logCategory;
    public final StringBuffer logBuilder;
    public final List<AdLoader> loaderList;
    public final AdLoadManager2 loaderFilter;
    public final AdContainer viewCache;

    public boolean hasReadyLoader;
    public boolean isAutoRefresh;
    public boolean isExhausted;
    public boolean isPreloadMode;
    public AdLoaderChain parentController;
    /** 本槽位的请求策略（竞价、按配置竞价或瀑布流），AdLoadManager3 建槽位时给出 */
    public AdRequestHandler handler;
    private boolean loadFailed;

    public AdLoaderManager2(SessionState session) {
        super(session);
        // These fields copy the inherited references once, at construction; if a parent field is
        // reassigned later, they still point at the old object. manager and loaderFilter are the
        // same owner.
        this.manager = owner;
        this.loadHandler = mainHandler;
        this.adapter = logTag;
        this.logCategory = logLevel;
        this.logBuilder = logBuffer;
        this.loaderList = pendingLoaders;
        this.loaderFilter = owner;
        this.viewCache = reporter;
    }

    /**
     * One null side makes the other win, even one that is not ready; otherwise cached stays unless
     * loading is ready and compareLoaders(cached, loading) is negative. The winner is moved only
     * if it is not already the head.
     */
    public void selectBetween(AdLoader cached, AdLoader loading) {
        AdLoader better = cached == null ? loading
                : loading == null ? cached
                : (!loading.isReady() || compareLoaders(cached, loading) >= 0 ? cached : loading);
        if (better != null && better != headLoader) {
            moveToHead(better);
        }
    }

    /** 链上第一个已就绪的加载器 */
    public AdLoader findTopReadyLoader() {
        AdLoader loader = headLoader;
        while (loader != null) {
            // Ready but expired loaders are skipped; returns null when no loader in the chain
            // qualifies.
            if (loader.isReady() && !loader.isExpired()) {
                return loader;
            }
            loader = loader.getNext();
        }
        return null;
    }

    public AdLoaderChain getParentController() {
        return parentController;
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    /**
     * Clears the ready flag either way; failed records whether the clear came from a failure.
     */
    public void markLoaderCleared(boolean failed) {
        hasReadyLoader = false;
        loadFailed = failed;
    }

    public void postLoadRound() {
        // Posting runs doRequest later on the handler's thread, not inside the current call.
        loadHandler.post(this::doRequest);
    }

    public void postSelectRound() {
        // Both arguments are read when the task runs, not when it is posted.
        loadHandler.post(() -> selectBetween(findTopReadyLoader(), headLoader));
    }

    public void setHandler(AdRequestHandler handler) {
        this.handler = handler;
    }

    public void setParentController(SingleChainSlot value) {
        // The cast throws ClassCastException for a slot that is not an AdLoaderChain; null is
        // accepted.
        this.parentController = (AdLoaderChain) value;
    }
}
