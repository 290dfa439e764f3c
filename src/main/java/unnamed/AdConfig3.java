package unnamed;

import java.util.List;

/**
 * Config holder with public fields and no checks, so any list or object field is null until it is
 * assigned.
 */
public class AdConfig3 {

    /**
     * Adds nothing to FloorConfig and carries only the floor.
     */
    public static class AdExtra extends FloorConfig {

    }

    public static class CacheEntry {
        public String positionId;
        public List<Integer> adTypes;
        public boolean preloadEnabled;
    }

    public static class CacheInfo {
        public List<AdConfig3.CacheEntry> entries;
    }

    public static class ConfigSection {
        public boolean active;
        public boolean enabled;
        public boolean fallbackEnabled;
        public boolean fallbackValue;
        public boolean refreshEnabled;
        /**
         * Boxed, so null means no rate was given, unlike the primitive fields, which default to 0
         * or false.
         */
        public Double rate;
        public List<String> allowList;
        public List<String> allowIdList;
        public String sectionId;
        public String sectionTag;
        public int sectionCount;
        public int sectionLimit;
    }

    public static class FloorConfig {
        public double floor;
    }

    public static class PositionSettings {
        public List<AdConfig3.ThresholdItem> thresholds;
        /**
         * Counted in minutes, unlike the outer timeoutMillis.
         */
        public int timeoutMinutes;
    }

    public static class PositionTypeInfo {
        public int typeId;
        public int typeKey;
        public int typeFlag;
        public int priority;
        public int timeoutValue;

        /**
         * Returns a new instance on each call, with every field 0.
         */
        public static AdConfig3.PositionTypeInfo getDefault() {
            return new AdConfig3.PositionTypeInfo();
        }
    }

    public static class PositionRule {
        public int positionType;
        public List<String> idList;
    }

    public static class ThresholdItem {
        public int type;
        public double threshold;
    }
    public String adSourceIdJson;
    public AdConfig3.CacheInfo cacheInfo;
    public double ceilPrice;
    public String configIdValue;
    public String configKey;
    public String configTag;
    public AdConfig3.AdExtra extra;
    public double floorPrice;
    public List<String> passKeyList;
    public List<AdConfig3.PositionTypeInfo> positionTypes;
    public List<AdConfig3.PositionRule> positions;
    public int retryCount;
    /**
     * Boxed, so null means no sample rate was given.
     */
    public Integer sampleRate;
    public AdConfig3.ConfigSection section;
    public AdConfig3.PositionSettings settings;
    public int status;
    public long timeoutMillis;
    public List<String> urls;
    public List<String> blockedPositionIds;
    public List<AdConfig3.PositionRule> rules;
    /**
     * Counted in minutes.
     */
    public int idleCacheMinutes;
}
