package unnamed;

public interface AppConfig2 {

    default Application getApplication() {
        return null;
    }

    default String getChannel() {
        return null;
    }

    default String getDefaultKey() {
        return null;
    }

    default String getOverrideDeviceId() {
        return null;
    }

    default int getSDKVersionCode() {
        return 0;
    }

    default boolean isBlocked() {
        return false;
    }

    default boolean isCacheEnabled() {
        return false;
    }

    default boolean isDebug() {
        return false;
    }

    default boolean isImeiDisabled() {
        return false;
    }
}
