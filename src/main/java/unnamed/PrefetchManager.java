package unnamed;

/**
 * 算法策略的广告位需要展示次数配置：提前拉取
 */
public class PrefetchManager {

    private static final PrefetchManager INSTANCE = new PrefetchManager();

    public static PrefetchManager getInstance() {
        return INSTANCE;
    }

    /**
     * Hands the fetch to the position config manager and does no work here.
     */
    public void prefetch() {
        AdPositionConfigManager.getInstance().startFetch();
    }
}
