package unnamed;

import java.util.Comparator;

/**
 * 按加载器的 ecpm 从高到低排列广告条目
 */
public class ItemComparator implements Comparator<AdEvent2> {

    @Override
    public int compare(AdEvent2 a, AdEvent2 b) {
        // A missing loader counts as ecpm -1, after every ecpm of 0 or more.
        double ea = a.loader != null ? a.loader.getEcpm() : -1;
        double eb = b.loader != null ? b.loader.getEcpm() : -1;
        // b before a gives high-to-low order.
        return Double.compare(eb, ea);
    }
}
