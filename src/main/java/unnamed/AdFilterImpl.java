package unnamed;

import android.text.TextUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 过滤无法加载的配置项：没有广告源平台或广告位 ID 的项
 */
public class AdFilterImpl implements AdFilter {

    @Override
    public boolean shouldFilter(PositionConfigBean.PositionConfigItem item) {
        // A null item is filtered as well, and an empty platform or ad id counts as missing, just
        // like null.
        return item == null || TextUtils.isEmpty(item.getAdPlatform()) || TextUtils.isEmpty(item.getAdId());
    }
}
