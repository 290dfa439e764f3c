package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个广告位的一次请求（按请求号）在 {@link AdLoadManager2} 里的记录：开始时间、请求与展示次数、
 * 请求到的广告位配置，以及结果是否已交出
 */
public class AdCacheEntry {

    /**
     * Every config given is kept, and only the last one counts as current.
     */
    private final List<AdPositionConfig> items = new ArrayList<>();
    private AdConfig3.PositionSettings settings;
    private long cacheTimestamp;
    private long startTime;
    private boolean selected;
    private String state;
    /**
     * Stays -1 until an index is set.
     */
    private int index = -1;
    private int requestCount;
    private int showCount;
    private boolean completed;
    /**
     * True by default, so a completed entry counts as consumed unless this is set to false.
     */
    private boolean reusable = true;

    /** 记下广告位的配置；最后一条作为当前配置 */
    public void addItem(AdPositionConfig config) {
        // Null configs are dropped, so they never replace the current one.
        if (config != null) {
            items.add(config);
        }
    }

    public void applyConfig(AdConfig3.PositionSettings settings) {
        this.settings = settings;
    }

    public AdPositionConfig getPositionConfig() {
        // Null until a config is added, and the getters below then fall back to 0 or null.
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    public AdPositionConfig getAdPositionConfig() {
        return getPositionConfig();
    }

    public AdPositionConfig getConfig() {
        return getPositionConfig();
    }

    public long getCacheTimestamp() {
        return cacheTimestamp;
    }

    public void setCacheTimestamp(long value) {
        this.cacheTimestamp = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean value) {
        this.selected = value;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** 请求开始的开机时长 */
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartUptime() {
        return startTime;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public void setRequestCount(int requestCount) {
        this.requestCount = requestCount;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    /** 已拿到配置：可以据此加载 */
    public boolean isEnabled() {
        return getPositionConfig() != null;
    }

    /** 有配置且结果还没交出 */
    public boolean isValid() {
        // False without a config, and false again once completed.
        return isEnabled() && !completed;
    }

    /** 结果已经交出过，不再可用 */
    public boolean isAvailable() {
        // True once completed, the same flag that makes isValid false.
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /** 结果交出后记录可以作废 */
    public boolean isConsumed() {
        // An entry that is completed but has reusable set to false is not consumed.
        return completed && reusable;
    }

    public void setReusable(boolean reusable) {
        this.reusable = reusable;
    }

    /** 配置要求拿到广告后立即展示 */
    public boolean isAutoShow() {
        AdPositionConfig config = getPositionConfig();
        // An entry with no config never auto-shows.
        return config != null && config.isActive();
    }

    /**
     * Without a config, the number getters here give 0 and the text getters give null.
     */
    public int getPriority() {
        AdPositionConfig config = getPositionConfig();
        return config != null ? config.getPriority() : 0;
    }

    public String getName() {
        AdPositionConfig config = getPositionConfig();
        return config != null ? config.getAdPosName() : null;
    }

    public int getLevel() {
        AdPositionConfig config = getPositionConfig();
        return config != null ? config.getPageSize() : 0;
    }

    public int getOrder() {
        AdPositionConfig config = getPositionConfig();
        return config != null ? config.getOrder() : 0;
    }

    public int getMode() {
        AdPositionConfig config = getPositionConfig();
        return config != null ? config.getMode() : 0;
    }

    public String getFormat() {
        AdPositionConfig config = getPositionConfig();
        return config != null ? config.getFormat() : null;
    }
}
