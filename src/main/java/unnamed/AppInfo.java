package unnamed;

/**
 * An app that an ad had downloaded: its package, when it was fetched, and the ad that led to it.
 */
public class AppInfo {
    public String packageName;
    public long installTime;
    /**
     * Has no getter; read the field directly.
     */
    public AdPositionConfig adConfig;

    public String getPackageName() {
        return packageName;
    }

    public long getInstallTime() {
        return installTime;
    }
}
