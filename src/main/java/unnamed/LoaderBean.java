package unnamed;

/**
 * The read fields have no setters here, and the four set fields have no getters.
 */
public class LoaderBean {
    /**
     * brand, flag, hint and progress2 are typed Object, so callers must check the runtime type.
     */
    private Object brand;

    public Object getBrand() {
        return brand;
    }
    private String code;

    public String getCode() {
        return code;
    }
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }
    private Object flag;

    public Object getFlag() {
        return flag;
    }
    private String format;

    public String getFormat() {
        return format;
    }
    private Object hint;

    public Object getHint() {
        return hint;
    }
    private String id;

    public String getId() {
        return id;
    }
    private Object progress2;

    public Object getProgress2() {
        return progress2;
    }
    /**
     * 0.0 until filled, as type is 0.
     */
    private double ratio;

    public double getRatio() {
        return ratio;
    }
    private String region;

    public String getRegion() {
        return region;
    }
    private String slot;

    public String getSlot() {
        return slot;
    }
    private String target;

    public String getTarget() {
        return target;
    }
    private int type;

    public int getType() {
        return type;
    }
    private String version;

    public String getVersion() {
        return version;
    }
    private String extraParam;

    public void setExtraParam(String value) {
        this.extraParam = value;
    }
    private long bootTime;

    public void setBootTime(long value) {
        this.bootTime = value;
    }
    private int sortOrder;

    public void setSortOrder(int value) {
        this.sortOrder = value;
    }
    private boolean expanded;

    public void setExpanded(boolean value) {
        this.expanded = value;
    }
}
