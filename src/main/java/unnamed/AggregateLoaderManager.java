package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AggregateLoaderManager {

    public AggregateLoaderManager(AdRequestContext arg0) {
    }

    public AggregateLoaderManager() {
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
