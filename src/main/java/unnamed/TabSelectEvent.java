package unnamed;

/**
 * 底部标签选中状态变化的事件
 */
public class TabSelectEvent {

    public final String tabName;
    /**
     * Final fields: an event keeps its tab and state once made.
     */
    public final int state;

    public TabSelectEvent(String tabName, int state) {
        this.tabName = tabName;
        this.state = state;
    }
}
