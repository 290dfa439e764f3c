package unnamed;

public class AdCacheEntry {

    public void addItem(AdPositionConfig arg0) {
        
    }
    private long cacheTimestamp;

    public long getCacheTimestamp() {
        return cacheTimestamp;
    }
    private AdPositionConfig positionConfig;

    public AdPositionConfig getPositionConfig() {
        return positionConfig;
    }
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setCacheTimestamp(long value) {
        this.cacheTimestamp = value;
    }

    public void setSelected(boolean value) {
        this.selected = value;
    }
}
