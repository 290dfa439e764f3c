package unnamed;

/**
 * Assertions on values that must be present.
 */
public final class AssertUtils {

    private AssertUtils() {
    }

    /**
     * Returns the reference so it can wrap an expression; null throws IllegalStateException with
     * no message.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }
}
