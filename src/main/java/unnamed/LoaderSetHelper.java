package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * 加载器集合变动后的处理：按集合顺序重排各加载器的缓存位置
 */
public final class LoaderSetHelper {

    private LoaderSetHelper() {
    }

    public static void onLoaderSetChanged(Set<AdEntry> loaders, boolean added) {
        if (loaders == null) {
            return;
        }
        // Positions follow the set's iteration order and count only entries with a loader: A, an
        // entry without one, then B give 0 and 1.
        int position = 0;
        for (AdEntry cachedLoader : loaders) {
            if (cachedLoader.loader != null) {
                cachedLoader.loader.setCachePosition(position++);
            }
        }
    }

    public static boolean isSameLoader(String logTag, AdLoader first, AdLoader second) {
        // Compared by identity; two null loaders are not the same.
        boolean same = first != null && first == second;
        if (same) {
            AdLogger.debug(logTag, "same loader as the one compared, source " + first.getSourceId());
        }
        return same;
    }
}
