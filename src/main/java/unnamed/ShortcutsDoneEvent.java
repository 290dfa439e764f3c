package unnamed;

/**
 * 快捷方式创建完成的事件
 */
public class ShortcutsDoneEvent {
}
