package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 不竞价的广告位节点，用于按配置请求的广告位（AdLoadManager3 建链时用）：与 {@link AutoSlot} 相同
 */
public class BasicBiddingSlot extends AutoSlot {

    /**
     * Adds no behaviour to AutoSlot; only the type differs.
     */
    public BasicBiddingSlot(SessionState session, PositionConfigBean bean) {
        super(session, bean);
    }
}
