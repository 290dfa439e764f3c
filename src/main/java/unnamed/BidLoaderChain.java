package unnamed;

public class BidLoaderChain {
    public Object fallbackZone;
}
