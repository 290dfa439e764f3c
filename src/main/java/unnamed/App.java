package unnamed;

/**
 * 应用级的快照开关，默认关闭
 */
public final class App {

    /**
     * Volatile so every thread sees a change at once.
     */
    private static volatile boolean snapOpen = false;

    private App() {
    }

    public static boolean isSnapOpen() {
        return snapOpen;
    }
}
