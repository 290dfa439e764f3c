package unnamed;

/**
 * 搜索结果里某张壁纸被收藏或点赞的事件
 */
public class WallpaperActionEvent {

    /**
     * Action codes. An unknown code makes all four checks false.
     */
    public static final int COLLECT = 1;
    public static final int LIKE = 2;
    public static final int UNCOLLECT = 3;
    public static final int UNLIKE = 4;

    private final int targetId;
    private final int action;

    public WallpaperActionEvent(int targetId, int action) {
        this.targetId = targetId;
        this.action = action;
    }

    public int targetId() {
        return targetId;
    }

    public boolean isCollect() {
        return action == COLLECT;
    }

    public boolean isLike() {
        return action == LIKE;
    }

    public boolean isUncollect() {
        return action == UNCOLLECT;
    }

    public boolean isUnlike() {
        return action == UNLIKE;
    }
}
