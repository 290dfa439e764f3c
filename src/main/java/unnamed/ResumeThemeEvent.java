package unnamed;

/**
 * 主题页面恢复的事件
 */
public class ResumeThemeEvent {
}
