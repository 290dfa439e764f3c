package unnamed;

import com.yao.guang.adcore.ad.data.BottomAdPoolConfig.BottomAdPoolConfigItem;

/**
 * 打底广告池的一项配置，交给加载管理器上报与加载用
 */
public class AdReporter2 {

    /**
     * Kept exactly as passed; the constructor does not check it, so it may be null.
     */
    private final BottomAdPoolConfigItem item;

    public AdReporter2(BottomAdPoolConfigItem item) {
        this.item = item;
    }

    public BottomAdPoolConfigItem getItem() {
        return item;
    }
}
