package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 竞价方式加载的链节点：带着它的广告位配置
 */
public class BiddingAdNode extends BidLoaderChain {

    private long elapsed;
    protected PositionConfigBean bean;

    /**
     * Leaves the bean null, so getBean returns null until setBean is called.
     */
    public BiddingAdNode(SessionState session) {
        super(session);
    }

    public BiddingAdNode(SessionState session, PositionConfigBean bean) {
        super(session);
        this.bean = bean;
    }

    public void setElapsed(long value) {
        this.elapsed = value;
    }

    public void setBean(PositionConfigBean bean) {
        this.bean = bean;
    }

    public PositionConfigBean getBean() {
        return bean;
    }
}
