package unnamed;

/**
 * Manages the data sources and who owns them.
 */
public final class SourceManager {

    /**
     * Not instantiable; the class only groups the Owner type.
     */
    private SourceManager() {
    }

    /** The owner of a data source. */
    public interface Owner {
    }
}
