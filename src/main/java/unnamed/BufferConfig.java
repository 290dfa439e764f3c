package unnamed;

/**
 * Size of the sample buffers.
 */
public final class BufferConfig {

    /** Number of samples a buffer holds. */
    public static final int size = 1024;

    /**
     * Holds constants only and is never instantiated.
     */
    private BufferConfig() {
    }
}
