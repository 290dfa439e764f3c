package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface CacheSource {

    default void describeCache(String arg0) {
        
    }

    static Object getCandidateSets() {
        return null;
    }

    static void getLoaderGroups() {
        
    }

    static void getLoaderSets() {
        
    }

    default void preload(String arg0, AdLoader arg1) {
        
    }

    static Object removeFromCache(String arg0) {
        return null;
    }

    default void findLoader(String arg0) {
        
    }
}
