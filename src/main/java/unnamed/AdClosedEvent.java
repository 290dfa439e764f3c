package unnamed;

/**
 * 插屏等全屏广告关闭后发出的事件
 */
public class AdClosedEvent {
}
