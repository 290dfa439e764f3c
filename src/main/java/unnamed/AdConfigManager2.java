package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the shows that a source was asked to make: a show call records its position key and tags, and the ad's own
 * show callback then checks that it answers such a call.
 */
public final class AdConfigManager2 {

    private static final AdConfigManager2 INSTANCE = new AdConfigManager2();

    /**
     * One pending show per position, so a second record replaces the first one's tags.
     */
    private final Map<String, List<String>> pendingShows = new HashMap<>();
    private boolean adEnabledFlag;

    private AdConfigManager2() {
    }

    public static AdConfigManager2 getInstance() {
        return INSTANCE;
    }

    /** A show was asked for this position, with these event tags. */
    public synchronized void recordAdShow(String positionKey, List<String> tags) {
        // Tags are copied, so later changes to the caller's list have no effect, and a null list
        // becomes an empty one.
        pendingShows.put(positionKey, tags != null ? new ArrayList<>(tags) : new ArrayList<>());
        adEnabledFlag = true;
    }

    /** Whether a show was asked for this position; the request is used up. */
    public synchronized boolean checkAllowed(String positionKey) {
        // Removed on check, so a second callback for the same request is refused.
        boolean asked = pendingShows.remove(positionKey) != null;
        // The flag drops only once no show is pending for any position.
        if (pendingShows.isEmpty()) {
            adEnabledFlag = false;
        }
        return asked;
    }

    /** Whether a pending show of the position carries the tag. */
    public synchronized boolean isPositionEnabled(String tag, String positionKey) {
        // Does not use up the request, unlike checkAllowed.
        List<String> tags = pendingShows.get(positionKey);
        return tags != null && tags.contains(tag);
    }

    /** Whether any show asked for is still under way. */
    public synchronized boolean getAdEnabledFlag() {
        return adEnabledFlag;
    }
}
