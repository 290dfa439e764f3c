package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 竞价结果的通知：胜者收到成功，败者收到失败
 */
public final class AdBidHelper {

    private AdBidHelper() {
    }

    /**
     * A loser equal to the winner counts as no loser: the winner gets success with null, and
     * nobody gets a fail.
     */
    private static void notifyResult(AdLoader winner, AdLoader loser) {
        // With no winner, nothing is sent to anyone, the loser included.
        if (winner == null) {
            return;
        }
        winner.sendBiddingSuccess(loser != winner ? loser : null);
        if (loser != null && loser != winner) {
            loser.sendBiddingFail(winner);
        }
    }

    /** 被丢弃的加载器输给 main，随后销毁 */
    public static void handleDiscarded(AdLoader loader, AdLoader main) {
        if (loader == null) {
            return;
        }
        // The loss is reported while the loader is still alive, and only then is it destroyed.
        loader.sendBiddingFail(main);
        loader.destroy();
    }

    /** winner 胜出，first 与 second 中另一方落败 */
    public static void reportBid(AdLoader winner, AdLoader first, AdLoader second) {
        // If first is the winner, second is the loser, so reportBid(a, a, b) tells a it beat b and
        // tells b it lost to a.
        notifyResult(winner, first != winner ? first : second);
    }

    /**
     * Picks the loser by the same rule as reportBid.
     */
    public static void notifyBidResult(AdLoader winner, AdLoader current, AdLoader second) {
        notifyResult(winner, current != winner ? current : second);
    }

    public static void compareLoaders(AdLoader winner, AdLoader current, AdLoader leader) {
        notifyResult(winner, current != winner ? current : leader);
    }

    public static void reportBidResult(AdLoader winner, AdLoader current, AdLoader bidBest) {
        notifyResult(winner, current != winner ? current : bidBest);
    }
}
