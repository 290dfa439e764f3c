package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 聚合加载的槽位：挂在它下面的几个广告源一起加载，取价格最高的那个；
 * 它的上级控制器（瀑布流链）同时加载，展示时两边取价高者，都没有填充时回报失败
 */
public class AggregateLoaderManager extends AdLoaderManager2 {

    /** 本轮已收尾（选出了最高价的广告源或全部没有填充） */
    private boolean roundFinished;
    /** 本轮已让瀑布流链开始加载 */
    private boolean chainRequested;
    /** 正在请求中（防止回调里再次进入） */
    private boolean requesting;

    public AggregateLoaderManager(AdRequestContext ctx) {
        super(ctx);
    }

    /** 请求入口：先经请求策略（策略可先去要配置或竞价），没有策略时直接加载一轮 */
    @Override
    public void requestLoad() {
        // A strategy task or callback that calls back in during this call is ignored.
        if (destroyed || requesting) {
            return;
        }
        requesting = true;
        try {
            // Both flags reset per round, so a new request can finish again and restart the chain.
            roundFinished = false;
            chainRequested = false;
            // A handler that is not valid means nothing loads this round.
            if (handler == null) {
                doRequest();
            } else if (handler.isValid()) {
                Runnable task = handler.createLoadTask();
                if (task != null) {
                    task.run();
                } else {
                    doRequest();
                }
            }
        } finally {
            // Cleared in finally so an exception from a task cannot block later requests.
            requesting = false;
        }
    }

    /** 一轮加载：还没开始的广告源都开始，瀑布流链也开始；都回来了就收尾 */
    @Override
    public void doRequest() {
        if (destroyed) {
            return;
        }
        started = true;
        // The chain starts at most once per round, though doRequest may run several times in it.
        if (!chainRequested && parentController != null) {
            chainRequested = true;
            parentController.doRequest();
        }
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNext()) {
            if (!loader.started) {
                postLoadAndReport(loader);
            }
        }
        // Ends the round at once if every loader had already started and finished.
        checkRound();
    }

    /** 一个广告源开始加载后回到这里：全部回来时收尾 */
    @Override
    public void prepareLoader(AdLoader loader) {
        checkRound();
    }

    @Override
    public void loadAd(AdLoader loader) {
        checkRound();
    }

    /** 还有广告源在加载中 */
    private boolean hasPendingLoader() {
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNext()) {
            // A loader stays pending until it has started and is either ready or done loading.
            if (!loader.started || (!loader.isReady() && !loader.loadFinished)) {
                return true;
            }
        }
        return false;
    }

    /** 已加载成功的广告源中价格最高的 */
    public AdLoader findBestLoader() {
        AdLoader best = null;
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNext()) {
            // Expired ads are skipped; only a result above zero replaces best, so on a tie the
            // earlier loader stays.
            if (loader.isReady() && !loader.isExpired() && compareLoaders(loader, best) > 0) {
                best = loader;
            }
        }
        return best;
    }

    private void checkRound() {
        // roundFinished makes the round end once, whichever callback arrives last.
        if (roundFinished || destroyed || hasPendingLoader()) {
            return;
        }
        roundFinished = true;
        onRoundFinished(findBestLoader());
    }

    /** 一轮结束：最高价的排到链首并通知加载成功；都没填充时看瀑布流链 */
    public void onRoundFinished(AdLoader best) {
        if (best != null) {
            moveToHead(best);
            loaded = true;
            hasReadyLoader = true;
            if (callback != null) {
                callback.onAdLoaded();
            }
        } else {
            // With a parent chain, failure is not reported here; the chain's outcome decides.
            markLoaderCleared(true);
            if (parentController == null) {
                notifyFailure(new AdError2(500, "no loader of the round filled"));
            }
        }
        if (handler != null) {
            handler.refreshLoaderState();
        }
    }

    @Override
    public AdLoader fetchNextLoader(boolean nextIsRequest) {
        // Always the best ready loader, whatever nextIsRequest says.
        return findBestLoader();
    }

    @Override
    public boolean isReady() {
        // Ready when either this slot or the chain has an ad.
        return findBestLoader() != null || (parentController != null && parentController.isReady());
    }

    /** 展示：本槽位最高价的与瀑布流链可用的比价，价高者展示 */
    @Override
    public void showAd(Activity activity, int containerId) {
        AdLoader own = findBestLoader();
        AdLoader other = parentController != null ? parentController.getAvailableLoader() : null;
        // The chain's ad is shown only when it compares strictly above this slot's best.
        if (parentController != null && other != null && compareLoaders(other, own) > 0) {
            parentController.showAd(activity, containerId);
            return;
        }
        if (own == null) {
            notifyFailure(new AdError2(509, "no loaded ad to show"));
            return;
        }
        moveToHead(own);
        // Listener set before show so the shown loader reports back to this manager.
        own.setListener(this);
        own.show(activity, containerId);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The chain is torn down along with this slot.
        if (parentController != null) {
            parentController.destroy();
        }
    }
}
