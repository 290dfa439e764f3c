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

    public RefreshEvent() {
        this(true, new ArrayList<>());
    }

    public RefreshEvent(boolean refresh, List<WallPaperBean> wallPapers) {
        this.refresh = refresh;
        this.wallPapers = wallPapers;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public List<WallPaperBean> wallPapers() {
        return wallPapers;
    }
}
