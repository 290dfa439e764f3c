package unnamed;

/**
 * 构建配置类
 * 源项目：com.scwang.smart.refresh.header.material
 */
public final class BuildConfig2 {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.scwang.smart.refresh.header.material";
    public static final String BUILD_TYPE = "release";  // 构建类型
    /**
     * 构建风味
     */
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
