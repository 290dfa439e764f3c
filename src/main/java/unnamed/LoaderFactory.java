package unnamed;

/**
 * 组队广告池（AdLoaderPool.getLoaderFactory）
 */
public interface LoaderFactory extends AdStrategy {
}
