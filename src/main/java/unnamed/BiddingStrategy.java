package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class BiddingStrategy {

    public BiddingStrategy(AdLoaderManager2 arg0) {
    }

    public BiddingStrategy() {
    }
}
