package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class CachedLoader {
    public static AdLoader loader;

    public static CachedLoader createNow(AdLoader arg0) {
        return null;
    }
    private long createTime;

    public long getCreateTime() {
        return createTime;
    }
    private long remainingTime;

    public long getRemainingTime() {
        return remainingTime;
    }
    private boolean expired;

    public boolean isExpired() {
        return expired;
    }

    public static boolean isTimedOut(AdLoader arg0) {
        return false;
    }

    public boolean needsReload() {
        return false;
    }

    public void setExpired(boolean value) {
        this.expired = value;
    }
}
