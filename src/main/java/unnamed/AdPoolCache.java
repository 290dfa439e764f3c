package unnamed;

/**
 * 高价位缓存池（AdLoaderPool.getSourceBuilder）
 */
public interface AdPoolCache extends AdStrategy {
}
