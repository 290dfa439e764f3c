package unnamed;

public final class SdkBuildConfig {
    public static final boolean debugEnabled = false;
    public static final int versionCode = 31003;
    public static final String buildType = "release";
    public static final String packageName = "com.yao.guang.support";
    public static final String versionName = "3.10.0.3.1";
}
