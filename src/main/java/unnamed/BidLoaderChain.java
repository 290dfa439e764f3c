package unnamed;

/**
 * 竞价的加载链节点：记下竞价后落入的兜底价格档
 */
public abstract class BidLoaderChain extends AdLoaderManager2 {

    /**
     * Null until assigned from outside; this class never sets it.
     */
    public ZoneLookup.Zone fallbackZone;

    public BidLoaderChain(SessionState session) {
        super(session);
    }
}
