package unnamed;

/**
 * 应用页面状态变化的事件
 */
public class AppEvent {
}
