package unnamed;

/**
 * 广告位是否可以从共享池取广告：在允许名单里的广告位才可以
 */
public final class AdPoolPolicy {

    private static final AdPoolPolicy INSTANCE = new AdPoolPolicy();

    private AdPoolPolicy() {
    }

    public static AdPoolPolicy getInstance() {
        return INSTANCE;
    }

    public boolean isPoolAllowed(String positionName, String positionId) {
        AdPositionConfigManager manager = AdPositionConfigManager.getInstance();
        // Allowed when either the position id or the position name is on the allow list; the id is
        // checked first.
        return manager.isInAllowList(positionId) || manager.isInAllowList(positionName);
    }
}
