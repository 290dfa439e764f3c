package unnamed;

/**
 * 功能开关，默认打开
 */
public final class FeatureSwitch {

    private static volatile boolean on = true;

    private FeatureSwitch() {
    }

    public static boolean isOn() {
        return on;
    }
}
