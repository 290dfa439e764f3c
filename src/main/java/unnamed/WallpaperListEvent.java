package unnamed;

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean;

import java.util.List;

/**
 * 带一组壁纸打开详情的事件
 */
public class WallpaperListEvent {

    /**
     * Holds the list as passed, without a copy; later changes to it show here.
     */
    public final List<WallPaperBean> wallpapers;

    public WallpaperListEvent(List<WallPaperBean> wallpapers) {
        this.wallpapers = wallpapers;
    }
}
