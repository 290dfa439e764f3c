package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class SingleChainSlot {

    public void addObserver(AdLoaderManager2 arg0) {
        
    }

    public void insertLoader(AdLoader arg0) {
        
    }
    private int lastRequestTime;

    public void setLastRequestTime(int value) {
        this.lastRequestTime = value;
    }
    private SingleChainSlot parent;

    /**
     * Replaces any earlier parent; null is accepted.
     */
    public void setParent(SingleChainSlot value) {
        this.parent = value;
    }
}
