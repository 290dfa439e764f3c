package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 服务的登记处：实现方（各 SDK 插件）以接口登记自己，使用方按接口取得实现；未登记时为 null
 */
public final class ServiceLocator {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    public static <T> void register(Class<T> type, T service) {
        // Registering a type again replaces the earlier service. ConcurrentHashMap throws on a
        // null service.
        SERVICES.put(type, service);
    }

    public static <T> T get(Class<T> type) {
        // An unregistered type gives null, because cast(null) is allowed.
        return type.cast(SERVICES.get(type));
    }

    public static <T> T getService(Class<T> type) {
        return get(type);
    }
}
