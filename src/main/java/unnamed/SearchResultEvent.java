package unnamed;

/**
 * 搜索结果返回的事件：列表模式与是否有数据
 */
public class SearchResultEvent {

    /**
     * Both values are fixed at construction, so one event can safely reach several subscribers.
     */
    private final int listMode;
    private final boolean hasData;

    public SearchResultEvent(int listMode, boolean hasData) {
        this.listMode = listMode;
        this.hasData = hasData;
    }

    public int getListMode() {
        return listMode;
    }

    public boolean hasData() {
        return hasData;
    }
}
