package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Each method returns a fixed value, null, false or 0, or does nothing, and setPriority keeps no
 * value.
 */
public class AdChannel2 {

    public String getChannelName() {
        return null;
    }

    public boolean isAvailable(AdLoader ad) {
        return false;
    }

    public int getPriority() {
        return 0;
    }

    public void onLoaderFinished(AdLoader ad, boolean z) {
        
    }

    public void setPriority(int i) {
        
    }
}
