package unnamed;

import java.util.Locale;

/**
 * 价格分区：按底价步长把出价归入某一档
 */
public final class ZoneLookup {

    private ZoneLookup() {
    }

    public static final class Group {
        private final int total;
        private final int level;
        private final int depth;

        public Group(int total, int level, int depth) {
            this.total = total;
            this.level = level;
            this.depth = depth;
        }

        public int getTotal() {
            return total;
        }

        public int getLevel() {
            return level;
        }

        public int getDepth() {
            return depth;
        }
    }

    public static final class Zone {
        public String code;
        public String label;
        public String key;
        public String name;
        public double offset;
        public double lower;
        public double upper;
        public Group group;

        public static Zone create(String code, double lower, double upper, String label) {
            Zone zone = new Zone();
            zone.code = code;
            zone.lower = lower;
            zone.upper = upper;
            zone.label = label;
            zone.name = label;
            return zone;
        }

        public String describe() {
            // Locale.US keeps '.' as the decimal mark whatever the device locale.
            return String.format(Locale.US, "%s[%s] %.2f-%.2f +%.2f %s", code, key, lower, upper, offset,
                    group == null ? "" : group.getLevel() + "/" + group.getTotal());
        }
    }

    /**
     * 出价归入的档位：档宽为底价，最多 maxLevels 档；低于底价时不归档
     */
    public static Zone findZone(int minPrice, String code, int maxLevels, double price, String key) {
        // A price below minPrice, or one at or below zero, has no zone: the method returns null.
        if (price < minPrice || price <= 0.0) {
            return null;
        }
        // Example: minPrice 5 and price 12.5 give level 2 and offset 2.5. A minPrice of 0 or less
        // gives level 0 and an offset equal to the price.
        int level = minPrice > 0 ? (int) (price / minPrice) : 0;
        // A maxLevels of 0 or less means no cap. With a cap, price 100, minPrice 5 and maxLevels
        // 10 give level 10 and offset 50.
        if (maxLevels > 0 && level > maxLevels) {
            level = maxLevels;
        }
        // lower and upper are both the price itself, and the label and name are the key.
        Zone zone = Zone.create(code, price, price, key);
        zone.key = key;
        zone.offset = price - (double) level * minPrice;
        // total is maxLevels, and depth is always level + 1.
        zone.group = new Group(maxLevels, level, level + 1);
        return zone;
    }
}
