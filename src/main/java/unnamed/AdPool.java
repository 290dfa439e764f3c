package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdPool {

    public boolean contains(AdLoader arg0) {
        return false;
    }
    /**
     * Every flag starts as false and name as null; this class has no setters for them.
     */
    private boolean bidding;

    public boolean isBidding() {
        return bidding;
    }
    private boolean global;

    public boolean isGlobal() {
        return global;
    }
    private boolean highPriority;

    public boolean isHighPriority() {
        return highPriority;
    }
    private boolean preload;

    public boolean isPreload() {
        return preload;
    }
    private boolean shared;

    public boolean isShared() {
        return shared;
    }
    private boolean standby;

    public boolean isStandby() {
        return standby;
    }

    private String name;

    /** The pool's name, for the logs */
    public String getName() {
        return name;
    }
}
