package unnamed;

/**
 * 主题壁纸变化的事件
 */
public class ThemeChangeEvent {
}
