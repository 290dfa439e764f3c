package unnamed;

/**
 * 一次广告加载的参数
 */
public class AdLoadParams {

    /** 不从高价广告池取广告 */
    private boolean highEcpmDisabled;

    /**
     * Both flags start as false.
     */
    public boolean isHighEcpmDisabled() {
        return highEcpmDisabled;
    }

    /** 已有同一广告源的缓存时仍然加载 */
    private boolean forceLoad;

    public boolean isForceLoad() {
        return forceLoad;
    }
}
