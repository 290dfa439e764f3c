package unnamed;

/**
 * 动态壁纸页面需要刷新的事件
 */
public class RefreshEvent2 {
}
