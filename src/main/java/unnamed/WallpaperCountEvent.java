package unnamed;

/**
 * 多图设置页当前位置变化的事件
 */
public class WallpaperCountEvent {

    /**
     * The event does not check whether the position is in range.
     */
    public final int position;

    public WallpaperCountEvent(int position) {
        this.position = position;
    }
}
