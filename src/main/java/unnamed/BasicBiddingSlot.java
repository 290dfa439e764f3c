package unnamed;

public class BasicBiddingSlot {

}
