package unnamed;

import android.content.Context;

public class AdRequestContext {

    public static class RetryCounter {

    }
    private boolean active;

    public void setActive(boolean value) {
        this.active = value;
    }
    private AdLoadManager2 config;

    public void setConfig(AdLoadManager2 value) {
        this.config = value;
    }
    private Context context;

    public void setContext(Context value) {
        this.context = value;
    }
    private boolean enabled;

    public void setEnabled(boolean value) {
        this.enabled = value;
    }
    private AdConfig error;

    public void setError(AdConfig value) {
        this.error = value;
    }
    private String host;

    public void setHost(String value) {
        this.host = value;
    }
    private int pageCount;

    public void setPageCount(int value) {
        this.pageCount = value;
    }
    private AdContainer preferences;

    public void setPreferences(AdContainer value) {
        this.preferences = value;
    }
    private RetryCounter retryCounter;

    public void setRetryCounter(RetryCounter value) {
        this.retryCounter = value;
    }
    private String summary;

    public void setSummary(String value) {
        this.summary = value;
    }
    private int timeoutMs;

    public void setTimeoutMs(int value) {
        this.timeoutMs = value;
    }
    private String title;

    public void setTitle(String value) {
        this.title = value;
    }
    private String token;

    public void setToken(String value) {
        this.token = value;
    }
    private int version;

    public void setVersion(int value) {
        this.version = value;
    }
    private String userName;

    public void setUserName(String value) {
        this.userName = value;
    }
    private int flags;

    public void setFlags(int value) {
        this.flags = value;
    }
}
