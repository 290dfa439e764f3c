package unnamed;

/**
 * 组队广告池：AdLoaderPool 的一种
 */
public final class LoaderSource extends AdLoaderPool implements LoaderFactory {

    public LoaderSource() {
        super();
    }

    /**
     * Hands the position key to the AdLoaderPool constructor.
     */
    public LoaderSource(String positionKey) {
        super(positionKey);
    }
}
