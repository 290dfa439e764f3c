package unnamed;

/**
 * 设置壁纸结果的事件
 */
public class SetResultEvent {

    /**
     * Fixed at construction; true when setting the wallpaper succeeded.
     */
    private final boolean success;

    public SetResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
