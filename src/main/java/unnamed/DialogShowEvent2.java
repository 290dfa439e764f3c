package unnamed;

/**
 * 弹窗显示的事件
 */
public class DialogShowEvent2 {
}
