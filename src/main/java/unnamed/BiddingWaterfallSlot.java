package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 竞价模式下瀑布流链上的一节：按顺序加载本节的广告源，有填充即通知加载成功；
 * 本节全都没有填充时交给链上的下一节（parent）
 */
public class BiddingWaterfallSlot extends BidLoaderChain {

    public BiddingWaterfallSlot(SessionState session) {
        super(session);
    }

    /** 本节下一个还没开始的广告源开始加载；本节都已没填充时，下一节开始 */
    @Override
    public void doRequest() {
        if (destroyed) {
            return;
        }
        started = true;
        // Stops at the first loader that is ready, unstarted or still loading, so one loader loads
        // at a time.
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNext()) {
            if (loader.isReady()) {
                onFilled();
                return;
            }
            if (!loader.started) {
                postLoadAndReport(loader);
                return;
            }
            if (!loader.loadFinished) {
                return;
            }
        }
        // Guards against handing on twice when several late callbacks reach this point.
        if (finished) {
            return;
        }
        finished = true;
        if (parent != null) {
            parent.doRequest();
        } else {
            // Reached only by the last section, the one without a parent.
            notifyFailure(new AdError2(500, "no loader of the waterfall filled"));
        }
    }

    /** 一个广告源开始加载后回到这里：成功就通知，失败就轮到下一个 */
    @Override
    public void prepareLoader(AdLoader loader) {
        if (loader == null || destroyed) {
            return;
        }
        // A loader neither ready nor finished is still loading, so nothing happens yet.
        if (loader.isReady()) {
            onFilled();
        } else if (loader.loadFinished) {
            doRequest();
        }
    }

    /** 本节有了填充：通知一次加载成功 */
    private void onFilled() {
        // Fires onAdLoaded once even if several loaders become ready.
        if (loaded) {
            return;
        }
        loaded = true;
        hasReadyLoader = true;
        if (callback != null) {
            callback.onAdLoaded();
        }
    }

    @Override
    public void loadAd(AdLoader loader) {
        prepareLoader(loader);
    }

    /** 本节第一个已就绪的广告源，本节没有时看下一节 */
    @Override
    public AdLoader fetchNextLoader(boolean nextIsRequest) {
        // Falls through the sections in turn until one has a ready loader; null when none does.
        AdLoader ready = findTopReadyLoader();
        if (ready == null && parent != null) {
            return parent.fetchNextLoader(nextIsRequest);
        }
        return ready;
    }
}
