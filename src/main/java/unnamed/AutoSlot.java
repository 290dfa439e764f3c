package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 不竞价的广告位节点（AdLoadManager3 按配置建链时用）
 */
public class AutoSlot extends AdLoaderManager2 {

    /**
     * Keeps the configuration bean, which AdLoaderManager2's constructor does not take.
     */
    private final PositionConfigBean bean;

    public AutoSlot(SessionState session, PositionConfigBean bean) {
        super(session);
        this.bean = bean;
    }

    public PositionConfigBean getBean() {
        return bean;
    }
}
