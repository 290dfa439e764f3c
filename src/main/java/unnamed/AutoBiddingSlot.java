package unnamed;

public class AutoBiddingSlot {

}
