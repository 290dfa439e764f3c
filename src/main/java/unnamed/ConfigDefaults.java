package unnamed;

/**
 * 配置项的默认启用状态
 */
public final class ConfigDefaults {

    /**
     * Starts true and nothing here changes it, so items are enabled by default.
     */
    private static volatile boolean enabledByDefault = true;

    private ConfigDefaults() {
    }

    public static boolean isEnabledByDefault() {
        return enabledByDefault;
    }
}
