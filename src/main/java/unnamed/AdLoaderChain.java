package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/** 广告加载链抽象类
 * 管理广告加载器链，负责广告加载、展示和释放的核心逻辑
 */
public abstract class AdLoaderChain extends SingleChainSlot {

    public AdLoaderChain parent;
    public final AdLoadManager2 owner;
    @Nullable
    public final String statsTag;
    public String slotId;
    public final String placeId;
    public final String sourceName;
    public final Context context;
    public final AdContainer reporter;
    public Map<String, ZoneLookup.Zone> resultMap;
    public AdLoader headLoader;
    public AdLoader lastLoader;
    public List<AdLoader> pendingLoaders;
    public boolean reportEnabled;
    public boolean started;
    public boolean destroyed;
    public boolean loaded;
    public final int priority;
    public long lastRequestTime;
    public final int minPrice;
    public SessionState.RetryCounter retryCounter;
    private final int maxLoaders;
    public int flags;
    public boolean finished;
    @Nullable
    public AdConfig callback;
    public boolean cancelled;
    public boolean released;
    public final String adType;
    public String logPrefix;
    public String logTag;
    public boolean biddingEnabled;
    public final Handler mainHandler;
    public StringBuffer logBuffer;
    public boolean cacheable;
    public boolean keepAlive;

    /**
     * 构造函数
     *
     * @param session 广告会话状态
     */
    public final SessionState session;

    public SessionState getSession() {
        return session;
    }

    public AdLoaderChain(SessionState session) {
        this.session = session;
        this.owner = session.getConfig();
        this.slotId = session.getTitle();
        this.priority = session.getVersion();
        this.placeId = session.getHost();
        this.sourceName = session.getToken();
        this.adType = owner.getSlotKey();
        this.callback = session.getError();
        this.reporter = session.getPreferences();
        this.context = session.getContext();
        this.maxLoaders = session.getTimeoutMs();
        this.retryCounter = session.getRetryCounter();
        this.flags = session.getFlags();
        this.finished = false;
        this.logTag = owner.getSourceName() + StringDecoder.decode("");
        this.pendingLoaders = new ArrayList<>();
        this.biddingEnabled = BiddingManager.getInstance().shouldRefresh();
        this.logBuffer = new StringBuffer();
        this.cacheable = session.isActive();
        this.keepAlive = session.isEnabled();
        this.statsTag = session.getSummary();
        this.minPrice = session.getPageCount();
        this.released = false;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 执行广告加载
     * @param loader 广告加载器
     */
    private void executeLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        
        if (loader.started) {
            if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
                System.out.println((System.currentTimeMillis() - startTime) + "ms)");
            }
            return;
            
        } else {
            loader.begin();
            loader.started = true;
            loadAd(loader);
            if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
                System.out.println((System.currentTimeMillis() - startTime) + "ms)");
            }
            return;
        }
    }
    
    /**
     * 准备加载器并上报事件
     * @param loader 广告加载器
     */
    private void executePostLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        
        if (loader.started) {
            if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
                System.out.println((System.currentTimeMillis() - startTime) + "ms)");
            }
            return;
        }
        
        loader.begin();
        loader.started = true;
        prepareLoader(loader);
        
        if (reportEnabled) {
            AdTracker.getInstance().trackEvent(
                false,
                loader.getConfig().getAdSlot(),
                loader.getSlotTag(),
                loader.getConfig().getFormat(),
                loader.getUnitId(),
                loader.getOwner(),
                loader.getConfig().getFlag2(),
                loader.getConfig().getTarget(),
                false,
                System.currentTimeMillis()
            );
        }
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        
        return;
    }
    
    private void removeLoader(AdLoader loader, boolean shouldDestroy) {
        long startTime = System.currentTimeMillis();

        if (loader == null) {
            if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
                System.out.println((System.currentTimeMillis() - startTime) + "ms)");
            }
            return;
        }

        AdLoaderChain chain = loader.getChain();
        if (chain == this) {
            AdLoader currentLoader = headLoader;
            AdLoader targetLoader = null;
            if (loader != headLoader) {
                for (currentLoader = currentLoader;
                     currentLoader != null && !(currentLoader == loader);
                     currentLoader = currentLoader.getNext()) {

                }
                if (currentLoader != headLoader) {
                    targetLoader = currentLoader;
                }

            } else {
                targetLoader = currentLoader;
            }

            if (targetLoader != null) {
                if (targetLoader == headLoader) {
                    headLoader = targetLoader.getNext();
                } else if (targetLoader == lastLoader) {
                    lastLoader = targetLoader.getPrev();
                    if (targetLoader.getPrev() != null) {
                        targetLoader.getPrev().setNext(null);
                    }
                } else {
                    if (targetLoader.getPrev() != null) {
                        targetLoader.getPrev().setNext(targetLoader.getNext());
                    }

                    if (targetLoader.getNext() != null) {
                        targetLoader.getNext().setPrev(targetLoader.getPrev());
                    }
                }

                targetLoader.setPrev(null);
                targetLoader.setNext(null);
            }

            if (shouldDestroy) {
                loader.destroy();
            }

        } else if (chain!= null) {
            chain.removeLoader(loader, shouldDestroy);

        } else if ((loader.getPrev() != null || loader.getNext() != null)) {
            logBuffer.append(StringDecoder.decode(""));
            logBuffer.append(StringDecoder.decode(""));
        }

        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
    }

    public void destroy() {
        long startTime = System.currentTimeMillis();

        destroyed = true;
        callback = null;
        if (parent != null) {
            parent.destroy();
        }
        mainHandler.removeCallbacksAndMessages(null);

        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
    }

    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        
        boolean isEmpty = headLoader == null;
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return isEmpty;
    }
    
    public int getMaxLoaders() {
        long startTime = System.currentTimeMillis();
        
        int result = maxLoaders;
        
        if ((System.currentTimeMillis() - startTime) > 1769600180368L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return result;
    }

    public boolean isLoaderValid(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        boolean isValid = loader.isAvailable();

        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return isValid;
    }

    public int getLoaderCount() {
        long startTime = System.currentTimeMillis();

        int count = 0x0;
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNext()) {
            count = count + 0x1;
        }

        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return count;
    }

    public void addLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        logBuffer.append(StringDecoder.decode(""));
        headLoader = loader;
        lastLoader = loader;

        if (loader.getChain() == null) {
            logBuffer.append(StringDecoder.decode(""));
            removeAndDestroy(loader);
            headLoader = loader;
            lastLoader = loader;
            loader.attach(this);
        }

        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
    }

    public void addLoaderAsync(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        ThreadUtils2.runOrPostOnMain(() -> executeLoad(loader), false);

        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
    }

    public long getLastRequestTime() {
        long startTime = System.currentTimeMillis();

        long lastTime = lastRequestTime;

        if ((System.currentTimeMillis() - startTime) > 1769600180368L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return lastTime;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSlotId() {
        long startTime = System.currentTimeMillis();

        String id = slotId;

        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return id;
    }

    public boolean hasReadyLoader() {
        long startTime = System.currentTimeMillis();

        boolean hasReady = true;
        AdLoader loader = headLoader;
        while (loader != null) {
            if (loader.ready) {
                if (loader.succeeded) {
                    hasReady = false;
                    break;
                }
                loader = loader.getNext();
            } else {
                hasReady = false;
                break;
            }
        }

        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return hasReady;
    }

    public int indexOfLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdLoader current = headLoader;
        if (current == null) {
            if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
                System.out.println((System.currentTimeMillis() - startTime) + "ms)");
            }
            return -1;
        }

        int index = 0x0;
        while (current != null && !(current == loader)) {
            current = current.getNext();
            index = index + 0x1;
        }

        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return index;
    }

    public AdError2 buildError(AdLoader loader, boolean isEmpty, boolean hasError) {
        long startTime = System.currentTimeMillis();

        String message;
        if (isEmpty) {
            if (loader.hasFlag(0x8)) {
                message = StringDecoder.decode("");
            } else {
                message = StringDecoder.decode("");
            }
        } else {
            message = StringDecoder.decode("");
        }

        int code;
        if (loader.hasFlag(0x8)) {
            code = 0x25d;
        } else {
            if (!isEmpty && !hasError) {
                code = -500;
            } else {
                code = 0x1f7;
            }
        }

        AdError2 error = new AdError2(code, message);

        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return error;
    }

    public boolean canInsertLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        boolean canInsert = true;
        AdLoader currentLoader = headLoader;
        while (!(currentLoader == loader)) {
            if (currentLoader.ready) {
                if (!currentLoader.succeeded || currentLoader.cached) {
                    currentLoader = currentLoader.getNext();
                    if (currentLoader == null) {
                        break;
                    }
                    if (currentLoader.getSequence() <= loader.getSequence()) {
                        continue;
                    }
                    break;
                } else {
                    canInsert = false;
                    break;
                }
            } else {
                canInsert = false;
                break;
            }
        }

        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return canInsert;
    }

    public void setLastRequestTime(long time) {
        long startTime = System.currentTimeMillis();

        lastRequestTime = time;

        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
    }

    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();

        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
    }

      public boolean isReleased() {
        long startTime = System.currentTimeMillis();
        
        boolean isReleased = released;
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return isReleased;
    }
    
    public AdLoader getNextLoader(boolean fromList) {
        long startTime = System.currentTimeMillis();
        
        AdLoader loader = acquireLoader(fromList, false);
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return loader;
    }
    
    public void requestLoad() {
        long startTime = System.currentTimeMillis();
        
        if ((parent == null) && checkLoaderChain()) {
            AdLogger.d(logTag, 
                logPrefix + StringDecoder.decode(""));
            doRequest();
        }
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
    }
    
    public int compareLoaders(AdLoader loader1, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        
        int result;
        if (loader1 != null && loader2 != null) {
            if (loader1.getPrice() == loader2.getPrice()) {
                if (loader1.getBidLevel() == loader2.getBidLevel()) {
                    result = (loader1.getSequence() > loader2.getSequence()) ? 1 : -1;
                } else {
                    result = (loader1.getBidLevel() > loader2.getBidLevel()) ? 1 : -1;
                }
            } else {
                result = (loader1.getPrice() > loader2.getPrice()) ? 1 : -1;
            }
        } else if (loader1 != null && loader2 == null) {
            result = 1;
        } else if (loader1 == null && loader2 != null) {
            result = -1;
        } else {
            result = 0;
        }
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return result;
    }
    
    public abstract void onDestroy();

    public void logEvent(String eventName, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        
        owner.dispatchLoader(eventName, loader);
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
    }

    public boolean tryLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        
        String requestId = adLoader.owner.getRequestId();
        if (FeatureFlags.isFeatureEnabled() && !TextUtils.isEmpty(AdLoaderManager.pendingName)) {
            adLoader.owner.setRequestId(AdLoaderManager.pendingName);
            requestId = AdLoaderManager.pendingName;
        }

        if (!TextUtils.isEmpty(requestId)) {
            AdLogger.d(StringDecoder.decode(""), 
                StringDecoder.decode("") + adLoader.getLoaderName() + 
                StringDecoder.decode("") + adLoader.getUnitId() + 
                StringDecoder.decode(""));
                
            if (AdLoaderManager.checkConfig(adLoader.getUnitId(), requestId)) {
                AdLogger.i(logTag, 
                    StringDecoder.decode("") + adLoader.getUnitId() + 
                    StringDecoder.decode("") + requestId + 
                    StringDecoder.decode(""));
                    
                adLoader.setOrder(8);
                adLoader.setSuccess(true);
                
                if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
                    System.out.println((System.currentTimeMillis() - startTime) + "ms)");
                }
                return true;
            } else {
                AdLogger.d(StringDecoder.decode(""), 
                    StringDecoder.decode("") + requestId + 
                    StringDecoder.decode(""));
            }
        }
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return false;
    }
    
    public abstract AdLoader fetchNextLoader(boolean checkAll);
    
    public boolean isStarted() {
        long startTime = System.currentTimeMillis();
        
        boolean isStarted = started;
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return isStarted;
    }
    
    public AdLoaderChain getParent() {
        long startTime = System.currentTimeMillis();
        
        AdLoaderChain parentChain = parent;
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return parentChain;
    }
    
    public void postLoadAndReport(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        
        ThreadUtils2.runOrPostOnMain(() -> executePostLoad(loader), false);
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
    }
    
    public void insertLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        
        logBuffer.append(StringDecoder.decode("")).append(loader.getUnitId())
                .append(StringDecoder.decode("")).append(loader.getSequence())
                .append(StringDecoder.decode(""));
        
        if (headLoader == null) {
            headLoader = loader;
        } else {
            lastLoader.setNext(loader);
            loader.setPrev(lastLoader);
        }
        
        lastLoader = loader;
        loader.attach(this);
        loader.setIndex(indexOfLoader(loader));
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
    }

    public AdLoader findLoader(AdLoader loader, boolean checkOnly) {
        long startTime = System.currentTimeMillis();
        
        AdLoader result = LoaderSelector.loadBest(placeId, owner, loader, checkOnly);
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return result;
    }
    
    public AdLoader[] findLoaders(AdLoader loader, boolean checkOnly) {
        long startTime = System.currentTimeMillis();
        
        AdLoader[] result = LoaderSelector.requestLoaders(placeId, owner, loader, checkOnly, false);
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return result;
    }
    
    public AdLoader getAvailableLoader() {
        long startTime = System.currentTimeMillis();
        
        AdLoader loader = fetchNextLoader(true);
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return loader;
    }
    
    public void removeLoaderWithLog(AdLoader loader, boolean shouldDestroy) {
        long startTime = System.currentTimeMillis();
        
        logBuffer.append(StringDecoder.decode("")).append(loader.getUnitId())
                .append(StringDecoder.decode("")).append(loader.getSequence())
                .append(StringDecoder.decode(""));
        
        removeLoader(loader, shouldDestroy);
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
    }
    
    public boolean isHead(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        
        boolean isHead = false;
        AdLoader firstLoader = fetchNextLoader(false);
        if (firstLoader != null && firstLoader == loader) {
            isHead = true;
        }
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return isHead;
    }

    public boolean isReady2() {
        return isReady();
    }

    public abstract void loadAd(AdLoader loader);

    public abstract void prepareLoader(AdLoader loader);

    public AdPlanHolder getAdPlan() {
        long startTime = System.currentTimeMillis();
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return null;
    }
    
    public void appendChainLog(AdLoader startLoader, AdLoader endLoader) {
        long startTime = System.currentTimeMillis();
        
        AdLoader current = startLoader;
        boolean shouldContinue = true;
        while (shouldContinue && current != null) {
            logBuffer.append(current.getUnitId());
            logBuffer.append(StringDecoder.decode(""));
            if (current == endLoader) {
                shouldContinue = false;
                current = null;
            } else {
                current = current.getNext();
            }
        }
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
    }
    
    public AdLoader acquireLoader(boolean fromList, boolean isPriority) {
        long startTime = System.currentTimeMillis();
        
        AdLoader loader = owner.selectLoader(fromList, isPriority);
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return loader;
    }

    public AdLoader selectBestLoader(List<AdLoader> loaders) {
        long startTime = System.currentTimeMillis();

        AdLoader bestLoader = null;
        if (loaders != null && loaders.size() != 0) {
            for (AdLoader loader : loaders) {
                if (loader.succeeded &&
                        (bestLoader == null ||
                                bestLoader.getPrice() < loader.getPrice() ||
                                (bestLoader.getPrice() == loader.getPrice() &&
                                        (bestLoader.getBidLevel() < loader.getBidLevel() ||
                                                (bestLoader.getBidLevel() == loader.getBidLevel() &&
                                                        bestLoader.getSequence() < loader.getSequence()))))) {
                    bestLoader = loader;
                }
            }

            if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
                System.out.println((System.currentTimeMillis() - startTime) + "ms)");
            }
            return bestLoader;
        }

        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return bestLoader;
    }
    
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        
        boolean isReady = finished;
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return isReady;
    }
    
    public boolean checkLoaderChain() {
        long startTime = System.currentTimeMillis();
        
        AdLoader currentLoader = headLoader;
        Set<AdLoader> visited = new HashSet<>();
        boolean isValid = true;
        
        while (currentLoader != null) {
            if (!isLoaderValid(currentLoader)) {
                isValid = false;
                break;
            }
            
            if (visited.contains(currentLoader)) {
                // 链中出现环：记录日志，断开环并上报
                logBuffer.append(StringDecoder.decode(""));
                appendChainLog(headLoader, currentLoader);
                logBuffer.append(StringDecoder.decode(""));
                AdLoader prevLoader = currentLoader.getPrev();
                if (prevLoader != null) {
                    prevLoader.setNext(null);
                }
                AdStatsReporter.reportCode(0x1, logBuffer.toString());
                currentLoader = null;
            } else {
                visited.add(currentLoader);
                currentLoader = currentLoader.getNext();
            }
        }
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return isValid;
    }
    
    public String getPlaceId() {
        long startTime = System.currentTimeMillis();
        
        String id = placeId;
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return id;
    }
    
    public void reportLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        
        getOwner().increaseRequestCount(slotId);
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
    }


    public abstract void showAd(Activity activity, int slotType);
    
    public void notifyFailure(AdError2 error) {
        long startTime = System.currentTimeMillis();
        
        if (callback == null) {
            if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
                System.out.println((System.currentTimeMillis() - startTime) + "ms)");
            }
            return;
        }
        callback.notifyError(error);
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
    }
    
    public AdLoader findFirstPending() {
        long startTime = System.currentTimeMillis();
        
        AdLoader pendingLoader = null;
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNext()) {
            if (loader.ready) {
                continue;
            } else {
                pendingLoader = loader;
                break;
            }
        }
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return pendingLoader;
    }
    
    public void processBidPrices(Map<String, Double> priceMap, AdLoaderChain bidChain) {
        long startTime = System.currentTimeMillis();
        
        int priceCount = 0x0;
        Map<String, ZoneLookup.Zone> zoneMap = null;
        ZoneLookup.Zone selectedZone = null;
        double lowerBound = 0.0;
        double upperBound = 0.0;
        String bestKey = StringDecoder.decode("");
        
        AdLoadManager2.TimedAdCalls timedCalls = new AdLoadManager2.TimedAdCalls(owner);
        
        if (priceMap.size() > 0x0) {
            zoneMap = new HashMap<>();
            for (Map.Entry<String, Double> entry : priceMap.entrySet()) {
                double price = entry.getValue();
                String key = entry.getKey();
                if (price < 0.0) {
                    continue;
                }
                priceCount += 0x1;
                if (lowerBound < price) {
                    bestKey = key;
                    lowerBound = price;
                }
                upperBound += price;
            }
            if (upperBound > 0.0) {
                upperBound = upperBound / priceCount;
            }
            
            priceMap.put(StringDecoder.decode(""), upperBound);
            for (Map.Entry<String, Double> entry : priceMap.entrySet()) {
                String key = entry.getKey();
                String zoneKey = key;
                if (StringDecoder.decode("").equals(key)) {
                    zoneKey = StringDecoder.decode("");
                }
                ZoneLookup.Zone zone = null;
                if (bidChain != null) {
                    double price = entry.getValue();
                    boolean isAverage = false;
                    if (price < 0.0) {
                        price = lowerBound;
                        isAverage = true;
                    }
                    AdLogger.w(logTag, logPrefix + StringDecoder.decode("") + 
                        statsTag + StringDecoder.decode("") + zoneKey + StringDecoder.decode("") + 
                        price + StringDecoder.decode(""));
                    zone = ZoneLookup.findZone(minPrice, statsTag, maxLoaders, price, key);
                    if (selectedZone == null || key.equals(bestKey)) {
                        selectedZone = zone;
                    }
                    if (zone == null) {
                        AdLogger.i(logTag, logPrefix + StringDecoder.decode("") + 
                            statsTag + StringDecoder.decode("") + zoneKey + StringDecoder.decode("") + 
                            price + StringDecoder.decode(""));
                        BiddingManager.getInstance().stopRecord(bidChain.getPlaceId());
                    } else {
                        zone.lower = lowerBound;
                        zone.upper = upperBound;
                        zone.label = bestKey;
                        if (isAverage) {
                            zone.name = bestKey;
                        }
                        AdLogger.w(logTag, logPrefix + StringDecoder.decode("") + 
                            statsTag + StringDecoder.decode("") + zoneKey + StringDecoder.decode("") + 
                            price + StringDecoder.decode("") + 
                            zone.describe());
                        timedCalls.setCallback(zone);
                    }
                }
                zoneMap.put(key, zone);
            }
            if (priority == 0x0) {
                AdLoader loader = headLoader;
                while (loader != null) {
                    ZoneLookup.Zone zone = zoneMap.get(loader.getAdSource().getSourceKey());
                    if (zone == null) {
                        zone = ZoneLookup.Zone.create(statsTag, lowerBound, upperBound, bestKey);
                    }
                    loader.applyZone(zone, null);
                    loader = loader.getNext();
                }
            }
        }
        
        resultMap = zoneMap;
        if (selectedZone == null) {
            selectedZone = ZoneLookup.Zone.create(statsTag, lowerBound, upperBound, bestKey);
        }
        if (getOwner() != null) {
            getOwner().applyExtraConfig(slotId, selectedZone);
        }
        
        AdLoaderChain chain = bidChain;
        while (true) {
            AdLoaderChain nextChain = chain;
            if (nextChain == null) {
                break;
            } else {
                nextChain.resultMap = zoneMap;
                chain = nextChain.parent;
                if (chain instanceof BidLoaderChain) {
                    BidLoaderChain bidChain2 = (BidLoaderChain) chain;
                    bidChain2.fallbackZone = selectedZone;
                }
            }
        }
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
    }
    
    public void removeAndDestroy(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        
        removeLoaderWithLog(adLoader, true);
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
    }
    
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        
        int result = priority;
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return result;
    }
    
    public void setParent(AdLoaderChain newParent) {
        long startTime = System.currentTimeMillis();
        
        if (newParent.getClass() != getClass()) {
            IllegalArgumentException e = new IllegalArgumentException(
                StringDecoder.decode(""));
            if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
                System.out.println((System.currentTimeMillis() - startTime) + "ms)");
            }
            throw e;
        }
        
        this.parent = newParent;
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
    }
    
    public abstract void doRequest();
    
    public abstract void release();
    
    public AdLoader findLoaderById(String adId, int price) {
        long startTime = System.currentTimeMillis();
        
        AdLoader result = owner.findLoader(adId, slotId, price);
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return result;
    }

    
    public boolean isReportEnabled() {
        long startTime = System.currentTimeMillis();
        
        boolean isEnabled = reportEnabled;
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return isEnabled;
    }
    
    public void clearHead(boolean shouldDestroy) {
        long startTime = System.currentTimeMillis();
        
        AdLoader loader = headLoader;
        if (loader == null) {
            if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
                System.out.println((System.currentTimeMillis() - startTime) + "ms)");
            }
            return;
        }
        
        if (shouldDestroy) {
            loader.release();
        }
        headLoader = null;
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
    }
    
    public boolean hasSessionReady() {
        long startTime = System.currentTimeMillis();
        
        boolean isReady = false;
        if (getOwner() != null && getOwner().isSlotEnabled(slotId)) {
            isReady = true;
        }
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return isReady;
    }
    
    public boolean requestNextLoader(AdLoader oldLoader) {
        long startTime = System.currentTimeMillis();
        
        if (owner == null) {
            if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
                System.out.println((System.currentTimeMillis() - startTime) + "ms)");
            }
            return false;
        }
        
        if (!owner.isFlagBit1()) {
            AdLogger.w(logTag, logPrefix + 
                StringDecoder.decode(""));
            if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
                System.out.println((System.currentTimeMillis() - startTime) + "ms)");
            }
            return false;
        }
        
        AdLoader newLoader = AdLoaderPool.getSettings().pickBest(
            owner.getSlotId(),
            owner.getAdPositionName(),
            owner.getSceneId(),
            false
        );
        
        if (newLoader != null) {
            if (newLoader.getManager() != owner) {
                AdLogger.w(logTag, logPrefix + 
                    StringDecoder.decode(""));
                if (oldLoader == null) {
                    AdLoader newPairLoader = AdLoaderPool.getSettings().acquireLoaderPair(
                        owner.getSlotId(),
                        owner.getAdPositionName(),
                        owner.getSceneId()
                    );
                    if (newPairLoader != null) {
                        AdLogger.w(logTag, logPrefix + 
                            StringDecoder.decode(""));
                        logBuffer.append(StringDecoder.decode(""));
                        addLoader(newPairLoader);
                        started = true;
                        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
                            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
                        }
                        return true;
                    }
                } else if (oldLoader.getPrice() < newLoader.getPrice()) {
                    AdLogger.w(logTag, logPrefix + 
                        StringDecoder.decode(""));
                    AdLoader newPairLoader = AdLoaderPool.getSettings().acquireLoaderPair(
                        owner.getSlotId(),
                        owner.getAdPositionName(),
                        owner.getSceneId()
                    );
                    if (newPairLoader != null) {
                        logBuffer.append(StringDecoder.decode(""));
                        removeAndDestroy(oldLoader);
                        logEvent(adType, oldLoader);
                        if (oldLoader.getManager() != null) {
                            oldLoader.getManager().onReplaced(oldLoader.getSlotId(), oldLoader);
                        }
                        logBuffer.append(StringDecoder.decode(""));
                        addLoader(newPairLoader);
                        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
                            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
                        }
                        return true;
                    }
                }
            } else {
                AdLogger.w(logTag, logPrefix + 
                    StringDecoder.decode(""));
            }
        } else {
            AdLogger.w(logTag, logPrefix + 
                StringDecoder.decode(""));
            boolean hasPool = AdPoolPolicy.getInstance().isPoolAllowed(
                owner.getAdPositionName(),
                AdPositionConfigManager.getInstance().getPositionId(owner.getAdPositionName())
            );
            if (oldLoader == null && hasPool) {
                AdLogger.w(logTag, logPrefix + 
                    StringDecoder.decode(""));
                AdLoader poolLoader = AdLoaderPool.getLoaderFactory().getLoader(owner.getPoolKey());
                if (poolLoader != null) {
                    AdLogger.w(logTag, logPrefix + 
                        StringDecoder.decode("") + poolLoader.getUnitId() + 
                        StringDecoder.decode("") + poolLoader.getTag());
                    logBuffer.append(StringDecoder.decode(""));
                    addLoader(poolLoader);
                    started = true;
                    if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
                        System.out.println((System.currentTimeMillis() - startTime) + "ms)");
                    }
                    return true;
                }
            } else if (!hasPool) {
                AdLogger.d(logTag, StringDecoder.decode("") + 
                    owner.getAdPositionName() + 
                    StringDecoder.decode(""));
            }
        }
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return false;
    }
    
    public void checkAndShow(@Nullable AdLoader newLoader) {
        long startTime = System.currentTimeMillis();
        
        if (newLoader != null && 
            getSlotId().equals(newLoader.getSlotId()) && 
            newLoader.getFlagsValue() == 0) {
            if (owner != null && owner.isFlagBit1()) {
                newLoader.show();
            }
        }
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
    }
    
    public AdLoadManager2 getOwner() {
        long startTime = System.currentTimeMillis();
        
        AdLoadManager2 result = owner;
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return result;
    }
    
    public void moveToHead(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        
        logBuffer.append(StringDecoder.decode("")).append(loader.getUnitId())
                .append(StringDecoder.decode("")).append(loader.getSequence())
                .append(StringDecoder.decode(""));
        
        if (loader == headLoader) {
            if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
                System.out.println((System.currentTimeMillis() - startTime) + "ms)");
            }
            return;
        }
        
        logBuffer.append(StringDecoder.decode(""));
        removeLoaderWithLog(loader, false);
        
        if (headLoader != null) {
            headLoader.setPrev(loader);
            loader.setNext(headLoader);
            if (headLoader.getNext() == null) {
                lastLoader = headLoader;
            }
        } else {
            loader.setPrev(null);
            loader.setNext(null);
            lastLoader = loader;
        }
        
        headLoader = loader;
        started = true;
        loader.attach(this);
        loader.setIndex(indexOfLoader(loader));
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
    }
    
    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        
        boolean isLoaded = loaded;
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return isLoaded;
    }
    
    public void reportResult(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        
        AdError2 error = new AdError2();
        error.setCode(0x203);
        error.setMessage(StringDecoder.decode(""));
        notifyFailure(error);
        
        if (loader == null) {
            if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
                System.out.println((System.currentTimeMillis() - startTime) + "ms)");
            }
            return;
        }
        
        AdPositionConfig config = loader.getConfig();
        AdStatsReporter.reportAdEvent(config, owner != null ? owner.getAdStats() : null, 0x203,
                StringDecoder.decode(""));
        
        if ((System.currentTimeMillis() - startTime) > 1769600180369L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
    }

    /** 该加载器是否在本链上 */
    public boolean holds(AdLoader loader) {
        AdLoader current = headLoader;
        while (current != null) {
            if (current == loader) {
                return true;
            }
            current = current.getNext();
        }
        return false;
    }

    /** 日志级别：在 Log.VERBOSE..Log.ASSERT 之间时盖过各条日志自己的级别，0 时不改 */
    public int logLevel;

    public AdLoader getLoader() {
        return headLoader;
    }

    public String getPlacementId() {
        return placeId;
    }

    /** 本链已有加载成功的广告 */
    public boolean isWinning() {
        return loaded;
    }

    /** 链首的加载器已加载成功 */
    public boolean isHeadMarked() {
        return headLoader != null && headLoader.isLoaded();
    }

    /** 本链已结束（不再加载） */
    public boolean isTerminal() {
        return finished;
    }

    public boolean isFinalStage() {
        return finished || destroyed;
    }

    // The chain node under its other name, SingleChainSlot (AdLoadManager3 builds the chain with it)

    @Override
    public void setParent(SingleChainSlot value) {
        setParent((AdLoaderChain) value);
    }

    @Override
    public void setLastRequestTime(int value) {
        setLastRequestTime((long) value);
    }

    /** 槽位管理器关注本节点：本节点成为它的上级节点 */
    @Override
    public void addObserver(AdLoaderManager2 manager) {
        if (manager != null) {
            manager.setParentController(this);
        }
    }

    public void releaseAd() {
        release();
    }
}
