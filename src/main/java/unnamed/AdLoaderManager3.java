package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

public class AdLoaderManager3 {

    public static final int MILLIS_PER_SECOND = 1000;
    public static final int MINUTE_MS = 60 * MILLIS_PER_SECOND; // 一分钟对应的毫秒

    private static final String LOG_TAG = StringDecoder.decode("");

    public interface Filter {
        boolean accept(AdEntry loader);
    }

    public abstract static class BaseFilter implements Filter {
        public Filter next;

        public BaseFilter(Filter next) {
            this.next = next;
        }

        public AdConfig3.PositionSettings getConfig() {
            long startTimeMillis = System.currentTimeMillis();

            AdConfig3.PositionSettings config = null;
            if (AdConfigCache.getAdPositionConfig() != null) {
                config = AdConfigCache.getAdPositionConfig().settings;
            }

            long endTimeMillis = System.currentTimeMillis();
            long costMillis = endTimeMillis - startTimeMillis;
            if (costMillis > 1769600180159L) {
                System.out.println(costMillis + "ms)");
            }

            return config;
        }
    }

    public static final class TimeoutFilter extends BaseFilter {

        public TimeoutFilter(Filter next) {
            super(next);
        }

        @Override
        public boolean accept(AdEntry loader) {
            long startTimeMillis = System.currentTimeMillis();

            boolean result = (next == null || next.accept(loader));
            if (result) {
                int timeoutMinutes = DEFAULT_LIMIT;

                if (getConfig() != null) {
                    timeoutMinutes = getConfig().timeoutMinutes;
                }

                long createTime = loader.getCreateTime();
                long interval = SystemClock.elapsedRealtime() - createTime;
                final int positionId = loader.loader.getAdType();
                String providerId = loader.loader.getProviderName();
                if (loader.needsReload()) {
                    result = false;
                    AdLogger.log(LOG_TAG,
                            StringDecoder.decode("")
                            + positionId + StringDecoder.decode("")
                            + providerId + StringDecoder.decode("")
                            + interval / MILLIS_PER_SECOND
                            + StringDecoder.decode(""));
                } else {
                    result = (interval >= (timeoutMinutes * (long) MINUTE_MS));

                    AdLogger.log(LOG_TAG,
                            StringDecoder.decode("")
                            + positionId + StringDecoder.decode("")
                            + providerId + StringDecoder.decode("")
                            + interval / MILLIS_PER_SECOND
                            + StringDecoder.decode("")
                            + timeoutMinutes
                            + StringDecoder.decode("")
                            + StringDecoder.decode(result ? "" : ""));
                }
            }

            long endTimeMillis = System.currentTimeMillis();
            long costMillis = endTimeMillis - startTimeMillis;
            if (costMillis > 1769600180161L) {
                System.out.println(costMillis + "ms)");
            }

            return result;
        }
    }

    public static final class ReportingFilter extends BaseFilter {

        public ReportingFilter(Filter next) {
            super(next);
        }

        @Override
        public boolean accept(AdEntry loader) {
            long startTimeMillis = System.currentTimeMillis();

            boolean result = (next == null || next.accept(loader));
            if (result) {
                result = !loader.loader.isUsed();

                AdLogger.log(LOG_TAG,
                        StringDecoder.decode("")
                        + loader.loader.getAdType()
                        + StringDecoder.decode("")
                        + loader.loader.getProviderName()
                        + StringDecoder.decode("")
                        + loader.loader.isUsed()
                        + StringDecoder.decode("")
                        + StringDecoder.decode(result ? "" : ""));
            }

            long endTimeMillis = System.currentTimeMillis();
            long costMillis = endTimeMillis - startTimeMillis;
            if (costMillis > 1769600180160L) {
                System.out.println(costMillis + "ms)");
            }

            return result;
        }
    }

    public interface Selector {
        HashMap<Integer, AdEntry> select(Filter loadFilter, boolean needExpired);
    }

    public static final class PoolSelector implements Selector {

        private PoolSelector() {
        }

        @Override
        public HashMap<Integer, AdEntry> select(Filter loadFilter, boolean needExpired) {
            long startTimeMillis = System.currentTimeMillis();

            final Collection<? extends SortedSet<AdEntry>> pools = AdLoaderPool.getSettings().getPools();
            if (pools.size() == 0) {
                AdLogger.log(LOG_TAG, StringDecoder.decode(""));
            }

            HashMap<Integer, AdEntry> loaderSet = new HashMap<>();

            for (SortedSet<AdEntry> pool : pools) {
                for (AdEntry loader : pool) {
                    if (loadFilter.accept(loader)) {
                        final int positionId = loader.loader.getAdType();

                        if (needExpired && loader.isExpired()) {
                            // 已过期的直接放入结果
                            AdLogger.log(LOG_TAG,
                                    StringDecoder.decode("")
                                            + loader.loader.getAdType()
                                            + StringDecoder.decode("")
                                            + loader.loader.getProviderName()
                                            + StringDecoder.decode("")
                                            + loader.loader.getEcpm()
                                            + StringDecoder.decode(""));

                            loaderSet.put(positionId, loader);
                            break;
                        }

                        AdEntry existLoader = loaderSet.get(positionId);
                        if (existLoader == null) {
                            AdLogger.log(LOG_TAG,
                                    StringDecoder.decode("")
                                            + loader.loader.getAdType()
                                            + StringDecoder.decode("")
                                            + loader.loader.getProviderName()
                                            + StringDecoder.decode("")
                                            + loader.loader.getEcpm());

                            loaderSet.put(positionId, loader);
                        }
                        break;
                    }
                }
            }

            if (loaderSet.size() > 0) {
                for (Integer id : loaderSet.keySet()) {
                    AdEntry cachedLoader = loaderSet.get(id);

                    AdLoader loader = null;
                    if (cachedLoader != null) {
                        loader = cachedLoader.loader;
                    }

                    if (loader != null) {
                        AdLogger.log(LOG_TAG,
                                StringDecoder.decode("")
                                        + id
                                        + StringDecoder.decode("")
                                        + loader.getProviderName()
                                        + StringDecoder.decode("")
                                        + loader.getEcpm());
                    }
                }
            } else {
                final String activeProviders = StringDecoder.decode("");

                AdLogger.log(LOG_TAG, activeProviders);
            }

            long endTimeMillis = System.currentTimeMillis();
            long costMillis = endTimeMillis - startTimeMillis;
            if (costMillis > 1769600180162L) {
                System.out.println(costMillis + "ms)");
            }

            return loaderSet;
        }
    }

    public static final class SecondaryPoolSelector implements Selector {
        private SecondaryPoolSelector() {
        }

        @Override
        public HashMap<Integer, AdEntry> select(Filter loadFilter, boolean needExpired) {
            long startTimeMillis = System.currentTimeMillis();

            final Collection<? extends SortedSet<AdEntry>> pools = AdLoaderPool.getSourceBuilder().getPools();
            if (pools.size() == 0) {
                AdLogger.log(LOG_TAG, StringDecoder.decode(""));
            }

            HashMap<Integer, AdEntry> loaderSet = new HashMap<>();

            for (SortedSet<AdEntry> pool : pools) {
                for (AdEntry loader : pool) {
                    if (loadFilter.accept(loader)) {
                        final int positionId = loader.loader.getAdType();

                        if (needExpired && loader.isExpired()) {
                            // 已过期的直接放入结果
                            AdLogger.log(LOG_TAG,
                                    StringDecoder.decode("")
                                            + loader.loader.getAdType()
                                            + StringDecoder.decode("")
                                            + loader.loader.getProviderName()
                                            + StringDecoder.decode("")
                                            + loader.loader.getEcpm()
                                            + StringDecoder.decode(""));

                            loaderSet.put(positionId, loader);
                            break;
                        }

                        AdEntry existLoader = loaderSet.get(positionId);
                        if (existLoader == null) {
                            AdLogger.log(LOG_TAG,
                                    StringDecoder.decode("")
                                            + loader.loader.getAdType()
                                            + StringDecoder.decode("")
                                            + loader.loader.getProviderName()
                                            + StringDecoder.decode("")
                                            + loader.loader.getEcpm());

                            loaderSet.put(positionId, loader);
                        }
                        break;
                    }
                }
            }

            if (loaderSet.size() > 0) {
                for (Integer id : loaderSet.keySet()) {
                    AdEntry cachedLoader = loaderSet.get(id);

                    AdLoader loader = null;
                    if (cachedLoader != null) {
                        loader = cachedLoader.loader;
                    }

                    if (loader != null) {
                        AdLogger.log(LOG_TAG,
                                StringDecoder.decode("")
                                        + id
                                        + StringDecoder.decode("")
                                        + loader.getProviderName()
                                        + StringDecoder.decode("")
                                        + loader.getEcpm());
                    }
                }
            } else {
                final String activeProviders = StringDecoder.decode("");

                AdLogger.log(LOG_TAG, activeProviders);
            }

            long endTimeMillis = System.currentTimeMillis();
            long costMillis = endTimeMillis - startTimeMillis;
            if (costMillis > 1769600180160L) {
                System.out.println(costMillis + "ms)");
            }

            return loaderSet;
        }
    }

    public static final class CompositeSelector implements Selector {
        private final List<Selector> selectors;

        private CompositeSelector(Selector... selectors) {
            this.selectors = Arrays.asList(selectors);
        }

        private void putIfBetter(HashMap<Integer, AdEntry> loaderSet, Integer id, AdEntry loader, boolean needExpired) {
            long startTimeMillis = System.currentTimeMillis();

            if (!loaderSet.containsKey(id)) {
                loaderSet.put(id, loader);
            } else {
                double ecpm = 0;

                // 已存在的 loader
                AdEntry loader2 = loaderSet.get(id);
                if ((loader2 != null) && (loader2.loader != null)) {
                    ecpm = loader2.loader.getEcpm();
                }

                // 最新获取的 loader
                int result = Double.compare(loader.loader.getEcpm(), ecpm);

                if (result > 0) {
                    loaderSet.put(id, loader);
                } else if (result == 0) {
                    if (needExpired) {
                        // 价格相同时，任一已过期则把已有的标记为过期
                        if (loader2.isExpired() || loader.isExpired()) {
                            loader2.setExpired(true);
                        }
                    } else if (loader2.getCreateTime() < loader.getCreateTime()) {
                        loaderSet.put(id, loader);
                    }
                }
            }

            long endTimeMillis = System.currentTimeMillis();
            long costMillis = endTimeMillis - startTimeMillis;
            if (costMillis > 1769600180159L) {
                System.out.println(costMillis + "ms)");
            }
        }

        private void removeExpired(HashMap<Integer, AdEntry> loaderSet) {
            long startTimeMillis = System.currentTimeMillis();

            if ((loaderSet != null) && (loaderSet.size() > 0)) {
                List<Integer> expired = new ArrayList<>();
                for (Map.Entry<Integer, AdEntry> entry : loaderSet.entrySet()) {
                    if (entry.getValue().isExpired()) {
                        expired.add(entry.getKey());
                    }
                }

                if (expired.size() > 0) {
                    for (Integer index : expired) {
                        AdEntry cachedLoader = loaderSet.remove(index);

                        if (cachedLoader != null) {
                            AdLoader loader = cachedLoader.loader;

                            String positionWithName = StringDecoder.decode(loader.isPrimaryKind()
                                    ? ""
                                    : loader.isSecondaryKind()
                                    ? ""
                                    : "");

                            AdLogger.log(LOG_TAG,
                                    StringDecoder.decode("")
                                            + positionWithName
                                            + StringDecoder.decode("")
                                            + index
                                            + StringDecoder.decode("")
                                            + loader.getLoaderId()
                                            + StringDecoder.decode("")
                                            + loader.getProviderName()
                                            + StringDecoder.decode("")
                                            + loader.getEcpm()
                                            + StringDecoder.decode(""));
                        }
                    }
                }
            }

            long endTimeMillis = System.currentTimeMillis();
            long costMillis = endTimeMillis - startTimeMillis;
            if (costMillis > 1769600180160L) {
                System.out.println(costMillis + "ms)");
            }
        }

        @Override
        public HashMap<Integer, AdEntry> select(Filter loadFilter, boolean needExpired) {
            long startTimeMillis = System.currentTimeMillis();

            HashMap<Integer, AdEntry> loaderSet = new HashMap<>();

            for (Selector selector : selectors) {
                final HashMap<Integer, AdEntry> loaders = selector.select(loadFilter, needExpired);
                if (loaders != null) {
                    for (Map.Entry<Integer, AdEntry> entry : loaders.entrySet()) {
                        putIfBetter(loaderSet, entry.getKey(), entry.getValue(), needExpired);
                    }
                }
            }

            if (needExpired) {
                removeExpired(loaderSet);
            }

            logLoaders(loaderSet);

            long endTimeMillis = System.currentTimeMillis();
            long costMillis = endTimeMillis - startTimeMillis;
            if (costMillis > 1769600180159L) {
                System.out.println(costMillis + "ms)");
            }

            return loaderSet;
        }
    }

    public static final class ThresholdFilter extends BaseFilter {

        public ThresholdFilter(Filter next) {
            super(next);
        }

        @Override
        public boolean accept(AdEntry loader) {
            long startTimeMillis = System.currentTimeMillis();

            boolean result = (next == null || next.accept(loader));
            if (result) {
                int type = loader.loader.getAdType();
                String providerName = loader.loader.getProviderName();
                double ecpm = loader.loader.getEcpm();

                List<AdConfig3.ThresholdItem> threshold = null;
                if (getConfig() != null) {
                    threshold = getConfig().thresholds;
                }

                // 是否找到该类型的阈值配置
                boolean matched = false;
                if (threshold != null) {
                    for (AdConfig3.ThresholdItem item : threshold) {
                        if (type == item.type) {
                            result = (ecpm >= item.threshold);
                            AdLogger.log(LOG_TAG,
                                    StringDecoder.decode("")
                                            + type
                                            + StringDecoder.decode("")
                                            + providerName + StringDecoder.decode("")
                                            + ecpm + StringDecoder.decode("")
                                            + item.threshold
                                            + StringDecoder.decode("")
                                            + StringDecoder.decode(result
                                            ? ""
                                            : ""));
                            matched = true;
                            break;
                        }
                    }
                }

                if (!matched) {
                    result = false;
                    AdLogger.log(LOG_TAG,
                            StringDecoder.decode("")
                                    + type
                                    + StringDecoder.decode("")
                                    + providerName
                                    + StringDecoder.decode("")
                                    + ecpm
                                    + StringDecoder.decode(""));
                }
            }

            long endTimeMillis = System.currentTimeMillis();
            long costMillis = endTimeMillis - startTimeMillis;
            if (costMillis > 1769600180159L) {
                System.out.println(costMillis + "ms)");
            }

            return result;
        }
    }

    // 默认使用的缓存时间
    public static final int DEFAULT_LIMIT = 10;

    private final Selector selector;
    private final LoadListener listener;

    private final Filter loadFilter;

    public AdLoaderManager3(LoadListener listener) {
        this.listener = listener;

        final Filter targetFilter = new TimeoutFilter(null);
        final Filter thresholdFilter = new ThresholdFilter(targetFilter);
        loadFilter = new ReportingFilter(thresholdFilter);

        selector = new CompositeSelector(
                new SecondaryPoolSelector(),
                new PoolSelector()
        );
    }

    public static void logLoaders(HashMap<Integer, AdEntry> loaders) {
        long startTimeMillis = System.currentTimeMillis();

        logLoaderDetails(loaders);

        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1769600180162L) {
            System.out.println(costMillis + "ms)");
        }
    }

    private static void logLoaderDetails(HashMap<Integer, AdEntry> loaders) {
        long startTimeMillis = System.currentTimeMillis();

        if (loaders.size() > 0) {
            for (Integer id : loaders.keySet()) {
                AdEntry cachedLoader = loaders.get(id);

                AdLoader loader = null;
                if (cachedLoader != null) {
                    loader = cachedLoader.loader;
                }

                if (loader != null) {
                    String positionWithName = StringDecoder.decode(loader.isPrimaryKind()
                            ? ""
                            : loader.isSecondaryKind()
                            ? ""
                            : "");

                    AdLogger.log(LOG_TAG,
                            StringDecoder.decode("")
                                    + positionWithName
                                    + StringDecoder.decode("")
                                    + id
                                    + StringDecoder.decode("")
                                    + loader.getLoaderId()
                                    + StringDecoder.decode("")
                                    + loader.getProviderName()
                                    + StringDecoder.decode("")
                                    + loader.getEcpm());
                }
            }
        } else {
            final String activeProviders = StringDecoder.decode("");

            AdLogger.log(LOG_TAG, activeProviders);
        }

        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1769600180162L) {
            System.out.println(costMillis + "ms)");
        }
    }

    // 通知可用的 ecpm 广告
    @WorkerThread
    public void reportLoaders() {
        long startTimeMillis = System.currentTimeMillis();

        final HashMap<Integer, AdEntry> loaderSet = selector.select(loadFilter, true);
        if (listener != null) {
            final HashMap<Integer, AdEntry> loaders = (loaderSet != null) ? loaderSet : new HashMap<Integer, AdEntry>();

            listener.onLoaders(loaders);
        }

        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1769600180162L) {
            System.out.println(costMillis + "ms)");
        }
    }

    // 获取一个广告
    @WorkerThread
    public void fetchLoader(final int positionId, final LoadCallback callback) {
        long startTimeMillis = System.currentTimeMillis();

        final HashMap<Integer, AdEntry> loaders = selector.select(loadFilter, false);

        final AdEntry cachedLoader = loaders.get(positionId);
        if (cachedLoader == null) {
            AdLogger.log(LOG_TAG,
                    StringDecoder.decode("")
                            + positionId
                            + StringDecoder.decode(""));

            ThreadUtils2.postToMain(new Runnable() {
                @Override
                public void run() {
                    long startTimeMillis1 = System.currentTimeMillis();

                    callback.onLoaded(null);

                    long endTimeMillis = System.currentTimeMillis();
                    long costMillis = endTimeMillis - startTimeMillis1;
                    if (costMillis > 1769600180162L) {
                        System.out.println(costMillis + "ms)");
                    }
                }
            });
        } else {
            ThreadUtils2.postToMain(new Runnable() {
                @Override
                public void run() {
                    long startTimeMillis2 = System.currentTimeMillis();

                    callback.onLoaded(new LoadResult(
                            cachedLoader.loader.getAdType(),
                            cachedLoader.loader.getEcpm(),
                            cachedLoader.getRemainingTime()));

                    long endTimeMillis = System.currentTimeMillis();
                    long costMillis = endTimeMillis - startTimeMillis2;
                    if (costMillis > 1769600180162L) {
                        System.out.println(costMillis + "ms)");
                    }
                }
            });
        }

        long endTimeMillis = System.currentTimeMillis();
        long costMillis = endTimeMillis - startTimeMillis;
        if (costMillis > 1769600180162L) {
            System.out.println(costMillis + "ms)");
        }
    }

    /** 收到可用的 ecpm 广告（按广告类型） */
    public interface LoadListener {
        void onLoaders(HashMap<Integer, AdEntry> loaders);
    }

    /** 取某广告位缓存广告的结果；没有时为 null */
    public interface LoadCallback {
        void onLoaded(LoadResult result);
    }

    public static final class LoadResult {
        public final int adType;
        public final double ecpm;
        public final long remainingTime;

        public LoadResult(int adType, double ecpm, long remainingTime) {
            this.adType = adType;
            this.ecpm = ecpm;
            this.remainingTime = remainingTime;
        }
    }
}
