package unnamed;

/**
 * 主题需要刷新的事件
 */
public class ThemeRefreshEvent {
}
