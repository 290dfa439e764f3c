package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class LoaderHolder {

    public LoaderHolder(AdLoader arg0) {
    }

    public LoaderHolder() {
    }
    public AdLoader loader;
}
