package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告配置项过滤：返回 true 的配置项不参与加载
 */
public interface AdFilter {

    boolean shouldFilter(PositionConfigBean.PositionConfigItem item);
}
