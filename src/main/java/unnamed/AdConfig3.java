package unnamed;

import java.util.List;

public class AdConfig3 {

    public static class AdExtra {

    }

    public static class CacheEntry {

    }

    public static class CacheInfo {

    }

    public static class ConfigSection {

    }

    public static class FloorConfig {

    }

    public static class PositionSettings {

    }

    public static class PositionTypeInfo {

    }

    public static class ThresholdItem {

    }
    public String adSourceIdJson;
    public AdConfig3.CacheInfo cacheInfo;
    public double ceilPrice;
    public Object configIdValue;
    public String configKey;
    public String configTag;
    public Object extra;
    public double floorPrice;
    public Object passKeyList;
    public List<AdConfig3.PositionTypeInfo> positionTypes;
    public boolean positions;
    public int retryCount;
    public Integer sampleRate;
    public AdConfig3.ConfigSection section;
    public static Object settings;
    public int status;
    public long timeoutMillis;
    public Object urls;
}
