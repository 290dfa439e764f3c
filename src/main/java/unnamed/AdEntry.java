package unnamed;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * 广告缓存入口，包含广告加载器、创建时间、有效期等元数据，支持优先级比较。
 * <p>
 * 主要功能：
 * - 封装广告加载器和缓存元数据
 * - 支持广告有效性判断
 * - 提供优先级排序逻辑
 * - 记录当前状态和标识符
 */
public class AdEntry implements Comparable {
    private final long createTime;
    private boolean expired;
    public final AdLoader loader;
    private final String tag;

    private AdEntry(AdLoader loader, long createTime) {
        this.loader = loader;
        this.createTime = createTime;
        loader.setCacheTime(createTime);
        this.expired = false;
        this.tag = StringDecoder.decode("") + loader.getPositionId();
    }

    public static boolean isTimedOut(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        if (loader == null || loader.getCacheTime() == 0) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1769600180440L) {
                System.out.println(currentTimeMillis2 + "ms)");
            }
            return false;
        }
        AdEntry create = create(loader, loader.getCacheTime());
        if (create.needsReload()) {
            z = true;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1769600180440L) {
            System.out.println(currentTimeMillis3 + "ms)");
        }
        return z;
    }

    public static AdEntry createNow(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEntry create = create(loader, SystemClock.elapsedRealtime());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1769600180440L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return create;
    }

    public static AdEntry create(AdLoader loader, long createTime) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEntry create = new AdEntry(loader, createTime);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1769600180440L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return create;
    }

    private boolean isIdle(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        if (loader != null && loader.getLevel() == 0) {
            z = true;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1769600180440L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return z;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        int compareByPriority = compareByPriority((AdEntry) obj);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1769600180440L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return compareByPriority;
    }

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = StringDecoder.decode("") + this.loader.getSourceName() + StringDecoder.decode("") + this.loader.getLevel() + StringDecoder.decode("") + this.loader.getSortIndex() + StringDecoder.decode("") + this.loader.getSourceId() + StringDecoder.decode("") + this.loader.getLoadRecord().getCreateTime() + StringDecoder.decode("") + this.loader.getEcpm() + StringDecoder.decode("") + this.loader.getState() + '}' + StringDecoder.decode("") + (this.loader.getCachePool() == null ? "" : this.loader.getCachePool().getName()) + StringDecoder.decode("");
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1769600180440L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return str;
    }

    public boolean needsReload() {
        int randomIdleThreshold;
        long currentTimeMillis = System.currentTimeMillis();
        boolean isIdle = isIdle(this.loader);
        if (isIdle && AdPositionConfigManager.getInstance().isIdleCacheEnabled()) {
            if (AdConfigCache.getConfig() != null) {
                randomIdleThreshold = AdConfigCache.getConfig().idleCacheMinutes;
            } else {
                randomIdleThreshold = this.loader.getCacheMinutes();
            }
        } else {
            randomIdleThreshold = this.loader.getCacheMinutes();
        }
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.createTime;
        boolean z = elapsedRealtime >= TimeUnit.MINUTES.toMillis((long) randomIdleThreshold);
        AdLogger.log(this.tag, StringDecoder.decode("") + this.loader.getPositionId() + StringDecoder.decode("") + this.loader.getSourceId() + StringDecoder.decode("") + Integer.toHexString(hashCode()) + StringDecoder.decode("") + isIdle + StringDecoder.decode("") + (elapsedRealtime / 1000) + StringDecoder.decode("") + randomIdleThreshold + StringDecoder.decode(""), 2);
        AdPool cachePool = this.loader.getCachePool();
        if (z && isIdle) {
            // 空闲广告已超时：若仍在缓存池中，则改按加载器自身的缓存时长重新判断
            if (cachePool == null || cachePool.isShared() || cachePool.isGlobal() || cachePool.isHighPriority() || cachePool.isBidding() || cachePool.isPreload() || cachePool.isStandby()) {
                boolean z2 = this.loader.getTargetPool() != null && this.loader.getTargetPool().contains(this.loader);
                AdLogger.log(this.tag, StringDecoder.decode("") + z2, 2);
                isIdle = z2;
            } else {
                AdPool pool = this.loader.getTargetPool() != null ? this.loader.getTargetPool() : this.loader.getCachePool();
                boolean z3 = pool != null && pool.contains(this.loader);
                AdLogger.log(this.tag, StringDecoder.decode("") + z3, 2);
                isIdle = z3;
            }
            if (isIdle) {
                int cacheMinutes = this.loader.getCacheMinutes();
                z = elapsedRealtime >= TimeUnit.MINUTES.toMillis((long) cacheMinutes);
                AdLogger.info(this.tag, StringDecoder.decode("") + this.loader.getPositionId() + StringDecoder.decode("") + this.loader.getSourceId() + StringDecoder.decode("") + cacheMinutes + StringDecoder.decode("") + z);
            } else {
                AdLogger.info(this.tag, StringDecoder.decode("") + this.loader.getPositionId() + StringDecoder.decode("") + this.loader.getSourceId() + StringDecoder.decode("") + randomIdleThreshold + StringDecoder.decode(""));
            }
        } else if (z) {
            AdLogger.info(this.tag, StringDecoder.decode("") + this.loader.getPositionId() + StringDecoder.decode("") + this.loader.getSourceId() + StringDecoder.decode("") + randomIdleThreshold + StringDecoder.decode(""));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1769600180440L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return z;
    }

    public long getRemainingTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.createTime;
        long max = Math.max(0L, (((long) this.loader.getCacheMinutes()) * 60 * 1000) - elapsedRealtime);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1769600180440L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return max;
    }

    public void setExpired(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        this.expired = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1769600180440L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
    }

    public long getCreateTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = this.createTime;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1769600180440L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return j;
    }

    public boolean isExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.expired;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1769600180440L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return z;
    }

    public int compareByPriority(AdEntry adEntry) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = this.loader;
        AdLoader adLoader2 = adEntry.loader;
        int i = -1;
        if (adLoader == adLoader2) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1769600180440L) {
                System.out.println(currentTimeMillis2 + "ms)");
            }
            return 0;
        } else if ((adLoader.isBidding() && adLoader2.isBidding()) || ((adLoader.isServerBidding() && adLoader2.isServerBidding()) || (adLoader.isClientBidding() && adLoader2.isClientBidding()))) {
            if (adLoader.getEcpm() > adLoader2.getEcpm()) {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1769600180440L) {
                    System.out.println(currentTimeMillis3 + "ms)");
                }
                return -1;
            } else if (adLoader.getEcpm() < adLoader2.getEcpm()) {
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1769600180440L) {
                    System.out.println(currentTimeMillis4 + "ms)");
                }
                return 1;
            } else {
                if (this.createTime > adEntry.getCreateTime()) {
                    i = 1;
                }
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1769600180440L) {
                    System.out.println(currentTimeMillis5 + "ms)");
                }
                return i;
            }
        } else if (isIdle(adLoader) || isIdle(adLoader2)) {
            if (adLoader.getEcpm() < adLoader2.getEcpm()) {
                i = 1;
            } else if (adLoader.getEcpm() == adLoader2.getEcpm()) {
                i = Integer.compare(adLoader.hashCode(), adLoader2.hashCode());
            }
            long currentTimeMillis8 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis8 > 1769600180440L) {
                System.out.println(currentTimeMillis8 + "ms)");
            }
            return i;
        } else if (adLoader.getLevel() < adLoader2.getLevel()) {
            long currentTimeMillis9 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis9 > 1769600180440L) {
                System.out.println(currentTimeMillis9 + "ms)");
            }
            return -1;
        } else if (adLoader.getLevel() > adLoader2.getLevel()) {
            long currentTimeMillis10 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis10 > 1769600180440L) {
                System.out.println(currentTimeMillis10 + "ms)");
            }
            return 1;
        } else if (adLoader.getSortIndex() < adLoader2.getSortIndex()) {
            long currentTimeMillis11 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis11 > 1769600180440L) {
                System.out.println(currentTimeMillis11 + "ms)");
            }
            return -1;
        } else if (adLoader.getSortIndex() > adLoader2.getSortIndex()) {
            long currentTimeMillis12 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis12 > 1769600180440L) {
                System.out.println(currentTimeMillis12 + "ms)");
            }
            return 1;
        } else {
            int compare = Integer.compare(adLoader.hashCode(), adLoader2.hashCode());
            long currentTimeMillis13 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis13 > 1769600180440L) {
                System.out.println(currentTimeMillis13 + "ms)");
            }
            return compare;
        }
    }
}
