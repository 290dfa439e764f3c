package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 竞价的广告位节点（AdLoadManager3 按配置建链时用）
 */
public class AutoBiddingSlot extends BiddingAdNode {

    /**
     * Passes both arguments on unchanged; all behaviour comes from BiddingAdNode.
     */
    public AutoBiddingSlot(SessionState session, PositionConfigBean bean) {
        super(session, bean);
    }
}
