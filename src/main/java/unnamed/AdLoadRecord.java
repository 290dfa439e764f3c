package unnamed;

/**
 * 一次广告加载的记录（AdLoadManager2 留有此类型的字段）
 */
public final class AdLoadRecord {
}
