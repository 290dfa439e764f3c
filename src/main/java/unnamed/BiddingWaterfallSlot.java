package unnamed;

public class BiddingWaterfallSlot {

    public BiddingWaterfallSlot(AdRequestContext arg0) {
    }

    public BiddingWaterfallSlot() {
    }
}
