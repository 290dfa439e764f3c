package unnamed;

/**
 * 我的页面需要刷新的事件
 */
public class OtherEvent {
}
