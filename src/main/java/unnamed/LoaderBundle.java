package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class LoaderBundle {

    public LoaderBundle(String arg0) {
    }

    public LoaderBundle() {
    }

    public void add(AdLoader arg0) {
        
    }

    public void bind(AdLoaderManager2 arg0, String arg1) {
        
    }
}
