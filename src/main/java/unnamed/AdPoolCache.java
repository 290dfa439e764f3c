package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdPoolCache {

    public void describePool(String arg0) {
        
    }

    public void putLoader(String arg0, AdLoader arg1) {
        
    }
}
