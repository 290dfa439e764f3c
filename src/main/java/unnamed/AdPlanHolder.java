package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告链的展示计划：选中的加载器，以及它之后接着用的加载器
 */
public class AdPlanHolder {
    /**
     * Both are null until set.
     */
    public AdLoader candidate;
    public AdLoader fallback;
}
