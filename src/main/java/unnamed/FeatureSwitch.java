package unnamed;

/**
 * 功能开关，默认打开
 */
public final class FeatureSwitch {

    /**
     * Nothing in this class sets it, so isOn always returns true.
     */
    private static volatile boolean on = true;

    /** 会话结果直接分发（不先读回缓存）的开关 */
    public static final Flag sessionEnabled = new Flag(true);

    /** 一个可读的开关 */
    public static final class Flag {
        private volatile boolean enabled;

        /**
         * Package-private, so only this package can create flags.
         */
        Flag(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    private FeatureSwitch() {
    }

    public static boolean isOn() {
        return on;
    }
}
