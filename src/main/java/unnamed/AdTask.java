package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdTask {

    /**
     * The default does nothing, so implementers override it only when needed.
     */
    default void execute(AdPositionConfig config, AdLoader adLoader) {
        
    }
}
