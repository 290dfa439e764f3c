package unnamed;

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 壁纸列表或当前壁纸需要刷新的事件
 */
public class RefreshEvent {

    private final boolean refresh;
    private final List<WallPaperBean> wallPapers;
    private final int setType;

    /**
     * Defaults to a refresh with no wallpapers and set type 0.
     */
    public RefreshEvent() {
        this(true, new ArrayList<>(), 0);
    }

    public RefreshEvent(boolean refresh, List<WallPaperBean> wallPapers, int setType) {
        this.refresh = refresh;
        this.wallPapers = wallPapers;
        this.setType = setType;
    }

    /** 设置壁纸的方式 */
    public int getSetType() {
        return setType;
    }

    public boolean isRefresh() {
        return refresh;
    }

    /**
     * Returns the list that was passed in, not a copy.
     */
    public List<WallPaperBean> wallPapers() {
        return wallPapers;
    }
}
