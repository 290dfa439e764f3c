package unnamed;

/**
 * 已设置列表需要重新加载的事件
 */
public class ReloadEvent {
}
