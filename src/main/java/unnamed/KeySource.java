package unnamed;

/**
 * 高价位缓存池：AdLoaderPool 的一种
 */
public final class KeySource extends AdLoaderPool implements AdPoolCache {

    public KeySource() {
        super();
    }

    /**
     * The key goes straight to AdLoaderPool; the no-argument form leaves it to the pool.
     */
    public KeySource(String positionKey) {
        super(positionKey);
    }
}
