package unnamed;

/**
 * 页面切换的事件，带页面标识
 */
public class PageChangeEvent {

    /**
     * Fixed at creation; nothing checks it for null.
     */
    public final String page;

    public PageChangeEvent(String page) {
        this.page = page;
    }
}
