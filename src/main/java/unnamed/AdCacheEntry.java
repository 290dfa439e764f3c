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

    public void setState(String arg0) {
        
    }

    public void setIndex(int arg0) {
        
    }

    public boolean isEnabled() {
        return false;
    }

    public int getPriority() {
        return 0;
    }

    public String getName() {
        return null;
    }

    public int getRequestCount() {
        return 0;
    }

    public int getShowCount() {
        return 0;
    }

    public boolean isValid() {
        return false;
    }

    public long getStartTime() {
        return 0L;
    }

    public Object getConfig() {
        return null;
    }
}
