// Stand-in for the registry of installed ad-SDK plugin versions: the SDKs are not part of this build, so none is listed.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plugins by id, in two maps: those installed and the latest available. A null or unknown id gives
 * null.
 */
public final class ItemRegistry {

    /** 已装入的插件：id、版本号、版本名 */
    public static final class Item {
        private final String id;
        private final int version;
        private final String label;

        public Item(String id, int version, String label) {
            this.id = id;
            this.version = version;
            this.label = label;
        }

        public String getId() {
            return id;
        }

        public int getVersion() {
            return version;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Name and version code of an installed plugin; its label is left out.
     */
    public static final class ItemInfo {
        public final String name;
        public final int versionCode;

        public ItemInfo(String name, int versionCode) {
            this.name = name;
            this.versionCode = versionCode;
        }
    }

    /** 运行中装入的插件 */
    private static final Map<String, Item> installed = new ConcurrentHashMap<>();
    /** 可用的最新插件 */
    private static final Map<String, Item> latest = new ConcurrentHashMap<>();

    private ItemRegistry() {
    }

    public static Item find(String id) {
        // ConcurrentHashMap throws on a null key, so a null id is answered with null first.
        return id == null ? null : installed.get(id);
    }

    public static Item getItem(String id) {
        return find(id);
    }

    /**
     * Prefers the latest available plugin and falls back to the installed one; null if neither has
     * the id.
     */
    public static Item findLatest(String id) {
        if (id == null) {
            return null;
        }
        Item item = latest.get(id);
        return item != null ? item : installed.get(id);
    }

    public static ItemInfo getItemInfo(String id) {
        Item item = find(id);
        // name takes the plugin id, versionCode its version number.
        return item == null ? null : new ItemInfo(item.getId(), item.getVersion());
    }
}
