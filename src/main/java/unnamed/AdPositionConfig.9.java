package unnamed;

import android.os.SystemClock;

import java.util.List;

public class AdPositionConfig extends BaseConfig {

    private String adPosName;

    private String iconUrl;

    public static final int CHANNEL_ONE = 1;


    private String adTag;

    private double adWeight;


    private boolean visible;

    private String code;


    private int adIndex;

    private long cacheTimestamp;

    private long endMillis;

    private String accountId;

    public static final int GRADE_TWO_ALT = 2;

    private double bidFloor;

    private long startUptime;


    private String dataPath;

    public static final int CHANNEL_THREE = 2;

    private String adKey;

    private List<String> tags;

    private double adSource = -1d;

    public static final int LEVEL_FOUR_B = 4;

    private long deadline;

    public static final int CHANNEL_TWO = 3;


    private String alias2;


    private boolean active2;

    private int codeValue;

    private int atMax = Integer.MAX_VALUE;

    private int attempts;

    private int pageSize;

    private String adTitle;

    private int flagH;

    private boolean enabled2;

    private Boolean cached = null;

    private String algStrategyName;

    private String captionSuffix;

    private String codeName;

    private int countF;

    private String subtitle;

    private String remark;

    private double adSort = -1d;

    private double ratio;

    private boolean enabled;

    /**
     * Returns milliseconds on the SystemClock.uptimeMillis clock since startUptime, or 0 when
     * startUptime is 0 or negative. That clock stops during deep sleep, so startUptime must come
     * from uptimeMillis and not from wall time. Example: startUptime 10000 and uptime now 12500
     * give 2500.
     */
    public long getElapsedUptime() {
        // Each accessor wraps its body in this timing pattern. The value is printed only when the
        // call takes longer than the summed constant, so the result returned does not depend on
        // it.
        long previousTimeMillis = System.currentTimeMillis();
        if (startUptime <= 0) {
            long duration = System.currentTimeMillis() - previousTimeMillis;
            if(duration > (1769600180455L + 21L)) {
                System.out.println(duration+"ms)");
            }
            return 0;
        }
        // The clamp turns a start value later than the current uptime into 0 instead of a negative
        // span.
        long elapsed = Math.max(0, SystemClock.uptimeMillis() - startUptime);
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180454L + 22L)) {
            System.out.println(duration+"ms)");
        }
        return elapsed;
    }

    /**
     * Returns algStrategyName. The getter and setter names in this class do not match the fields
     * they touch, so check the body before relying on a name.
     */
    public String getTitle3() {
        long previousTimeMillis = System.currentTimeMillis();
        var ret = algStrategyName;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180455L + 21L)) {
            System.out.println(duration+"ms)");
        }
        return ret;
    }

    /**
     * Writes adPosName.
     */
    public void setLabel3(String label) {
        long previousTimeMillis = System.currentTimeMillis();
        this.adPosName = label;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180454L + 22L)) {
            System.out.println(duration+"ms)");
        }
    }

    /**
     * Writes attempts, not adIndex.
     */
    public void setIndex2(int index) {
        long previousTimeMillis = System.currentTimeMillis();
        this.attempts = index;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180459L + 22L)) {
            System.out.println(duration+"ms)");
        }
    }

    /**
     * Reads enabled2, not enabled.
     */
    public boolean isFlushed() {
        long previousTimeMillis = System.currentTimeMillis();
        var ret = enabled2;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180458L + 22L)) {
            System.out.println(duration+"ms)");
        }
        return ret;
    }

    /**
     * Returns iconUrl, not adTag.
     */
    public String getTag() {
        long previousTimeMillis = System.currentTimeMillis();
        var ret = iconUrl;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180458L + 22L)) {
            System.out.println(duration+"ms)");
        }
        return ret;
    }

    /**
     * The Boolean field defaults to null, so null is a third state besides true and false, and
     * callers may pass it.
     */
    public void setPending(Boolean val) {
        long previousTimeMillis = System.currentTimeMillis();
        this.cached = val;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180459L + 22L)) {
            System.out.println(duration+"ms)");
        }
    }

    /**
     * Returns dataPath.
     */
    public String getSummary3() {
        long previousTimeMillis = System.currentTimeMillis();
        var ret = dataPath;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180455L + 21L)) {
            System.out.println(duration+"ms)");
        }
        return ret;
    }

    /**
     * Writes countF.
     */
    public void setMode3(int mode) {
        long previousTimeMillis = System.currentTimeMillis();
        this.countF = mode;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180458L + 22L)) {
            System.out.println(duration+"ms)");
        }
    }

    /**
     * Span from cacheTimestamp to endMillis. Returns 0 when cacheTimestamp is 0 or negative.
     * Example: cacheTimestamp 2000 and endMillis 5000 give 3000. If endMillis is earlier, the
     * result is clamped to 0. The current time is not used, so the value does not shrink as time
     * passes.
     */
    public long getRemainingMillis() {
        long previousTimeMillis = System.currentTimeMillis();
        if (cacheTimestamp <= 0)
        {
            long duration = System.currentTimeMillis() - previousTimeMillis;
            if(duration > (1769600180455L + 21L)) {
                System.out.println(duration+"ms)");
            }
            return 0;
        }
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180455L + 21L)) {
            System.out.println(duration+"ms)");
        }
        return Math.max(0, endMillis - cacheTimestamp);
    }

    /**
     * Writes adSource, whose default is -1.
     */
    public void setCountN(double countN) {
        long previousTimeMillis = System.currentTimeMillis();
        this.adSource = countN;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180455L + 21L)) {
            System.out.println(duration+"ms)");
        }
    }

    /**
     * Returns the stored list itself, which may be null if it was never set.
     */
    public List<String> getItems2() {
        long previousTimeMillis = System.currentTimeMillis();
        var ret = tags;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180459L + 21L)) {
            System.out.println(duration+"ms)");
        }
        return ret;
    }

    /**
     * Reads enabled, not enabled2.
     */
    public boolean isEnabled() {
        long previousTimeMillis = System.currentTimeMillis();
        var ret = enabled;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180458L + 22L)) {
            System.out.println(duration+"ms)");
        }
        return ret;
    }

    /**
     * Computed as startUptime minus deadline, clamped at 0. Returns 0 when deadline is 0 or
     * negative. Example: startUptime 9000 and deadline 4000 give 5000. The current uptime is not
     * read.
     */
    public long getRemainingUptime() {
        long previousTimeMillis = System.currentTimeMillis();
        if (deadline <= 0)
        {
            long duration = System.currentTimeMillis() - previousTimeMillis;
            if(duration > (1769600180455L + 21L)) {
                System.out.println(duration+"ms)");
            }
            return 0;
        }
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180455L + 21L)) {
            System.out.println(duration+"ms)");
        }
        return Math.max(0, startUptime - deadline);
    }

    public void setVisible(boolean val) {
        long previousTimeMillis = System.currentTimeMillis();
        this.visible = val;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180459L + 22L)) {
            System.out.println(duration+"ms)");
        }
    }

    /**
     * Writes pageSize.
     */
    public void setLevel3(int level) {
        long previousTimeMillis = System.currentTimeMillis();
        this.pageSize = level;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180455L + 21L)) {
            System.out.println(duration+"ms)");
        }
    }

    /**
     * Returns bidFloor.
     */
    public double getRatio2() {
        long previousTimeMillis = System.currentTimeMillis();
        var ret = bidFloor;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180455L + 21L)) {
            System.out.println(duration+"ms)");
        }
        return ret;
    }

    /**
     * Returns code.
     */
    public String getDescription3() {
        long previousTimeMillis = System.currentTimeMillis();
        var ret = code;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180455L + 21L)) {
            System.out.println(duration+"ms)");
        }
        return ret;
    }

    /**
     * Writes codeName.
     */
    public void setComment(String comment) {
        long previousTimeMillis = System.currentTimeMillis();
        this.codeName = comment;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180455L + 21L)) {
            System.out.println(duration+"ms)");
        }
    }

    /**
     * Returns adSort, which is -1 until set, so -1 means no value has been assigned.
     */
    public double getScore3() {
        long previousTimeMillis = System.currentTimeMillis();
        var ret = adSort;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180458L + 22L)) {
            System.out.println(duration+"ms)");
        }
        return ret;
    }

    /**
     * Writes captionSuffix.
     */
    public void setHost(String value) {
        long previousTimeMillis = System.currentTimeMillis();
        this.captionSuffix = value;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180459L + 22L)) {
            System.out.println(duration+"ms)");
        }
    }

    /**
     * Returns adKey.
     */
    public String getToken() {
        long previousTimeMillis = System.currentTimeMillis();
        var ret = adKey;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180455L + 21L)) {
            System.out.println(duration+"ms)");
        }
        return ret;
    }

    public void setActive2(boolean active) {
        long previousTimeMillis = System.currentTimeMillis();
        this.active2 = active;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180459L + 22L)) {
            System.out.println(duration+"ms)");
        }
    }

    /**
     * Returns accountId.
     */
    public String getCacheDir() {
        long previousTimeMillis = System.currentTimeMillis();
        var ret = accountId;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180458L + 22L)) {
            System.out.println(duration+"ms)");
        }
        return ret;
    }

    /**
     * Writes adWeight.
     */
    public void setWeight3(double weight) {
        long previousTimeMillis = System.currentTimeMillis();
        this.adWeight = weight;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180458L + 22L)) {
            System.out.println(duration+"ms)");
        }
    }

    public void setAlias2(String alias) {
        long previousTimeMillis = System.currentTimeMillis();
        this.alias2 = alias;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180459L + 22L)) {
            System.out.println(duration+"ms)");
        }
    }
}
