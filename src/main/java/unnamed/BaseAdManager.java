package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

/**
 * BaseAdManager 是广告管理器的基类，继承自 AdLoaderChain。
 * 负责广告的加载、展示、重试等流程，管理广告策略与事件通知。
 *
 * BaseAdManager is the base class for ad managers, extending AdLoaderChain.
 * It manages the ad loading, display, retry, strategy, and event notification.
 */
public abstract class BaseAdManager extends AdLoaderChain {

    /**
     * 广告事件通知器，负责广告生命周期事件的分发。
     * Ad event notifier, responsible for dispatching ad lifecycle events.
     */
    public AdEventNotifier eventNotifier;

    /**
     * 广告策略计划持有者，维护当前广告加载计划。
     * Ad plan holder, maintains the current ad loading plan.
     */
    public final AdPlanHolder planHolder = new AdPlanHolder();

    /**
     * 当前正在处理的广告加载器。
     * The currently processing ad loader.
     */
    public AdLoader currentLoader;

    /**
     * 主线程 Handler，用于延迟和定时任务调度。
     * Main thread handler, used for delayed and scheduled tasks.
     */
    public final Handler mainHandler2 = new Handler(Looper.getMainLooper());

    /**
     * 上一个广告的 eCPM（千次展示收益）。
     * eCPM of the last ad.
     */
    public double lastEcpm = -1.0;

    /**
     * 为 true 时不再插入展示新的广告。
     * When true, no further loader is inserted for display.
     */
    public boolean isPaused;

    public volatile boolean isRequesting = false;

    /** 本轮已回来的加载器计数 */
    public final LoadRound strategy = new LoadRound();

    /** 一轮最多等的加载器数（会话的 timeoutMs） */
    public final int timeoutMs = getMaxLoaders();

    /** 等待加载器超时后为 true */
    public boolean timedOut;

    /** 还有加载器未回来时，等多久后不再等 */
    public long retryDelayMs = 3000L;

    /** 已有加载器排进待展示列表 */
    public boolean enqueued;

    /**
     * 构造方法，传入会话状态，初始化广告管理器。
     * Constructor, passes in session state, initializes the ad manager.
     *
     * @param sessionState 会话状态对象 Session state object
     */
    public BaseAdManager(SessionState sessionState) {
        super(sessionState);
    }

    /**
     * 展示当前广告加载器，并在主线程上继续处理后续 loader。
     * Shows the current ad loader and continues with the next loader on the main thread.
     *
     * @param loader 当前广告加载器 Current ad loader
     */
    private void processLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            AdLogger.debug(logTag, logPrefix + StringDecoder.decode("") + loader.getId()
                    + StringDecoder.decode("") + loader.getAdUnitId()
                    + StringDecoder.decode("") + loader.getConfig().getName()
                    + StringDecoder.decode(""));
            logBuffer.append(StringDecoder.decode("")).append(getPriority())
                    .append(StringDecoder.decode(""));

            loader.startShow();
            owner.increaseShowCount(slotId);
            AdLoader next = loader.getNext();
            if (next != null && !destroyed) {
                mainHandler.post(() -> {
                    deliverLoader(next);
                });
            } else if (next == null) {
                // 最后一个了,记录eCPM
                lastEcpm = loader.getEcpm();
            }

        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 通知广告加载成功，回调 AdListener。
     * Notifies ad loaded successfully, and calls back AdListener.
     *
     * @param loader 当前广告加载器 Current ad loader
     */
    private void notifyAdLoaded(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            AdLogger.debug(logTag, logPrefix + StringDecoder.decode("")
                    + loader.getAdUnitId() + StringDecoder.decode(""));
            if (callback != null) {
                callback.onAdLoaded();
            }

        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 记录当前可用广告的信息，处理该广告并回调加载成功。
     * Logs the current available ad, handles it and calls back ad loaded.
     */
    private void reportCurrentAd() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (owner != null) {
                AdLoader availableLoader = getAvailableLoader();
                if (availableLoader != null) {
                    owner.appendLog(StringDecoder.decode("")
                            + availableLoader.getConfig().getName());
                    owner.appendLog(StringDecoder.decode("")
                            + priority);
                    owner.appendLog(StringDecoder.decode("")
                            + availableLoader.getPrice());
                    owner.appendLog(StringDecoder.decode("")
                            + owner.isReady());
                    owner.appendLog(StringDecoder.decode("")
                            + availableLoader.getAdUnitId());
                }
            }

            AdLoader loader = getAvailableLoader();
            String adId = loader != null ? loader.getAdUnitId() : "";
            AdLogger.debug(logTag, logPrefix + StringDecoder.decode("") + adId
                    + StringDecoder.decode(""));
            prepareLoader(loader);
            if (callback != null) {
                callback.onAdLoaded();
            }

        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 检查策略计数是否在有效范围内。
     * Checks whether the strategy count is within the valid range.
     *
     * @return true 如果计数大于 0 且不超过 priority Returns true if the count is positive and not above priority
     */
    private boolean hasValidLoaders() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            boolean hasLoaders = strategy.getCount() > 0 && strategy.getCount() <= priority;
            return hasLoaders;
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 从链头开始展示广告。
     * Starts showing ads from the head loader.
     */
    private void dispatchPendingLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (headLoader != null) {
                processLoader(headLoader);
            }

        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 通知广告加载失败，回调 AdListener 错误信息。
     * Notifies ad loading failure, and calls back AdListener error message.
     */
    private void notifyAdFailed() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (owner != null) {
                owner.appendLog(StringDecoder.decode(""));
            }
            AdLogger.debug(logTag, logPrefix + StringDecoder.decode(""));
            if (callback != null) {
                callback.onAdFailed(StringDecoder.decode(""));
            }

        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 处理链中的下一个广告加载器。
     * Processes the next ad loader of the chain.
     *
     * @param loader 当前广告加载器 Current ad loader
     */
    private void deliverLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            processLoader(loader);

        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 延迟任务：从缓存或其它链中取广告，必要时释放。
     * Delayed task: takes an ad from the cache or other chains, releasing when needed.
     */
    private void requestAds() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            timedOut = true;
            started = false;
            AdLoader loader = findLoaderById(adType, 0);
            AdLoader availableLoader = owner.getAdLoader();
            if (availableLoader != null && availableLoader.getSlotId().equals(slotId)) {
                AdLogger.info(logTag, logPrefix
                        + StringDecoder.decode(""), logLevel);
                loader = availableLoader;
            }
            if (loader != null) {
                AdLogger.info(logTag, logPrefix + StringDecoder.decode("")
                        + loader.getAdUnitId(), logLevel);
                moveToHead(loader);
                started = true;
                publishLoaderEvent(loader);
                AdLogger.verbose(logTag, logPrefix
                        + StringDecoder.decode(""));
                doRequest();
            } else {
                AdLogger.info(logTag, logPrefix
                        + StringDecoder.decode(""),
                        logLevel);
                if (parent == null) {
                    AdLoaderChain current = owner.getRequest();
                    while (current != null) {
                        if (current.pendingLoaders.size() > 0) {
                            AdLoader pendingLoader = selectBestLoader(current.pendingLoaders);
                            if (pendingLoader != null) {
                                AdLogger.info(logTag, logPrefix
                                        + StringDecoder.decode("")
                                        + pendingLoader.getAdUnitId(), logLevel);
                                moveToHead(pendingLoader);
                                started = true;
                                pendingLoaders.clear();
                                publishLoaderEvent(pendingLoader);
                                break;
                            }
                        }
                        current = current.getParent();
                    }
                    AdLogger.verbose(logTag, logPrefix
                            + StringDecoder.decode(""));
                    doRequest();
                }
            }
            if (!started || strategy.getRetryCount() < timeoutMs) {
                release();
            }

        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 一个广告加载器处理完后调用，决定是否释放。
     * Called after a loader has been handled, decides whether to release.
     *
     * @param loader 当前广告加载器 Current ad loader
     */
    public void onLoaderFinished(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (strategy.getRetryCount() < timeoutMs && checkLoaderChain()) {
                AdLogger.debug(logTag, logPrefix + StringDecoder.decode("")
                        + strategy.getRetryCount()
                        + StringDecoder.decode("")
                        + timeoutMs + StringDecoder.decode(""));
                release();
            } else if (checkLoaderChain() && timeoutMs > 1 && strategy.getRetryCount() >= timeoutMs) {
                AdLogger.debug(logTag, logPrefix + StringDecoder.decode("")
                        + strategy.getRetryCount()
                        + StringDecoder.decode("")
                        + timeoutMs + StringDecoder.decode(""));
            } else {
                checkLoaderChain();
            }

        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 空钩子，子类可覆盖。
     * Empty hook that subclasses may override.
     */
    public void onTick() {
        long currentTimeMillis = System.currentTimeMillis();
        try {

        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 销毁广告管理器，移除监听与资源。
     * Destroys the ad manager, removes listeners and resources.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            mainHandler2.removeCallbacksAndMessages(null);
            if (eventNotifier != null) {
                eventNotifier.deleteObservers();
            }
            super.destroy();

        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 空钩子，子类可覆盖。
     * Empty hook that subclasses may override.
     */
    public void onPause() {
        long currentTimeMillis = System.currentTimeMillis();
        try {

        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 处理广告加载结果，依据结果调度展示或重试。
     * Handles ad loading result, dispatches display or retry based on result.
     *
     * @param loader 当前广告加载器 Current ad loader
     */
    public void handleLoaderResult(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (finished) {
                AdLogger.debug(logTag, logPrefix + StringDecoder.decode(""));
                if (loader.ready && !loader.isShown()) {
                    removeAndDestroy(loader);
                    logEvent(adType, loader);
                    if (hasSessionReady()) {
                        owner.reportEvent(adType);
                    }
                }

                return;
            } else {
                updateBestLoader();
                logBuffer.append(StringDecoder.decode(""));
                logBuffer.append(loader.getAdUnitId());
                logBuffer.append(StringDecoder.decode(""));
                logBuffer.append(loader.getPrice());
                logBuffer.append(StringDecoder.decode(""));
                if (loader.ready) {
                    reportLoader(loader);
                    strategy.reset();
                    if (timedOut) {
                        enqueueLoader(loader);

                        return;
                    }
                    if (hasOtherLoaders()) {
                        if (timeoutMs > 1) {
                            AdLogger.debug(logTag, logPrefix
                                    + StringDecoder.decode("") + timeoutMs
                                    + StringDecoder.decode("")
                                    + strategy.getRetryCount());
                        }
                        mainHandler2.removeCallbacksAndMessages(null);
                        started = true;
                        removeAndDestroy(loader);
                        logEvent(adType, loader);
                        moveToHead(loader);
                        currentLoader = loader;
                        if (hasSessionReady()) {
                            owner.reportEvent(adType);
                        }
                    } else if (!isPaused && canInsertLoader(loader)) {
                        mainHandler2.removeCallbacksAndMessages(null);
                        started = true;
                        logBuffer.append(StringDecoder.decode(""));
                        removeAndDestroy(loader);
                        logEvent(adType, loader);
                        moveToHead(loader);
                        AdLogger.debug(logTag, logPrefix + StringDecoder.decode("")
                                + loader.getId() + StringDecoder.decode("")
                                + loader.getAdUnitId()
                                + StringDecoder.decode("")
                                + loader.getAdUnitId());
                        currentLoader = loader;
                        publishLoaderEvent(loader);
                        isPaused = true;
                        strategy.setPriority(priority);
                    } else {
                        if (currentLoader == null || isHigherPriced(loader, currentLoader)) {
                            currentLoader = loader;
                        }
                        AdLogger.debug(logTag, logPrefix + StringDecoder.decode("")
                                + loader.getId() + StringDecoder.decode("")
                                + loader.getAdUnitId()
                                + StringDecoder.decode("")
                                + loader.getAdUnitId());
                        logBuffer.append(StringDecoder.decode(""));
                        removeAndDestroy(loader);
                        logEvent(adType, loader);
                    }
                    onLoaderFinished(loader);

                    return;
                } else {
                    AdLogger.debug(logTag, logPrefix + StringDecoder.decode("")
                            + loader.getId() + StringDecoder.decode("") + loader.getAdUnitId()
                            + StringDecoder.decode("")
                            + loader.getAdUnitId());
                    if (timeoutMs > 1) {
                        AdLogger.debug(logTag, logPrefix
                                + StringDecoder.decode("") + timeoutMs
                                + StringDecoder.decode("") + loader.getAdUnitId()
                                + StringDecoder.decode("")
                                + strategy.getRetryCount());
                    }
                    if (timedOut) {
                        AdLogger.debug(logTag, logPrefix + StringDecoder.decode(""));

                        return;
                    }
                    tryShowAd(loader);

                    return;
                }
            }

        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 尝试插入展示已等待的广告，否则在满足条件时收尾。
     * Tries to insert the waiting ad for display, otherwise finishes when conditions are met.
     *
     * @param loader 当前广告加载器 Current ad loader
     */
    public void tryShowAd(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            AdLoader waitingLoader = currentLoader;
            if (waitingLoader != null && !isPaused && canInsertLoader(waitingLoader)) {
                mainHandler2.removeCallbacksAndMessages(null);
                started = true;
                AdLogger.debug(logTag, logPrefix + StringDecoder.decode("")
                        + currentLoader.getId() + StringDecoder.decode("")
                        + currentLoader.getAdUnitId()
                        + StringDecoder.decode("")
                        + currentLoader.getAdUnitId());
                moveToHead(currentLoader);
                publishLoaderEvent(currentLoader);
                isPaused = true;
                strategy.setPriority(priority);
                onLoaderFinished(loader);

                return;
            }
            if (biddingEnabled && currentLoader == null) {
                mainHandler2.removeCallbacksAndMessages(null);
                started = false;
                onPause();
                loaded = true;
                if (!timedOut) {
                    AdLogger.debug(logTag, logPrefix
                            + StringDecoder.decode(""));
                    release();
                }
            }
            checkLoaderChain();

        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 尝试展示或加载广告，触发广告链路。
     * Tries to show or load the ad, triggers the ad chain.
     */
    public void showOrLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (hasObservers()) {
                AdEvent event = new AdEvent(StringDecoder.decode(""));
                eventNotifier.notifyObservers(event);
            } else {
                if (requestNextLoader(null)) {
                    started = true;
                }
                AdLoader loader = getAvailableLoader();
                if (loader != null) {
                    finished = true;
                    started = true;
                    AdLogger.debug(logTag, logPrefix
                            + StringDecoder.decode(""));
                    ThreadUtils2.postToMain(() -> {
                        notifyAdLoaded(loader);
                    });
                } else {
                    AdLogger.debug(logTag, logPrefix
                            + StringDecoder.decode(""));
                    ThreadUtils2.postToMain(() -> {
                        notifyAdFailed();
                    });
                }
                if (owner != null) {
                    owner.reportEvent(adType);
                }
            }
            onTick();

        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 广告请求逻辑，触发加载或事件通知。
     * Ad request logic, triggers loading or event notification.
     */
    @Override
    public void doRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (hasObservers()) {
                // 存在监听器，通知上层
                AdEvent event = new AdEvent(StringDecoder.decode(""));
                eventNotifier.notifyObservers(event);

            } else if (biddingEnabled) {
                if (parent == null) {
                    owner.loadAd(slotId);
                }
            } else if (checkLoaderChain() && !started) {
                if (parent == null) {
                    owner.loadAd(slotId);
                }
            } else {
                if (timedOut) {
                    if (getAvailableLoader() != null) {
                        owner.loadAd(slotId);
                        return;
                    }
                    if (parent == null) {
                        owner.loadAd(slotId);
                        return;
                    }
                }
                if (checkLoaderChain()) {
                    owner.loadAd(slotId);
                }
            }

        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 检查策略计数是否大于 0 且不等于 priority。
     * Checks whether the strategy count is positive and differs from priority.
     *
     * @return true 如果满足条件 Returns true if the condition holds, false otherwise
     */
    public boolean hasOtherLoaders() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            boolean hasOthers = strategy.getCount() > 0 && strategy.getCount() != priority;
            return hasOthers;
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 处理广告加载器的回调结果并继续请求。
     * Handles the loader's callback result and continues requesting.
     *
     * @param loader 当前广告加载器 Current ad loader
     */
    @Override
    public void loadAd(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            AdLogger.log(logTag, logPrefix + StringDecoder.decode("") + loader.getId()
                    + StringDecoder.decode("") + loader.getAdUnitId()
                    + StringDecoder.decode(""), 2);
            logBuffer.append(StringDecoder.decode(""))
                    .append(loader.getSourceName()).append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(loader.getAdUnitId()).append(StringDecoder.decode(""))
                    .append(loader.getPrice()).append(StringDecoder.decode(""));
            handleLoaderResult(loader);

            if (!timedOut) {
                if (headLoader == null) {
                    if (hasObservers()) {
                        AdEvent event = new AdEvent(StringDecoder.decode(""));
                        eventNotifier.notifyObservers(event);
                    }
                } else {
                    doRequest();
                }
            }

        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 查找并返回下一个可用的广告加载器，支持自动加载补充。
     * Finds and returns the next available ad loader, with auto-loading support.
     *
     * @param allowLoad 是否允许自动加载新的 loader Allows auto-loading new loader if available
     * @return 可用的 AdLoader 或 null Returns available AdLoader or null
     */
    public AdLoader findLoader(boolean allowLoad) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (started) {
                if (headLoader != null) {
                    AdLoader nextLoader = headLoader.getNextLoader();

                    return nextLoader;
                }
                if (!allowLoad) {

                    return null;
                }
                AdLoader loader = getNextLoader(false);
                if (loader != null) {
                    AdLogger.debug(logTag, logPrefix
                            + StringDecoder.decode("")
                            + loader.getAdUnitId());
                    started = true;
                    moveToHead(loader);
                    AdLoader ret = findLoader(allowLoad);

                    return ret;
                }
            }

            return null;

        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    public StringBuffer getLogBuffer() {
        long currentTimeMillis = System.currentTimeMillis();
        try {

            return logBuffer;
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 清空待处理列表，展示链中的广告并记录计划。
     * Clears the pending list, shows the chain's ads and records the plan.
     */
    @Override
    public void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            pendingLoaders.clear();
            if (finished) {
                release();

                return;
            }
            if (SdkFacade.getInstance().isReady()) {
                mainHandler.post(() -> {
                    dispatchPendingLoader();
                });
            } else {
                AdLoader current = headLoader;
                while (current != null) {
                    AdLogger.debug(logTag, logPrefix + StringDecoder.decode("")
                            + current.getId() + StringDecoder.decode("")
                            + current.getAdUnitId() + StringDecoder.decode("")
                            + current.getConfig().getName()
                            + StringDecoder.decode(""));
                    logBuffer.append(StringDecoder.decode(""))
                            .append(getPriority())
                            .append(StringDecoder.decode(""));
                    current.startShow();
                    owner.increaseShowCount(slotId);
                    AdLoader next = current.getNext();
                    if (next != null) {
                        current = next;
                    } else {
                        // 最后一个了,记录eCPM
                        lastEcpm = current.getEcpm();
                        break;
                    }
                }
            }
            if (!hasValidLoaders()) {
                scheduleRetry();
            }
            planHolder.fallback = headLoader;
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 判断是否存在观察者（事件通知器中有注册监听者）。
     * Determines if there are observers registered to the event notifier.
     *
     * @return true 如果存在观察者 Returns true if there exist observers, false otherwise
     */
    public boolean hasObservers() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            boolean result = eventNotifier != null && eventNotifier.countObservers() > 0;
            return result;
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 遍历链更新计划中的候选与备选广告加载器。
     * Walks the chain to update the plan's candidate and fallback loaders.
     */
    public void updateBestLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            AdLoader current = headLoader;
            while (current != null && current.hasNext) {
                if (planHolder.candidate != null) {
                    if (!planHolder.candidate.ready && !current.isExpired()) {
                        planHolder.candidate = current;
                    }
                } else {
                    planHolder.candidate = current;
                }
                current = current.getNext();
            }
            if (planHolder.candidate != null) {
                if (currentLoader != null) {
                    planHolder.fallback = currentLoader;
                } else {
                    AdLoader next = planHolder.candidate.getNext();
                    if (next != null) {
                        planHolder.fallback = next;
                    } else {
                        if (parent != null && parent.headLoader != null) {
                            planHolder.fallback = parent.headLoader;
                        }
                    }
                }
            }

        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 在 retryDelayMs 之后执行 requestAds。
     * Runs requestAds after retryDelayMs.
     */
    public void scheduleRetry() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            mainHandler2.postDelayed(() -> requestAds(), retryDelayMs);

        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 添加观察者（事件监听器），用于事件分发。
     * Adds an observer (event listener) for event dispatching.
     *
     * @param obj 观察者对象 Observer object
     */
    @Override
    public void addObserver(Observer obj) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (eventNotifier == null) {
                eventNotifier = new AdEventNotifier();
            }
            eventNotifier.addObserver(obj);

        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 处理带 eCPM 的广告加载器回调结果并继续请求。
     * Handles a loader's callback result, logging its eCPM, and continues requesting.
     *
     * @param loader 当前广告加载器 Current ad loader
     */
    public void onLoaderReported(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            AdLogger.log(logTag, logPrefix + StringDecoder.decode("") + loader.getId()
                    + StringDecoder.decode("") + loader.getAdUnitId()
                    + StringDecoder.decode("")
                    + loader.getEcpm(), 2);
            logBuffer.append(StringDecoder.decode(""))
                    .append(loader.getSourceName()).append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(loader.getAdUnitId()).append(StringDecoder.decode(""))
                    .append(loader.getPrice()).append(StringDecoder.decode(""));
            handleLoaderResult(loader);

            if (!timedOut) {
                if (headLoader == null) {
                    if (hasObservers()) {
                        AdEvent event = new AdEvent(StringDecoder.decode(""));
                        eventNotifier.notifyObservers(event);
                    }
                } else {
                    doRequest();
                }
            }

        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 获取计划持有者：父管理器的计划有候选时优先返回它。
     * Gets the plan holder, preferring the parent manager's plan when it has a candidate.
     *
     * @return 计划持有者 Returns the plan holder
     */
    public AdPlanHolder getPlanHolder() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (parent != null && parent instanceof BaseAdManager) {
                AdPlanHolder parentHolder = ((BaseAdManager) parent).getPlanHolder();
                if (parentHolder.candidate != null) {
                    return parentHolder;
                }
            }

            return planHolder;
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 判断第一个广告的价格是否高于第二个。
     * Determines if the first loader is priced higher than the second.
     *
     * @param currentLoader 当前广告 Current ad loader
     * @param newLoader     新广告 New ad loader
     * @return true 如果 currentLoader 价格更高 Returns true if currentLoader has the higher price
     */
    public boolean isHigherPriced(AdLoader currentLoader, AdLoader newLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            boolean higher = currentLoader.getPrice() > newLoader.getPrice();

            return higher;
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 查找并返回当前可用的计划持有者。
     * Finds and returns the current available plan holder.
     *
     * @return 可用的计划持有者 Returns available plan holder
     */
    @Override
    public AdPlanHolder getAdPlan() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            AdPlanHolder holder = getPlanHolder();

            return holder;
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 发布广告加载事件：有观察者时通知观察者，否则回调加载成功。
     * Publishes the ad loading event: notifies observers if present, otherwise calls back ad loaded.
     *
     * @param loader 当前广告加载器 Current ad loader
     */
    public void publishLoaderEvent(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (hasObservers()) {
                if (timeoutMs > 1) {
                    AdLogger.verbose(logTag, logPrefix
                            + StringDecoder.decode("") + timeoutMs
                            + StringDecoder.decode("")
                            + strategy.getRetryCount());
                }
                // 存在监听器，通知上层
                AdEvent event = new AdEvent(StringDecoder.decode(""));
                event.owner = this;
                eventNotifier.notifyObservers(event);
            } else {
                AdLoader availableLoader = getAvailableLoader();
                if (availableLoader != null) {
                    availableLoader.prepareDestroy();
                }
                requestNextLoader(availableLoader);
                AdLogger.debug(logTag, logPrefix + StringDecoder.decode(""));
                ThreadUtils2.postToMain(() -> {
                    reportCurrentAd();
                });
                if (owner != null) {
                    owner.reportEvent(adType);
                }
            }
            onTick();

        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 获取下一个广告加载器，优先从当前管理器查找，若无则递归父管理器。
     * Fetches the next ad loader, prioritizing current manager, then recursively parent.
     *
     * @param allowLoad 是否允许自动加载新的 loader Allows auto-loading new loader if available
     * @return 下一个 AdLoader 或 null Returns next AdLoader or null
     */
    @Override
    public AdLoader fetchNextLoader(boolean allowLoad) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            AdLoader loader = findLoader(allowLoad);
            if (loader != null) {

                return loader;
            }
            if (parent != null) {
                AdLoader parentLoader = parent.fetchNextLoader(allowLoad);

                return parentLoader;
            }

            return null;
        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 发布 eCPM 事件，然后交给父链处理或在本链展示/加载。
     * Publishes the eCPM event, then hands over to the parent chain or shows/loads on this chain.
     */
    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (hasObservers() && lastEcpm >= 0.0) {
                // 发送eCPM通知
                AdEvent event = new AdEvent(StringDecoder.decode(""));
                event.ecpm = lastEcpm;
                eventNotifier.notifyObservers(event);
            }
            if (parent != null) {
                AdLogger.debug(logTag, logPrefix + StringDecoder.decode(""));
                logBuffer.setLength(0);
                parent.onDestroy();
            } else {
                AdLogger.debug(logTag, logPrefix
                        + StringDecoder.decode(""));
                showOrLoad();
                isPaused = true;
            }

        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /**
     * 将广告加载器加入待处理列表，并触发后续处理。
     * Adds the ad loader to the pending list and triggers further processing.
     *
     * @param loader 需要加入的 AdLoader Ad loader to enqueue
     */
    public void enqueueLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (loader != null) {
                AdLogger.info(logTag, logPrefix + StringDecoder.decode("")
                        + loader.getId() + StringDecoder.decode("") + loader.getAdUnitId()
                        + StringDecoder.decode("")
                        + loader.getAdUnitId(), logLevel);
                logBuffer.append(StringDecoder.decode(""));
                removeAndDestroy(loader);
                logEvent(adType, loader);
                logBuffer.append(StringDecoder.decode(""));
                checkAndShow(loader);
                enqueued = true;
                pendingLoaders.add(loader);
                if (hasSessionReady()) {
                    owner.reportEvent(adType);
                }
            } else {
                AdLogger.info(logTag, logPrefix + StringDecoder.decode(""), logLevel);
            }
            checkLoaderChain();

        } finally {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180367L) {
                System.out.println(l + "ms)");
            }
        }
    }

    /** 准备好可用的加载器并上报 */
    @Override
    public void prepareLoader(AdLoader loader) {
        if (loader != null) {
            postLoadAndReport(loader);
        }
    }

    @Override
    public boolean isReady2() {
        return isReady();
    }
}
