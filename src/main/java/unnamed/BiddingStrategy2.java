package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class BiddingStrategy2 {

    public BiddingStrategy2(AdRequestContext arg0) {
    }

    public BiddingStrategy2() {
    }
    private int lastRequestTime;

    public int getLastRequestTime() {
        return lastRequestTime;
    }

    public void insertLoader(AdLoader arg0) {
        
    }

    public void setLastRequestTime(int value) {
        this.lastRequestTime = value;
    }
}
