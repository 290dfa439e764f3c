package unnamed;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdTaskFactory {
    public static AdTask createTask(@NonNull AdLoader adLoader, AdLoadManager2 adLoadManager2, final String tag) {
        long startTime = System.currentTimeMillis();
        AdTask task;
        if (adLoader.usesPoolCache()) {
            task = new PoolCacheAdTask(adLoadManager2,tag);
        } else if (adLoader.usesSettings()) {
            task = new SettingsAdTask(adLoadManager2,tag);
        } else if (adLoader.usesLoaderFactory()) {
            task = new LoaderFactoryAdTask(adLoadManager2,tag);
        } else {
            task = new CacheSourceAdTask(adLoadManager2,tag);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1769600180455L) {
            System.out.println(duration + "ms)");
        }
        return task;
    }

    public static final class CacheSourceAdTask implements AdTask {
        final private AdLoadManager2 ad;
        final private String tag;
        public CacheSourceAdTask(AdLoadManager2 ad, final String tag) {
            this.ad = ad;
            this.tag = tag;
        }

        @Override
        public void execute(AdPositionConfig config, AdLoader adLoader) {
            long startTime = System.currentTimeMillis();
            final String key = ad.getCacheSourceKey();
            AdLogger.logInfo(tag, StringDecoder.decode("")
                    + adLoader.getAdSource() + StringDecoder.decode("")
                    + adLoader.getLoaderId() + StringDecoder.decode("") + key);
            CacheSource cacheSource = AdLoaderPool.getCacheSource();
            config.setDescription(cacheSource.describeCache(key));
            AdStatsReporter.reportWithArgs(config, key, 3, adLoader.getLoaderId());
            cacheSource.preload(key, adLoader);
            config.setDescription(cacheSource.describeCache(key));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1769600180454L) {
                System.out.println(duration + "ms)");
            }
        }
    }
    public static final class SettingsAdTask implements AdTask {
        final private AdLoadManager2 ad;
        final private String tag;
        public SettingsAdTask(AdLoadManager2 ad, final String tag) {
            this.ad = ad;
            this.tag = tag;
        }

        @Override
        public void execute(AdPositionConfig config, AdLoader adLoader) {
            long startTime = System.currentTimeMillis();
            final String key = ad.getSettingsKey();
            AdLogger.logInfo(tag, StringDecoder.decode("")
                    + adLoader.getAdSource() + StringDecoder.decode("")
                    + adLoader.getLoaderId() + StringDecoder.decode("") + key);
            Settings3 settings = AdLoaderPool.getSettings();
            config.setDescription(settings.describeLoaders(key));
            AdStatsReporter.reportWithArgs(config, key, 3, adLoader.getLoaderId());
            settings.storeLoader(key, adLoader);
            config.setDescription(settings.describeLoaders(key));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1769600180454L) {
                System.out.println(duration + "ms)");
            }
        }
    }
    public static final class LoaderFactoryAdTask implements AdTask {
        final private String tag;
        final private AdLoadManager2 ad;
        public LoaderFactoryAdTask(AdLoadManager2 ad, final String tag) {
            this.tag = tag;
            this.ad = ad;
        }

        @Override
        public void execute(AdPositionConfig config, AdLoader adLoader) {
            long startTime = System.currentTimeMillis();
            final String key = ad.getLoaderFactoryKey();
            AdLogger.logInfo(tag, StringDecoder.decode("")
                    + adLoader.getAdSource() + StringDecoder.decode("")
                    + adLoader.getLoaderId() + StringDecoder.decode("") + key);
            LoaderFactory loaderFactory = AdLoaderPool.getLoaderFactory();
            config.setDescription(loaderFactory.describeFactory(key));
            AdStatsReporter.reportWithArgs(config, key, 3, adLoader.getLoaderId());
            loaderFactory.registerLoader(key, adLoader);
            config.setDescription(loaderFactory.describeFactory(key));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1769600180453L) {
                System.out.println(duration + "ms)");
            }
        }

    }
    public static final class PoolCacheAdTask implements AdTask {
        final private String tag;
        final private AdLoadManager2 ad;
        public PoolCacheAdTask(AdLoadManager2 ad, final String tag) {
            this.tag = tag;
            this.ad = ad;
        }

        @Override
        public void execute(AdPositionConfig config, AdLoader adLoader) {
            long startTime = System.currentTimeMillis();
            final String key = ad.getPoolCacheKey();
            AdLogger.logInfo(tag, StringDecoder.decode("")
                    + adLoader.getAdSource() + StringDecoder.decode("")
                    + adLoader.getLoaderId() + StringDecoder.decode("") + key);
            AdPoolCache poolCache = AdLoaderPool.getSourceBuilder();
            config.setDescription(poolCache.describePool(key));
            AdStatsReporter.reportWithArgs(config, key, 3, adLoader.getLoaderId());
            poolCache.putLoader(key, adLoader);
            config.setDescription(poolCache.describePool(key));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1769600180454L) {
                System.out.println(duration + "ms)");
            }
        }
    }
}
