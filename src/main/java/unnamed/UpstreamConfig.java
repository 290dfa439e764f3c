package unnamed;

/**
 * 构建配置类
 * 源项目：com.google.android.exoplayer2.upstream
 */
public final class UpstreamConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.google.android.exoplayer2.upstream";
    public static final String BUILD_TYPE = "release";  // 构建类型



}
