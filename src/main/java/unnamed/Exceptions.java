package unnamed;

/**
 * Handling of the exceptions that a wrapped task throws.
 */
public final class Exceptions {

    private Exceptions() {
    }

    /** Throws the exception again as it is when it is unchecked; a checked one is left to the caller. */
    public static void handleTaskException(Throwable throwable) {
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
    }
}
