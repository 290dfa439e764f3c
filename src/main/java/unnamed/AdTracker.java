package unnamed;

import android.util.ArrayMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the last load started for each ad unit, and hands it back as the custom extra parameters of the next request.
 */
public final class AdTracker {

    private static final AdTracker INSTANCE = new AdTracker();

    /**
     * Keyed by unit id; a later load of the same unit replaces the earlier entry, so only the last
     * one is kept. Guarded by the instance lock.
     */
    private final Map<String, ArrayMap<String, String>> lastLoads = new HashMap<>();

    private AdTracker() {
    }

    public static AdTracker getInstance() {
        return INSTANCE;
    }

    /** Records one load of a unit as the loader chain starts it. */
    public synchronized void trackEvent(boolean cached, Object adSlot, String slotTag, Object format, String unitId,
                                        Object owner, Object flag, Object target, boolean bidding, long timeMillis) {
        // Loads without a unit id are not tracked.
        if (unitId == null) {
            return;
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        // String.valueOf turns a null argument into the text null instead of dropping the key.
        params.put("slot", String.valueOf(adSlot));
        params.put("tag", String.valueOf(slotTag));
        params.put("format", String.valueOf(format));
        params.put("flag", String.valueOf(flag));
        params.put("target", String.valueOf(target));
        params.put("cached", String.valueOf(cached));
        params.put("bidding", String.valueOf(bidding));
        params.put("time", String.valueOf(timeMillis));
        lastLoads.put(unitId, params);
    }

    /** The parameters of the last load of a unit, with whether its bid was won; null while none was tracked. */
    public synchronized ArrayMap<String, String> getCustomExtParams(String unitId, boolean bidWon) {
        ArrayMap<String, String> last = lastLoads.get(unitId);
        if (last == null) {
            return null;
        }
        // A copy, so adding bidWon never changes the stored entry, and each caller gets its own
        // map.
        ArrayMap<String, String> params = new ArrayMap<>(last);
        params.put("bidWon", String.valueOf(bidWon));
        return params;
    }
}
