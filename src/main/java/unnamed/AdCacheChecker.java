package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 登记着等待缓存检查的广告位；广告位不再等待时注销
 */
public final class AdCacheChecker {

    private static final AdCacheChecker INSTANCE = new AdCacheChecker();

    /**
     * Weak keys mean a manager dropped everywhere else also leaves this set without an unregister
     * call.
     */
    private final Set<AdLoadManager2> managers = Collections.newSetFromMap(new WeakHashMap<>());

    private AdCacheChecker() {
    }

    public static AdCacheChecker getInstance() {
        return INSTANCE;
    }

    /**
     * Removing a manager that was never registered does nothing.
     */
    public synchronized void unregister(AdLoadManager2 manager) {
        managers.remove(manager);
    }
}
