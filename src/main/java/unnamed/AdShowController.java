package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public class AdShowController extends BaseAdManager {

  public AdShowController(SessionState session) {
    super(session);
    logPrefix = StringDecoder.decode("") 
                + placeId 
                + StringDecoder.decode("") 
                + session.getUserName() 
                + StringDecoder.decode("") 
                + priority 
                + StringDecoder.decode("");
  }

  public static void doShowAd(BaseAdManager manager, Activity activity, int stateParam) {
    long mark;
    boolean loadResult;
    int errCode;
    String errMsg;
    AdLoader usedLoader;
    mark = System.currentTimeMillis();
    AdLogger.d(manager.logTag, manager.logPrefix + StringDecoder.decode(""));
    AdLoader readyLoader = manager.fetchNextLoader(true);
    AdLoader extraLoader = pickBestLoader(manager.pendingLoaders);
    if (manager.pendingLoaders.size() > 0) {
      manager.getSession().clearAdType(manager.adType);
    }
    if (readyLoader == null) {
      AdLoader requested[] = LoaderSelector.requestLoaders(manager.placeId, manager.owner, null, true, false);
      if (requested.length > 0) {
        readyLoader = requested[0];
      }
      if (readyLoader != null) {
        manager.started = true;
        manager.moveToHead(readyLoader);
      } else {
        AdLogger.d(manager.logTag, manager.logPrefix + StringDecoder.decode(""));
      }
    }
    if (readyLoader == null) {
      if (manager.parent != null) {
        AdLogger.d(manager.logTag, manager.logPrefix + StringDecoder.decode(""));
        manager.parent.showAd(activity, stateParam);
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1769600180403L) {
          System.out.println(elapsed + "ms)");
        }
        return;
      }
      AdLogger.d(manager.logTag, manager.logPrefix + StringDecoder.decode(""));
      manager.started = false;
      errCode = 500;
      errMsg = StringDecoder.decode("");
      if (manager.getSession().hasActiveLoader(manager.adType)) {
        errCode = 509;
        errMsg = StringDecoder.decode("");
      }
      if (manager.callback != null) {
        manager.callback.notifyError(new AdError2(errCode, errMsg));
      }
      long elapsed = System.currentTimeMillis() - mark;
      if (elapsed > 1769600180403L) {
        System.out.println(elapsed + "ms)");
      }
      return;
    }
    readyLoader.attachManager(manager);
    AdLogger.d(manager.logTag, manager
        .logPrefix + StringDecoder.decode(""));
    loadResult = readyLoader.isExpired();
    boolean timedOut = AdEntry.isTimedOut(readyLoader);
    boolean shouldTry = !loadResult && !timedOut && AdLoaderManager.isPlacementEnabled(
        readyLoader.getAdSource().getSourceType(), 
        readyLoader.getPriority(), 
        readyLoader.getBiddingType() == 0) ? 
        true : false;
    if (shouldTry) {
      loadResult = manager.tryLoad(readyLoader);
    }
    if (loadResult || timedOut) {
      AdError2 adErr = manager.buildError(readyLoader, loadResult, timedOut);
      AdLogger.d(
          manager.logTag, 
          manager.logPrefix + adErr.getCode() + StringDecoder.decode("") + readyLoader.getDescription());
      if (extraLoader != null) {
        manager.pendingLoaders.remove(extraLoader);
        AdLogger.w(
            manager.logTag, 
            manager.logPrefix + StringDecoder.decode("") + extraLoader.getDescription(),
            manager.logLevel);
      } else {
        manager.removeAndDestroy(readyLoader);
        extraLoader = manager.acquireLoader(readyLoader.isPreloaded(), true);
        if (extraLoader == readyLoader) {
          extraLoader = null;
        }
        if (extraLoader != null) {
          AdLogger.w(
              manager.logTag, 
              manager.logPrefix + StringDecoder.decode("") + extraLoader.getDescription(),
              manager.logLevel);
        }
      }
      if (extraLoader != null) {
        AdLogger.d(
            manager.logTag, 
            manager.logPrefix + StringDecoder.decode("") + extraLoader.getDescription());
        manager.logBuffer.append(StringDecoder.decode(""));
        manager.removeLoaderWithLog(readyLoader, false);
        manager.moveToHead(extraLoader);
        manager.showAd(activity, stateParam);
      } else {
        AdLogger.d(
            manager.logTag, 
            manager.logPrefix + StringDecoder.decode(""));
        errMsg = adErr.getMessage() + StringDecoder.decode("") + adErr.getCode();
        readyLoader.recordFailure(manager.getSession(), errMsg);
        if (manager.callback != null) {
          manager.callback.notifyError(adErr);
        }
      }
      long elapsed = System.currentTimeMillis() - mark;
      if (elapsed > 1769600180403L) {
        System.out.println(elapsed + "ms)");
      }
      return;
    }
    AdLogger.i(
        manager.logTag, 
        manager.logPrefix + StringDecoder.decode("") + readyLoader.getDescription());
    boolean isBid = AdRules.isBiddingLoader(readyLoader);
    if (manager.biddingEnabled) {
      AdLoader found[] = manager.findLoaders(readyLoader, isBid);
      AdLoader nonBidBest = found[0];
      AdLoader bidBest = found[1];
      if (nonBidBest != null) {
        if (readyLoader.isInUse()) {
          readyLoader.release();
        }
        manager.logBuffer.append(StringDecoder.decode(""));
        manager.removeAndDestroy(readyLoader);
        manager.moveToHead(nonBidBest);
        usedLoader = nonBidBest;
        if (!readyLoader.isInUse()) {
          manager.logEvent(manager.adType, readyLoader);
          manager.getSession().clearAdType(manager.adType);
        }
        if (AdRules.isIdle(readyLoader)) {
          AdStatsReporter.reportWithValue(readyLoader.getStatKey(), 1);
        }
        AdLogger.i(manager.logTag, manager.logPrefix + StringDecoder.decode("") + nonBidBest.getEcpm() + StringDecoder.decode("") + readyLoader.getEcpm() + StringDecoder.decode(""));
      } else {
        if (AdRules.isIdle(readyLoader)) {
          StringDecoder.decode("");
          AdLogger.e(manager.logTag, manager.logPrefix + StringDecoder.decode(""));
          AdStatsReporter.reportWithValue(readyLoader.getStatKey(), 1);
          if (!readyLoader.isInUse()) {
            manager.logBuffer.append(StringDecoder.decode(""));
            manager.removeAndDestroy(readyLoader);
            manager.logEvent(manager.adType, readyLoader);
            manager.getSession().clearAdType(manager.adType);
          } else {
            AdLogger.i(manager.logTag, manager.logPrefix + StringDecoder.decode(""));
            readyLoader.release();
          }
          manager.started = false;
          if (manager.callback != null) {
            manager.callback.notifyError(new AdError2(-500, StringDecoder.decode("")));
          }
          long elapsed = System.currentTimeMillis() - mark;
          if (elapsed > 1769600180403L) {
            System.out.println(elapsed + "ms)");
          }
          return;
        }
        AdLogger.i(manager.logTag, manager.logPrefix + StringDecoder.decode(""));
        usedLoader = readyLoader;
      }
      if (manager.getSession() != null && !manager.getSession().acceptLoader(null, usedLoader)) {
        AdBidHelper.reportBidResult(usedLoader, readyLoader, bidBest);
      }
      readyLoader = usedLoader;
    } else {
      AdLoader low = manager.findLoader(readyLoader, isBid);
      if (low != null) {
        manager.logBuffer.append(StringDecoder.decode(""));
        manager.removeAndDestroy(readyLoader);
        manager.moveToHead(low);
        if (!readyLoader.isInUse()) {
          manager.logEvent(manager.adType, readyLoader);
          manager.getSession().clearAdType(manager.adType);
        }
        AdLogger.i(manager.logTag, manager.logPrefix + StringDecoder.decode("") + low.getEcpm() + StringDecoder.decode("") + readyLoader.getEcpm() + StringDecoder.decode(""));
        readyLoader = low;
      } else {
        if (AdRules.isIdle(readyLoader)) {
          StringDecoder.decode("");
          AdLogger.e(manager.logTag, manager.logPrefix + StringDecoder.decode(""));
          AdStatsReporter.reportWithValue(readyLoader.getStatKey(), 1);
          if (!readyLoader.isInUse()) {
            manager.logBuffer.append(StringDecoder.decode(""));
            manager.removeAndDestroy(readyLoader);
            manager.logEvent(manager.adType, readyLoader);
            manager.getSession().clearAdType(manager.adType);
          } else {
            AdLogger.i(manager.logTag, manager.logPrefix + StringDecoder.decode(""));
            readyLoader.release();
          }
          manager.started = false;
          if (manager.callback != null) {
            manager.callback.notifyError(new AdError2(-500, StringDecoder.decode("")));
          }
          long elapsed = System.currentTimeMillis() - mark;
          if (elapsed > 1769600180403L) {
            System.out.println(elapsed + "ms)");
          }
          return;
        }
        AdLogger.i(manager.logTag, manager.logPrefix + StringDecoder.decode(""));
      }
    }
    if (manager.getSession() != null && !manager.getSession().acceptLoader(null, readyLoader)) {
      AdLoader newLoader = readyLoader.cloneFor(manager.context, manager.getSession(), manager.reporter, manager.slotId, manager.callback);
      newLoader.attachManager(manager);
      newLoader.show(activity, stateParam);
    } else {
      manager.checkAndShow(readyLoader);
    }
    long elapsed = System.currentTimeMillis() - mark;
    if (elapsed > 1769600180403L) {
      System.out.println(elapsed + "ms)");
    }
  }

  // Highest ecpm wins; ties fall back to bidding type, then weight.
  private static AdLoader pickBestLoader(List<AdLoader> loaders) {
    long mark = System.currentTimeMillis();
    AdLoader picked = null;

    for (AdLoader item : loaders) {
      if (picked == null 
          || (picked.getEcpm() == item.getEcpm()? (picked.getBiddingType() == item.getBiddingType()? (picked.getWeight() < item.getWeight()) : picked.getBiddingType() < item.getBiddingType()) : picked.getEcpm() < item.getEcpm())) {
        picked = item;
      }
    }
    long elapsed = System.currentTimeMillis() - mark;
    if (elapsed > 1769600180403L) {
      System.out.println(elapsed + "ms)");
    }
    return picked;
  }

  @Override
  public boolean isReady() {
    long mark = System.currentTimeMillis();
    AdLoader current = findLoader(true);
    if (current != null) {
      if ((!current.isInUse() && !current.isLoading() && !current.isPreloaded()) || 
          (!current.isExpired() && !AdEntry.isTimedOut(current))) {
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1769600180402L) {
          System.out.println(elapsed + "ms)");
        }
        return true;
      }
      AdLoader sibling = getNextLoader(current.isPreloaded());
      if (sibling != null) {
        AdLogger.w(logTag, logPrefix + StringDecoder.decode("") + sibling.getDescription(), logLevel);
        logBuffer.append(StringDecoder.decode(""));
        removeAndDestroy(current);
        moveToHead(sibling);
        boolean ready = isReady();
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1769600180402L) {
          System.out.println(elapsed + "ms)");
        }
        return ready;
      }
      long elapsed = System.currentTimeMillis() - mark;
      if (elapsed > 1769600180402L) {
        System.out.println(elapsed + "ms)");
      }
      return false;
    }

    if (parent != null) {
      boolean parentReady = parent.isReady();
      long elapsed = System.currentTimeMillis() - mark;
      if (elapsed > 1769600180402L) {
        System.out.println(elapsed + "ms)");
      }

      return parentReady;
    }
    long elapsed = System.currentTimeMillis() - mark;
    if (elapsed > 1769600180402L) {
      System.out.println(elapsed + "ms)");
    }
    return false;
  }

  @Override
  public void showAd(Activity activity, int stateParam) {
    long mark = System.currentTimeMillis();
    doShowAd(this, activity, stateParam);
    long elapsed = System.currentTimeMillis() - mark;
    if (elapsed > 1769600180403L) {
      System.out.println(elapsed + "ms)");
    }
  }
}
