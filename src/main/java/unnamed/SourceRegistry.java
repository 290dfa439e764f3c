// Stand-in for the registry of ad-SDK platform plugins: the SDKs are not part of this build, so no platform is registered.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SourceRegistry {

    private static final List<SourceEntry> sources = Collections.synchronizedList(new ArrayList<>());

    private SourceRegistry() {
    }

    public static List<SourceEntry> getAllSources() {
        // Iterating a synchronized list needs its lock. The copy lets callers iterate without
        // holding it.
        synchronized (sources) {
            return new ArrayList<>(sources);
        }
    }

    public static SourceEntry findSource(String sourceId) {
        if (sourceId == null) {
            return null;
        }
        for (SourceEntry entry : getAllSources()) {
            // "ABC" matches "abc". An entry with a null id never matches.
            if (sourceId.equalsIgnoreCase(entry.getSourceId())) {
                return entry;
            }
        }
        return null;
    }
}
