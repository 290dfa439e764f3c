package unnamed;

/**
 * 要求首页刷新的事件
 */
public class MainRefreshEvent {
}
