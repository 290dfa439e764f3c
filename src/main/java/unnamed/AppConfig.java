package unnamed;

public class AppConfig {

    public static class Builder {

    }
    private String appKey;

    public String getAppKey() {
        return appKey;
    }
    private InitCallback initCallback;

    public InitCallback getInitCallback() {
        return initCallback;
    }
}
