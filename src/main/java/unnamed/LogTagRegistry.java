package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 日志标签的登记处：各模块登记自己的标签与日志级别
 */
public final class LogTagRegistry {

    private static final Map<String, Integer> LEVELS = new ConcurrentHashMap<>();

    private LogTagRegistry() {
    }

    public static void register(String tag, int level) {
        // ConcurrentHashMap throws on a null tag; a repeated tag overwrites.
        LEVELS.put(tag, level);
    }
}
