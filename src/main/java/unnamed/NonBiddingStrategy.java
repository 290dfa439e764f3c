package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.List;

public class NonBiddingStrategy extends AdLoaderManager2 {


    public NonBiddingStrategy(SessionState ss) {
        super(ss);

        logPrefix = StringDecoder.decode("")
                + placeId
                + StringDecoder.decode("") + ss.getUserName()
                + StringDecoder.decode("")
                + priority
                + StringDecoder.decode("");
    }


    private AdLoader pollFirstLoader() {
        long t1 = System.currentTimeMillis();

        List<AdLoader> list = loaderList;
        if (list != null && list.size() != 0) {
            Iterator<AdLoader> it = loaderList.iterator();
            AdLoader loader = null;
            try {
                // drop expired or timed-out loaders until a usable one is found
                while (it.hasNext()) {
                    AdLoader l = it.next();
                    if (!l.isExpired() && !AdEntry.isTimedOut(l)) {
                        loader = l;
                        break;
                    }
                    it.remove();
                }
            } catch (Exception e) {
                loader = null;
            }

            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1769600180398L) {
                System.out.println((t2 - t1) + "ms)");
            }

            return loader;
        }

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1769600180398L) {
            System.out.println((t2 - t1) + "ms)");
        }

        return null;
    }




    @Override
    public void selectBetween(AdLoader cached, AdLoader loading) {
        long t1 = System.currentTimeMillis();

        if (loading != null) {
            if (loading.getOwner() != null) {
                logBuilder.append(StringDecoder.decode(""));
                loading.getOwner().removeAndDestroy(loading);
            }
            if (!loading.isDestroyed()) {
                logEvent(adType, loading);
            }
        }

        if (!cached.isDestroyed()) {
            logBuilder.append(StringDecoder.decode(""));
            removeAndDestroy(cached);
            logEvent(adType, cached);
            moveToHead(cached);
        }


        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1769600180397L) {
            System.out.println((t2 - t1) + "ms)");
        }

    }


    @Override
    public boolean isReady() {
        long t1 = System.currentTimeMillis();

        AdLoader firstLoader = getAvailableLoader();
        if (firstLoader != null) {
            if (!firstLoader.isDestroyed() && !firstLoader.isLoading() && !firstLoader.isBidding()
                    && !firstLoader.isExpired() && !AdEntry.isTimedOut(firstLoader)) {
                long t2 = System.currentTimeMillis();
                if (t2 - t1 > 1769600180398L) {
                    System.out.println((t2 - t1) + "ms)");
                }
                return true;
            }
            AdLoader nextLoader = getNextLoader(firstLoader.isBidding());
            if (nextLoader != null) {
                AdLogger.debug(adapter, logPrefix + StringDecoder.decode("") + nextLoader.getName(), logCategory);
                logBuilder.append(StringDecoder.decode(""));
                removeAndDestroy(firstLoader);
                moveToHead(nextLoader);

                boolean result = isReady();

                long t2 = System.currentTimeMillis();
                if (t2 - t1 > 1769600180398L) {
                    System.out.println((t2 - t1) + "ms)");
                }

                return result;
            } else {

                long t2 = System.currentTimeMillis();
                if (t2 - t1 > 1769600180398L) {
                    System.out.println((t2 - t1) + "ms)");
                }

                return false;
            }
        }

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1769600180398L) {
            System.out.println((t2 - t1) + "ms)");
        }

        return false;
    }


    @Override
    public void showAd(final Activity activity, final int sceneId) {
        long t1 = System.currentTimeMillis();

        AdLogger.debug(adapter, logPrefix + StringDecoder.decode(""), logCategory);

        AdLoader firstLoader = getAvailableLoader();
        if (firstLoader == null) {
            AdLoader[] loaders = LoaderSelector.requestLoaders(placeId, loaderFilter, null, true, false);

            if (loaders.length > 0) {
                firstLoader = loaders[0];
            }

            if (firstLoader != null) {
                started = true;
                moveToHead(firstLoader);
            } else {
                AdLogger.warn(adapter, logPrefix + StringDecoder.decode(""));
            }
        }

        AdLoader backup = pollFirstLoader();

        boolean show = false;

        if (firstLoader != null) {
            firstLoader.setListener(this);
            AdLogger.debug(adapter, logPrefix + StringDecoder.decode(""), logCategory);

            boolean isExpired = firstLoader.isExpired();
            boolean isTimeout = AdEntry.isTimedOut(firstLoader);
            if (!isExpired && !isTimeout
                    && AdLoaderManager.isPlacementEnabled(firstLoader.getConfig().getHost(), firstLoader.getPriority(), firstLoader.getRetryCount() == 0)
                    && tryLoad(firstLoader)) {
                isExpired = true;
            }

            if (isExpired || isTimeout) {
                AdError2 error = buildError(firstLoader, isExpired, isTimeout);
                AdLogger.debug(adapter, logPrefix + error.getMessage() + StringDecoder.decode("") + firstLoader.getName(), logCategory);

                if (backup != null) {
                    AdLogger.debug(adapter, logPrefix + StringDecoder.decode("") + backup.getName(), logCategory);
                } else {

                    //将缓存过期的loader 从 loaderList中释放掉
                    removeAndDestroy(firstLoader);

                    //查找可以进行预加载的 loader
                    backup = acquireLoader(firstLoader.isBidding(), true);

                    if (backup == firstLoader) {
                        backup = null;
                    }
                    if (backup != null) {
                        AdLogger.debug(adapter, logPrefix + StringDecoder.decode("") + backup.getName(), logCategory);
                    }
                }
                if (backup != null) {
                    logBuilder.append(StringDecoder.decode(""));
                    removeLoaderWithLog(firstLoader, false);
                    moveToHead(backup);

                    showAd(activity, sceneId);
                } else {
                    AdLogger.debug(adapter, logPrefix + StringDecoder.decode(""), logCategory);
                    String msg = error.getCode() + StringDecoder.decode("") + error.getMessage();
                    firstLoader.recordFailure(getSession(), msg);
                    AdError2 err = new AdError2(503, error.getMessage());
                    notifyFailure(err);
                }


                long t2 = System.currentTimeMillis();
                if (t2 - t1 > 1769600180398L) {
                    System.out.println((t2 - t1) + "ms)");
                }
                return;
            }

            AdLogger.info(adapter, logPrefix + StringDecoder.decode("") + firstLoader.getName());

            boolean allowFallback = AdRules.allowsFallback(firstLoader);

            AdLoader failLoader;
            if (!biddingEnabled) {
                if (compareLoaders(firstLoader, backup) < 0) {
                    logBuilder.append(StringDecoder.decode(""));

                    removeAndDestroy(backup);
                    moveToHead(backup);

                    firstLoader = backup;
                }


                failLoader = findLoader(firstLoader, allowFallback);

                if (failLoader != null) {
                    logBuilder.append(StringDecoder.decode(""));
                    removeAndDestroy(firstLoader);
                    moveToHead(failLoader);
                    if (!firstLoader.isDestroyed()) {
                        logEvent(adType, firstLoader);
                        getSession().addObserver(adType);
                    }
                    AdLogger.info(adapter, logPrefix
                            + StringDecoder.decode("")
                            + failLoader.getSummary()
                            + StringDecoder.decode("")
                            + firstLoader.getSummary()
                            + StringDecoder.decode(""));
                } else {
                    if (AdRules.needsReport(firstLoader)) {
                        StringDecoder.decode("");
                        AdLogger.error(adapter, logPrefix + StringDecoder.decode(""));

                        started = false;

                        AdStatsReporter.reportWithValue(firstLoader.getBean(), 1);
                        if (!firstLoader.isDestroyed()) {
                            logEvent(adType, firstLoader);
                            getSession().addObserver(adType);
                        } else {
                            AdLogger.info(adapter, logPrefix + StringDecoder.decode(""));
                            firstLoader.release();

                        }

                        if (callback != null) {
                            callback.onError(new AdError2(-500, StringDecoder.decode("")));
                        }


                        long t2 = System.currentTimeMillis();
                        if (t2 - t1 > 1769600180398L) {
                            System.out.println((t2 - t1) + "ms)");
                        }
                        return;
                    }

                    AdLogger.info(adapter, logPrefix + StringDecoder.decode(""));
                    failLoader = firstLoader;
                }
            } else {
                AdLoader[] result = findLoaders(firstLoader, allowFallback);

                failLoader = result[0];
                final AdLoader secondLoader = result[1];

                if (failLoader != null) {

                    if (firstLoader.isDestroyed()) {
                        firstLoader.release();
                    }

                    logBuilder.append(StringDecoder.decode(""));

                    removeAndDestroy(firstLoader);
                    moveToHead(failLoader);
                    if (!firstLoader.isDestroyed()) {
                        logEvent(adType, firstLoader);
                        getSession().addObserver(adType);
                    }
                    if (AdRules.needsReport(firstLoader)) {
                        AdStatsReporter.reportWithValue(firstLoader.getBean(), 1);
                    }
                    AdLogger.info(adapter, logPrefix
                            + StringDecoder.decode("")
                            + failLoader.getSummary()
                            + StringDecoder.decode("")
                            + firstLoader.getSummary()
                            + StringDecoder.decode(""));
                } else {

                    if (AdRules.needsReport(firstLoader)) {
                        StringDecoder.decode("");
                        AdLogger.error(adapter, logPrefix + StringDecoder.decode(""));

                        started = false;
                        AdStatsReporter.reportWithValue(firstLoader.getBean(), 1);
                        if (!firstLoader.isDestroyed()) {
                            logEvent(adType, firstLoader);
                            getSession().addObserver(adType);
                        } else {
                            AdLogger.info(adapter, logPrefix + StringDecoder.decode(""));
                            firstLoader.release();
                        }

                        if (callback != null) {
                            callback.onError(new AdError2(-500, StringDecoder.decode("")));
                        }


                        long t2 = System.currentTimeMillis();
                        if (t2 - t1 > 1769600180398L) {
                            System.out.println((t2 - t1) + "ms)");
                        }

                        return;
                    }
                    AdLogger.info(adapter, logPrefix + StringDecoder.decode(""));
                    //返回预缓存广告
                    failLoader = firstLoader;
                }

                if (loaderFilter != null && !loaderFilter.isLoaderAllowed(null, failLoader)) {
                    AdBidHelper.reportBid(failLoader, firstLoader, secondLoader);
                }
            }

            if (loaderFilter == null || loaderFilter.isLoaderAllowed(null, failLoader)) {
                final AdLoader loader = failLoader.createLoader(context, getSession(), viewCache, slotId, callback);
                loader.setListener(this);
                loader.show(activity, sceneId);
            } else {
                reportResult(failLoader);
            }
            show = true;
        } else {
            AdLogger.debug(adapter, logPrefix + StringDecoder.decode(""), logCategory);
            started = false;
        }

        if (!show) {
            int code;
            String message;
            if (getSession().isEnabled(slotId)) {
                code = 509;
                message = StringDecoder.decode("");
            } else {
                code = 500;
                message = StringDecoder.decode("");
            }

            AdError2 error = new AdError2(code, message);
            notifyFailure(error);
        }


        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1769600180398L) {
            System.out.println((t2 - t1) + "ms)");
        }

    }






}
