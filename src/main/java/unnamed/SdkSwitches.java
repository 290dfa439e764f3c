package unnamed;

/**
 * 广告配置是否默认启用的开关
 */
public final class SdkSwitches {

    /**
     * Starts true, and nothing in this class changes it.
     */
    private static volatile boolean enabledByDefault = true;

    private SdkSwitches() {
    }

    public static boolean isEnabledByDefault() {
        return enabledByDefault;
    }
}
