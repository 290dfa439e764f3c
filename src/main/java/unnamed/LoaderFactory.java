package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class LoaderFactory {

    public void describeFactory(String arg0) {
        
    }
    private static Object candidateSets;

    public static Object getCandidateSets() {
        return candidateSets;
    }

    public static int getCount(String arg0, boolean arg1) {
        return 0;
    }

    public static void getLoaderGroups() {
        
    }

    public static void getLoaderSets() {
        
    }

    public void registerLoader(String arg0, AdLoader arg1) {
        
    }
}
