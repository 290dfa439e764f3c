// Stand-in for the maker's strategy-algorithm module, which is not part of this code: it has run no operation and has no version.
package unnamed;

public final class AlgorithmManager {

    /**
     * Created eagerly; getInstance always returns this same object.
     */
    private static final AlgorithmManager INSTANCE = new AlgorithmManager();

    private AlgorithmManager() {
    }

    public static AlgorithmManager getInstance() {
        return INSTANCE;
    }

    /**
     * Always zero.
     */
    public long getOperationCount() {
        return 0L;
    }

    public String getVersion() {
        return "";
    }
}
