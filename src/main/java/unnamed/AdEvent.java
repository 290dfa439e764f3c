package unnamed;

/**
 * 广告状态变化的事件：所在页面、发出者与 eCPM
 */
public class AdEvent {

    public final String page;
    /**
     * Only page is fixed; owner and ecpm are set after construction, and ecpm is 0 until then.
     */
    public Object owner;
    public double ecpm;

    public AdEvent(String page) {
        this.page = page;
    }
}
