package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 自动策略下槽位的请求策略：槽位的广告源全部一起请求（竞价），一轮结束后取出价最高的排到链首
 */
public class BiddingStrategy implements AdRequestHandler {

    private final AdLoaderManager2 slot;

    public BiddingStrategy(AdLoaderManager2 slot) {
        this.slot = slot;
    }

    /** 槽位上有广告源时才请求 */
    @Override
    public boolean isValid() {
        // Also counts as valid for an empty slot when it has a parent controller.
        return !slot.isEmpty() || slot.parentController != null;
    }

    @Override
    public Runnable createLoadTask() {
        return this::requestAds;
    }

    @Override
    public void start() {
        requestAds();
    }

    /** 还没开始的广告源全部开始，由槽位的一轮加载完成 */
    @Override
    public void requestAds() {
        slot.started = true;
        slot.doRequest();
    }

    /** 取已就绪广告源中出价最高的排到链首 */
    @Override
    public void refreshLoaderState() {
        AdLoader best = null;
        for (AdLoader loader = slot.headLoader; loader != null; loader = loader.getNext()) {
            // Expired ready loaders are skipped; compareLoaders against a null best must rank
            // higher, or nothing is ever picked.
            if (loader.isReady() && !loader.isExpired() && slot.compareLoaders(loader, best) > 0) {
                best = loader;
            }
        }
        // With no winner the flag goes false and the chain order stays as it was.
        slot.hasReadyLoader = best != null;
        if (best != null) {
            slot.selectBetween(best, slot.headLoader);
        }
    }
}
