package unnamed;

/**
 * 广告配置加载结果的事件
 */
public class MessageEvent {

    /**
     * True when the ad configuration loaded; fixed at creation.
     */
    private final boolean success;

    public MessageEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
