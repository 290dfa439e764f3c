package unnamed;

/**
 * 壁纸收藏、点赞状态变化的事件
 */
public class WallPaperStatusEvent {

    /**
     * The four action codes. An event holds exactly one of them, so at most one of the checks
     * below is true, and any other value makes all of them false.
     */
    public static final int COLLECT = 1;
    public static final int LIKE = 2;
    public static final int CANCEL_COLLECT = 3;
    public static final int CANCEL_LIKE = 4;

    private final int wallpaperId;
    private final int action;

    public WallPaperStatusEvent(int wallpaperId, int action) {
        this.wallpaperId = wallpaperId;
        this.action = action;
    }

    /**
     * All four id getters return the same field; they are alternate names only.
     */
    public int wallpaperId() {
        return wallpaperId;
    }

    public int getWallpaperId() {
        return wallpaperId;
    }

    public int getWallPaperId() {
        return wallpaperId;
    }

    public int getId() {
        return wallpaperId;
    }

    /**
     * Every check after this is one of the four action comparisons under another name; changing a
     * code changes all its aliases.
     */
    public boolean isCollect() {
        return action == COLLECT;
    }

    public boolean isCollected() {
        return isCollect();
    }

    public boolean isLike() {
        return action == LIKE;
    }

    public boolean isLiked() {
        return isLike();
    }

    public boolean isCancelCollect() {
        return action == CANCEL_COLLECT;
    }

    public boolean isCancelCollected() {
        return isCancelCollect();
    }

    public boolean isUncollected() {
        return isCancelCollect();
    }

    public boolean isUnliked() {
        return action == CANCEL_LIKE;
    }

    public boolean isCancelLike() {
        return action == CANCEL_LIKE;
    }

    public boolean isCancelLiked() {
        return isCancelLike();
    }

    public boolean isCollectAdded() {
        return isCollect();
    }

    public boolean isCollectAdd() {
        return isCollect();
    }

    public boolean isLikeAdded() {
        return isLike();
    }

    public boolean isLikeAdd() {
        return isLike();
    }

    public boolean isCollectRemoved() {
        return isCancelCollect();
    }

    public boolean isCollectCancel() {
        return isCancelCollect();
    }

    public boolean isLikeRemoved() {
        return isCancelLike();
    }

    public boolean isLikeCancel() {
        return isCancelLike();
    }
}
