package unnamed;

/**
 * Null checks.
 */
public final class NullUtils {

    private NullUtils() {
    }

    public static <T> T requireNonNull(T value) {
        // Throws a NullPointerException with no message; otherwise returns the value unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
