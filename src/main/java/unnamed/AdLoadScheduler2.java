package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class AdLoadScheduler2 {
    private static final String TAG = StringDecoder.decode("");

    private static final int IDLE_STATE = 0;
    private static AtomicInteger loadStatus = null;
    private static final AtomicInteger primaryRemaining = new AtomicInteger(0);
    private static final AtomicInteger secondaryRemaining = new AtomicInteger(0);
    private static final int UNSET_VALUE = -1;
    public static final int DEFAULT_COUNT = 0;
    public static final int DEFAULT_LEVEL = 0;

    static {
        LogSwitch.setLevel(StringDecoder.decode(""), 2);
    }

    public static void requestAds(Set<AdEntry> loaders, boolean isPrimary) {
        long funStartTime = System.currentTimeMillis();
        if (loaders == null || loaders.size() < 1) {
            AdLogger.log(TAG, StringDecoder.decode(""));
            long cost = System.currentTimeMillis() - funStartTime;
            if (cost > 1769600180425L) {
                System.out.println(cost + "ms)");
            }
            return;
        }
        if (SdkFacade.isDebug()) {
            AdLogger.log(TAG, StringDecoder.decode("") + loaders.toString());
        }
        if (isUnset() || isExhausted()) {
            if (SdkFacade.isDebug()) {
                AdLogger.log(TAG, StringDecoder.decode("") +
                        primaryRemaining.get() + StringDecoder.decode("") + secondaryRemaining.get());
            }
            long cost = System.currentTimeMillis() - funStartTime;
            if (cost > 1769600180425L) {
                System.out.println(cost + "ms)");
            }
            return;
        }

        int remaining = (isPrimary ? primaryRemaining : secondaryRemaining).get();
        if (SdkFacade.isDebug()) {
            AdLogger.log(TAG, StringDecoder.decode("") + remaining + StringDecoder.decode("")
                    + (isPrimary ? StringDecoder.decode("") : StringDecoder.decode("")));
        }
        if (remaining < 1) {
            if (SdkFacade.isDebug()) {
                AdLogger.log(TAG, StringDecoder.decode("") + remaining + StringDecoder.decode("")
                        + (isPrimary ? StringDecoder.decode("") : StringDecoder.decode("")));
            }
            long cost = System.currentTimeMillis() - funStartTime;
            if (cost > 1769600180425L) {
                System.out.println(cost + "ms)");
            }
            return;
        }
        int i = 0;
        for (AdEntry loader : loaders) {
            if (loader == null || loader.needsReload()) {
                if (SdkFacade.isDebug()) {
                    AdLogger.log(TAG, StringDecoder.decode("") + (i)
                            + StringDecoder.decode("")
                            + (loader == null ? StringDecoder.decode("") : loader.toString()));
                }
                continue;
            }
            AdLoader adLoader = loader.loader;
            if (adLoader == null || adLoader.hasStartedLoad()) {
                if (SdkFacade.isDebug()) {
                    AdLogger.log(TAG, StringDecoder.decode("") + (i)
                            + StringDecoder.decode(""));
                }
                continue;
            }
            if (SdkFacade.isDebug()) {
                logLoader(StringDecoder.decode(""), adLoader, adLoader.getSessionId());
            }
            startLoader(adLoader, i);
            i++;
            if (i >= remaining) {
                if (SdkFacade.isDebug()) {
                    AdLogger.log(TAG, StringDecoder.decode(""));
                }
                break;
            }
        }
        if (SdkFacade.isDebug()) {
            AdLogger.log(TAG, StringDecoder.decode(""));
        }
        long cost = System.currentTimeMillis() - funStartTime;
        if (cost > 1769600180426L) {
            System.out.println(cost + "ms)");
        }
    }

    public static boolean isLoading() {
        long funStartTime = System.currentTimeMillis();
        boolean result = loadStatus != null && loadStatus.get() > IDLE_STATE;
        long cost = System.currentTimeMillis() - funStartTime;
        if (cost > 1769600180425L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    public static boolean isExhausted() {
        long funStartTime = System.currentTimeMillis();
        boolean result = primaryRemaining.get() == 0 && secondaryRemaining.get() == 0;
        long cost = System.currentTimeMillis() - funStartTime;
        if (cost > 1769600180425L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    public static boolean isFinished() {
        long funStartTime = System.currentTimeMillis();
        boolean result = loadStatus != null && loadStatus.get() == 2;
        long cost = System.currentTimeMillis() - funStartTime;
        if (cost > 1769600180425L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    // 按比价结果调整广告的出价，不高于其最优竞争者
    private static void bindLoader(AdLoadManager2 manager, AdLoader loader) {
        long funStartTime = System.currentTimeMillis();
        if (manager == null) {
            long cost = System.currentTimeMillis() - funStartTime;
            if (cost > 1769600180425L) {
                System.out.println(cost + "ms)");
            }
            return;
        }
        if (loader.isFixedPrice()) {
            AdLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            long cost = System.currentTimeMillis() - funStartTime;
            if (cost > 1769600180425L) {
                System.out.println(cost + "ms)");
            }
            return;
        }

        String srcAdSpace = manager.getAdSpace();
        String markId = manager.getMarkId();

        logLoader(StringDecoder.decode(""), loader, markId);

        AdLoader[] competitor = LoaderSelector.requestLoaders(srcAdSpace, manager, null, true, true);
        AdLoader best;
        if (competitor == null || competitor[0] == null) {
            best = null;
        } else {
            logLoader(StringDecoder.decode(""), competitor[0], markId);
            logLoader(StringDecoder.decode(""), competitor[1], markId);

            // 比前序高？打断当前流程
            if (competitor[0].getEcpm() > loader.getEcpm()) {
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                long cost = System.currentTimeMillis() - funStartTime;
                if (cost > 1769600180425L) {
                    System.out.println(cost + "ms)");
                }
                return;
            }

            if (competitor[0].equals(loader) || isPreferredLoader(StringDecoder.decode(""), loader, competitor[0])) {
                best = competitor[1];
            } else {
                best = competitor[0];
            }

            logLoader(StringDecoder.decode(""), competitor[1], markId);
        }

        // 注入缓存方
        if (manager.getCacheHolder() instanceof CacheSource) {
            CacheSource source = (CacheSource) manager.getCacheHolder();
            AdLoader[] cached = source.findLowestLoaders(manager.getCacheKey(), null, true);
            if (cached != null && cached[0] != null) {
                logLoader(StringDecoder.decode(""), cached[0], markId);
                logLoader(StringDecoder.decode(""), cached[1], markId);
                if (cached[0].getEcpm() > loader.getEcpm()) {
                    AdLogger.log(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    long cost = System.currentTimeMillis() - funStartTime;
                    if (cost > 1769600180425L) {
                        System.out.println(cost + "ms)");
                    }
                    return;
                }
                if (!cached[0].equals(loader)) {
                    if (best == null || best.getEcpm() < cached[0].getEcpm()) {
                        if (isPreferredLoader(StringDecoder.decode(""), loader, cached[0])) {
                            best = cached[1];
                        } else {
                            best = cached[0];
                        }
                    }
                } else if (cached[1] != null
                        && (best == null || best.getEcpm() < cached[1].getEcpm())) {
                    best = cached[1];
                }
            }
        }

        logLoader(StringDecoder.decode(""), best, markId);

        if (best == null) {
            AdLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode("") + loader.getEcpm());
            loader.setBidEcpm(loader.getEcpm());
        } else {
            double target = BigDecimal.valueOf(best.getBasePrice()).add(BigDecimal.valueOf(1.0)).doubleValue();
            target = Math.min(loader.getEcpm(), target);
            AdLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode("") + target);
            loader.setBidEcpm(target);
        }
        long cost = System.currentTimeMillis() - funStartTime;
        if (cost > 1769600180425L) {
            System.out.println(cost + "ms)");
        }
    }

    public static void setLoadStatus(int status) {
        long funStartTime = System.currentTimeMillis();
        if (loadStatus == null) {
            loadStatus = new AtomicInteger(status);
        }
        loadStatus.set(status);
        if (SdkFacade.isDebug()) {
            AdLogger.log(TAG, StringDecoder.decode("") + status);
        }
        long cost = System.currentTimeMillis() - funStartTime;
        if (cost > 1769600180425L) {
            System.out.println(cost + "ms)");
        }
    }

    public static void handleLoaded(AdLoadManager2 manageronlyOne, AdLoader loader) {
        long funStartTime = System.currentTimeMillis();
        if (loader == null || loader.getAdSource() == null
                || !StringDecoder.decode("").equals(loader.getAdSource().getSourceType())) {
            long cost = System.currentTimeMillis() - funStartTime;
            if (cost > 1769600180425L) {
                System.out.println(cost + "ms)");
            }
            return;
        }
        if (manageronlyOne != null) {
            if (manageronlyOne.needsPriceCompare()) {
                if (loader.isReady()) {
                    bindLoader(manageronlyOne, loader);
                } else {
                    logLoader(StringDecoder.decode(""), loader, "");
                }
            } else if (SdkFacade.isDebug()) {
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode("") +
                        manageronlyOne.needsPriceCompare());
            }
        }

        if (isUnset() || isExhausted()) {
            long cost = System.currentTimeMillis() - funStartTime;
            if (cost > 1769600180425L) {
                System.out.println(cost + "ms)");
            }
            return;
        }

        startLoader(loader, UNSET_VALUE);
        long cost = System.currentTimeMillis() - funStartTime;
        if (cost > 1769600180425L) {
            System.out.println(cost + "ms)");
        }
    }

    private static void logLoader(String level, AdLoader loader, String markId) {
        long funStartTime = System.currentTimeMillis();
        if (loader == null) {
            long cost = System.currentTimeMillis() - funStartTime;
            if (cost > 1769600180425L) {
                System.out.println(cost + "ms)");
            }
            return;
        }
        if (SdkFacade.isDebug()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + level +
                    StringDecoder.decode("") + (loader.getAdSource() != null ? loader.getAdSource().getSourceType() : StringDecoder.decode("")) +
                    StringDecoder.decode("") + loader.getEcpm() +
                    StringDecoder.decode("") + loader.getPositionId() +
                    StringDecoder.decode("") + loader.getAppId() +
                    StringDecoder.decode("") + loader.getUnitId() +
                    StringDecoder.decode("") + loader.getAppKey() +
                    StringDecoder.decode("") + loader.getLoadState() +
                    StringDecoder.decode("") + loader.getSessionId() +
                    StringDecoder.decode("") + markId);
        }

        long cost = System.currentTimeMillis() - funStartTime;
        if (cost > 1769600180425L) {
            System.out.println(cost + "ms)");
        }
    }

    public static boolean isPreferredLoader(String level, AdLoader primary, AdLoader secondary) {
        long funStartTime = System.currentTimeMillis();
        boolean result1 = false;
        if (isLoading() && primary != null && primary.getAdSource() != null) {
            String adSpace = primary.getAdSource().getSourceType();
            if (StringDecoder.decode("").equals(adSpace) && !primary.isFixedPrice()) {
                if (secondary != null && secondary.getAdSource() != null) {
                    String spaceId = secondary.getAdSource().getSourceType();
                    if (StringDecoder.decode("").equals(spaceId) && !secondary.isFixedPrice()) {
                        if (SdkFacade.isDebug()) {
                            AdLogger.log(level, StringDecoder.decode(""));
                        }

                        long cost = System.currentTimeMillis() - funStartTime;
                        if (cost > 1769600180425L) {
                            System.out.println(cost + "ms)");
                        }
                        return true;
                    } else {
                        if (SdkFacade.isDebug()) {
                            AdLogger.log(level, StringDecoder.decode("") + spaceId);
                        }
                    }
                }
            }
        }

        long cost = System.currentTimeMillis() - funStartTime;
        if (cost > 1769600180425L) {
            System.out.println(cost + "ms)");
        }
        return result1;
    }

    public static void startLoader(AdLoader loader, int loadIndex) {
        long funStartTime = System.currentTimeMillis();
        if (loader == null || loader.hasStartedLoad() || loader.getAdSource() == null) {
            if (SdkFacade.isDebug()) {
                AdLogger.log(TAG, StringDecoder.decode("") + (loadIndex)
                        + StringDecoder.decode("")
                );
            }
            long cost = System.currentTimeMillis() - funStartTime;
            if (cost > 1769600180426L) {
                System.out.println(cost + "ms)");
            }
            return;
        }
        if (!StringDecoder.decode("").equals(loader.getAdSource().getSourceType())) {
            if (SdkFacade.isDebug()) {
                AdLogger.log(TAG, StringDecoder.decode("") + (loadIndex)
                        + StringDecoder.decode("")
                        + loader.getAdSource().getSourceType());
            }
            long cost = System.currentTimeMillis() - funStartTime;
            if (cost > 1769600180426L) {
                System.out.println(cost + "ms)");
            }
            return;
        }
        if (SdkFacade.isDebug()) {
            AdLogger.log(TAG, StringDecoder.decode("") + (loadIndex)
                    + StringDecoder.decode(""));
        }
        loader.load();

        long cost = System.currentTimeMillis() - funStartTime;
        if (cost > 1769600180426L) {
            System.out.println(cost + "ms)");
        }
    }

    public static boolean isUnset() {
        long funStartTime = System.currentTimeMillis();
        boolean result = primaryRemaining.get() == UNSET_VALUE && secondaryRemaining.get() == UNSET_VALUE;
        long cost = System.currentTimeMillis() - funStartTime;
        if (cost > 1769600180425L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    public static void setRemaining(int primary, int secondary) {
        long funStartTime = System.currentTimeMillis();
        primaryRemaining.set(primary);
        secondaryRemaining.set(secondary);
        if (SdkFacade.isDebug()) {
            AdLogger.log(TAG, StringDecoder.decode("") + primaryRemaining.get()
                    + StringDecoder.decode("") + secondaryRemaining.get());
        }

        long cost = System.currentTimeMillis() - funStartTime;
        if (cost > 1769600180425L) {
            System.out.println(cost + "ms)");
        }
    }
}
