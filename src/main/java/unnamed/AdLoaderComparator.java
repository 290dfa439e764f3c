package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/**
 * 按 eCPM 从高到低排列广告加载器，空位排在最后
 */
public class AdLoaderComparator implements Comparator<AdLoader> {

    @Override
    public int compare(AdLoader a, AdLoader b) {
        // The same reference, including two nulls, compares equal; otherwise a null sorts after
        // any loader.
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return 1;
        }
        if (b == null) {
            return -1;
        }
        // The arguments are swapped for descending order, so eCPM 5.0 comes before 3.0;
        // Double.compare also orders NaN and -0.0 consistently.
        return Double.compare(b.getEcpm(), a.getEcpm());
    }
}
