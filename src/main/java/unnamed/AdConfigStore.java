package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 下发的广告位名单：名单为空时都可加载，否则只有名单里的广告位可以
 */
public final class AdConfigStore {

    private static final AdConfigStore INSTANCE = new AdConfigStore();

    private final Set<String> placements = Collections.synchronizedSet(new HashSet<>());
    private String placementList;
    private String adGuard;
    private String tgMenu;

    private AdConfigStore() {
    }

    public static AdConfigStore getInstance() {
        return INSTANCE;
    }

    /**
     * Rebuilds at once, so isAllowed follows the new list once this returns.
     */
    public synchronized void update(String placementList, String adGuard, String tgMenu) {
        this.placementList = placementList;
        this.adGuard = adGuard;
        this.tgMenu = tgMenu;
        reload();
    }

    /** 按最近一次下发的名单重建 */
    public synchronized void reload() {
        placements.clear();
        // A null or empty list leaves the set empty, and an empty set allows every placement.
        if (!TextUtils.isEmpty(placementList)) {
            // For example, " a, ,b " gives {a, b}, since blank entries are dropped after trimming.
            for (String id : placementList.split(",")) {
                String trimmed = id.trim();
                if (!trimmed.isEmpty()) {
                    placements.add(trimmed);
                }
            }
        }
    }

    public boolean isAllowed(String placementId, String sceneId) {
        if (placements.isEmpty()) {
            return true;
        }
        // Either id being listed is enough, and with a null scene id only the placement id counts.
        return placements.contains(placementId) || (sceneId != null && placements.contains(sceneId));
    }

    public synchronized void clear() {
        placementList = null;
        adGuard = null;
        tgMenu = null;
        placements.clear();
    }
}
