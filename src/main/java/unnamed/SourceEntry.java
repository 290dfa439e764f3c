package unnamed;

/**
 * 注册的广告平台插件：以平台 id 标识
 */
public interface SourceEntry {

    /**
     * SourceRegistry.findSource matches this id case-insensitively.
     */
    String getSourceId();
}
