package unnamed;

import com.yao.guang.adcore.global.AdSourceType;

/**
 * Tells which kind of ad a GDT source of the {@link BaseRewardAd} family serves, from the adapter that loads it.
 */
public final class AdSourceTypeResolver {

    private AdSourceTypeResolver() {
    }

    public static AdSourceType resolve(BaseRewardAd ad) {
        // Anything that matches neither group, including null, counts as reward video.
        if (ad instanceof InterstitialAdAdapter || ad instanceof InterstitialAdAdapter2) {
            return AdSourceType.INTERACTION;
        }
        if (ad instanceof ExpressFeedAd || ad instanceof BannerAdHolder) {
            return AdSourceType.FEED;
        }
        return AdSourceType.REWARD_VIDEO;
    }
}
