package unnamed;

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean;

import java.util.List;

/**
 * 多图设置里添加了壁纸的事件
 */
public class EventWallpaperAdded {

    /**
     * The list is kept as passed, not copied; later changes to it show here.
     */
    public final List<WallPaperBean> wallpapers;

    public EventWallpaperAdded(List<WallPaperBean> wallpapers) {
        this.wallpapers = wallpapers;
    }
}
