package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 竞价的广告位节点（AdLoadManager3 按配置建链时用）
 */
public class BiddingSlot extends BiddingAdNode {

    /**
     * Adds nothing to BiddingAdNode beyond passing the config bean through.
     */
    public BiddingSlot(SessionState session, PositionConfigBean bean) {
        super(session, bean);
    }
}
