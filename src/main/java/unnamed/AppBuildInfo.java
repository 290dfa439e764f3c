package unnamed;

public final class AppBuildInfo {
    /**
     * 库包名
     */
    public static final String LIBRARY_PACKAGE_NAME = "top.zibin.luban";

    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
