package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按日志标签记下的日志级别
 */
public final class LogSwitch {

    private static final Map<String, Integer> levels = new ConcurrentHashMap<>();

    private LogSwitch() {
    }

    public static void setLevel(String tag, int level) {
        if (tag != null) {
            // A null tag is ignored, since ConcurrentHashMap rejects null keys.
            levels.put(tag, level);
        }
    }
}
