package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 一条广告事件：广告源的状态变化（来源、类型、状态），或列出的一个已缓存的加载器
 */
public class AdEvent2 {

    public AdSource source;
    public int type;
    public int state;
    public AdLoader loader;

    public AdEvent2(AdSource arg0, int arg1, int arg2) {
        this.source = arg0;
        this.type = arg1;
        this.state = arg2;
    }

    /**
     * An event listing a loader: source stays null, and type and state stay 0.
     */
    public AdEvent2(AdLoader loader) {
        this.loader = loader;
    }

    public AdEvent2() {
    }
}
