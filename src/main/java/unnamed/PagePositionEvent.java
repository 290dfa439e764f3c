package unnamed;

/**
 * 首页切到指定标签页的事件
 */
public class PagePositionEvent {

    /**
     * The tab index to switch to; fixed at creation, with no range check.
     */
    private final int position;

    public PagePositionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
