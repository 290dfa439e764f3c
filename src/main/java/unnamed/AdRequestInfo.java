package unnamed;

/**
 * 广告请求的附加信息（AdLoadManager2 留有此类型的字段）
 */
public final class AdRequestInfo {
}
