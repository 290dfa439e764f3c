package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 竞价的槽位：挂在它下面的竞价广告源一起请求，取出价最高的为胜者，
 * 向各广告源发胜负通知，并把各家出价交给瀑布流链定价格档
 */
public class BiddingStrategy2 extends AggregateLoaderManager {

    public BiddingStrategy2(AdRequestContext ctx) {
        super(ctx);
    }

    @Override
    public void onRoundFinished(AdLoader best) {
        Map<String, Double> prices = new HashMap<>();
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNext()) {
            // Prices are keyed by the ad source's key, else the loader name; loaders with neither
            // are skipped.
            String source = loader.getAdSource() != null ? loader.getAdSource().getSourceKey() : loader.getSourceName();
            if (source == null) {
                continue;
            }
            // A loader that isn't ready counts as -1, so any real bid from the same source beats
            // it; the highest price per source is kept.
            double price = loader.isReady() ? loader.getPrice() : -1;
            Double known = prices.get(source);
            if (known == null || price > known) {
                prices.put(source, price);
            }
            // Win and loss reports go only to ready loaders, and to none when there is no winner.
            if (best == null || !loader.isReady()) {
                continue;
            }
            if (loader == best) {
                loader.reportWin();
            } else {
                loader.reportLoss(best.getSourceName(), best.getBiddingPrice());
            }
        }
        // Prices reach the waterfall only through a parent controller; the base round end runs
        // either way.
        if (parentController != null) {
            processBidPrices(prices, parentController);
        }
        super.onRoundFinished(best);
    }
}
