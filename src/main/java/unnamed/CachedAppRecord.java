package unnamed;

/**
 * A downloaded app waiting to be installed, kept until it is installed or its wait runs out.
 */
public class CachedAppRecord {

    /** How long a downloaded app is waited for. */
    static final long MAX_WAIT_MILLIS = 3L * 24 * 60 * 60 * 1000;

    private String packageName;
    private long installTime;
    private String json;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public void setJson(String json) {
        this.json = json;
    }

    /** The ad's configuration, as JSON. */
    public String getJson() {
        return json;
    }

    public boolean isExpired() {
        // Expired once more than three days (259,200,000 ms) have passed since installTime; an
        // unset time of 0 always counts as expired.
        return System.currentTimeMillis() - installTime > MAX_WAIT_MILLIS;
    }

    @Override
    public String toString() {
        // Package and time only, without the JSON.
        return packageName + "@" + installTime;
    }
}
