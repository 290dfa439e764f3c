package unnamed;

/**
 * State checks.
 */
public final class Assertions {

    private Assertions() {
    }

    /**
     * False throws IllegalStateException with no message.
     */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
