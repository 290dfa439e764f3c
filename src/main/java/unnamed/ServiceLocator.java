package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds the services that the host app registers for the SDK parts (configuration, user, payment...).
 */
public final class ServiceLocator {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    /** Registers the implementation of a service. */
    public static <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    /** The registered implementation of the service, or null when none is. */
    public static <T> T get(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }

    public static <T> T getService(Class<T> type) {
        return get(type);
    }
}
