package unnamed;

public class BiddingAdNode {
    private long elapsed;

    public void setElapsed(long value) {
        this.elapsed = value;
    }
}
