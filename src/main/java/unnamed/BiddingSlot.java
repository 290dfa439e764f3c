package unnamed;

public class BiddingSlot {

}
