package unnamed;

/**
 * 广告链一轮加载的计数：已回来的加载器数（展示后记为链的优先级）与重试次数
 */
public class LoadRound {

    private int count;
    private int retryCount;

    public int getCount() {
        return count;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /** 展示了一个加载器后，计数记为链的优先级 */
    public void setPriority(int priority) {
        // count is overwritten, not added to: priority 3 makes count 3.
        this.count = priority;
    }

    /** 新的一轮重新计数 */
    public void reset() {
        // retryCount clears with it.
        count = 0;
        retryCount = 0;
    }
}
