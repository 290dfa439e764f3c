package unnamed;

import org.jetbrains.annotations.Nullable;

public interface BiddingNode extends BidNode {
    boolean isAvailable();

    @Nullable
    BidNode getFallback();
}
