package unnamed;

/**
 * 下载类广告推广的应用：名称、开发者、包名、描述，以及广告源附带的扩展值
 */
public class AdAppInfo {
    /**
     * These fields are only written here, and each setter stores its value as given, null
     * included.
     */
    private String appName;
    private String corporationName;
    private String packageName;
    private String description;
    /**
     * Extra value from the ad source, kept as given.
     */
    private String extraValue;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }
}
