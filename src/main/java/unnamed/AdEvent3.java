package unnamed;

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean;

/**
 * 详情页广告相关的事件，带当前壁纸与类型
 */
public class AdEvent3 {

    private final WallPaperBean bean;
    private final int type;

    /**
     * Both values are fixed here; bean is kept as given and may be null.
     */
    public AdEvent3(WallPaperBean bean, int type) {
        this.bean = bean;
        this.type = type;
    }

    public WallPaperBean getBean() {
        return bean;
    }

    public int getType() {
        return type;
    }
}
