package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The log level set for each log tag.
 */
public final class LevelRegistry {

    private static final Map<String, Integer> LEVELS = new HashMap<>();

    private LevelRegistry() {
    }

    /**
     * synchronized because HashMap is not thread-safe; a later call for the same tag replaces its
     * level.
     */
    public static synchronized void setLevel(String tag, int level) {
        LEVELS.put(tag, level);
    }
}
