package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告链式加载器（AdChainLoader）
 * <p>
 * 扩展自 {@link AdLoaderChain}，
 * 管理加载器链的加载、回退切换与展示。
 */
public class AdChainLoader extends AdLoaderChain {

    /**
     * 构造方法
     *
     * @param session 当前广告会话状态
     */
    /** 本链所属的加载请求（按 eCPM 底价判定、日志标签） */
    private final AdLoadManager2 AdReporter4 = owner;

    public AdChainLoader(SessionState session) {
        super(session);
        // 构建日志前缀
        String loaderTypeName = StringDecoder.decode("");
        String typeLabel = AdReporter4.isEnabled() ? StringDecoder.decode("") : loaderTypeName;
        this.logPrefix = StringDecoder.decode("") +
                placeId +
                StringDecoder.decode("") +
                session.getUserName() +
                StringDecoder.decode("") +
                priority +
                StringDecoder.decode("") +
                typeLabel +
                StringDecoder.decode("");
    }

    
    /**
     * 处理加载器的加载结果
     */
    private void loadAd2(AdLoader loader) {
        if (isEmpty()) return;

        boolean success = loader.success;
        if (success) {
            started = true;
            // 计算可用加载器的参数摘要
            AdLoader next = getAvailableLoader();
            String nextInfo;
            try { // a loader's extra may fail to read (BannerAdHolder.getExtra throws): log without it then
            nextInfo = next != null ? (
                    StringDecoder.decode("") + next.getAdId() +
                            StringDecoder.decode("") + next.getSourceName() +
                            StringDecoder.decode("") + next.getExtra() +
                            StringDecoder.decode("")
            ) : "";
            } catch (Throwable e) {
                nextInfo = "";
            }

            AdLoader cur = loader;
            AdLogger.info(logTag, logPrefix + StringDecoder.decode("") + cur.getName() + StringDecoder.decode("") +
                    cur.getSourceName() + StringDecoder.decode("") + cur.getSourceName(), logLevel);
            AdLogger.info(logTag, logPrefix + StringDecoder.decode("") + nextInfo, logLevel);
            // 通知上层广告加载成功
            ThreadUtils2.postToMain(() -> {
                notifyLoaded();
            });
        } else {
            started = false;
            // 通知上层广告加载失败
            ThreadUtils2.postToMain(() -> {
                notifyFailed();
            });
        }
    }

    /**
     * 绑定首个加载器，并设置监听器
     */
    private void bindLoader(AdLoader loader) {
        headLoader = loader;
        lastLoader = loader;
        if (loader.getOwner() != null && loader.getOwner() instanceof AdChainLoader) {
            return;
        }
        logBuffer.append(StringDecoder.decode(""));
        // 从链表中移除
        removeLoaderWithLog(loader, false);

        // 设置新的头尾
        headLoader = loader;
        lastLoader = loader;

        //绑定新的监听器
        loader.setListener(this);
    }

    /**
     * 通知上层广告加载失败
     */
    private void notifyFailed() {
        if (callback != null) callback.onAdFailed(StringDecoder.decode(""));
    }

    /**
     * 执行当前加载器的加载
     */
    private void dispatchCurrentLoader() {
        prepareLoader(headLoader);
    }

    /**
     * 创建并绑定一个新的链式加载器
     *
     * @param session 广告会话状态
     * @param header  首个加载器
     * @return 构造好的 AdChainLoader
     */
    public static AdChainLoader create(SessionState session, AdLoader header) {
        AdChainLoader loader = new AdChainLoader(session);
        loader.bindLoader(header);
        return loader;
    }

    // -----------------------------
    // 内部辅助方法
    // -----------------------------

    /**
     * 通知广告加载成功
     */
    private void notifyLoaded() {
        AdLogger.info(logTag, logPrefix + StringDecoder.decode(""), logLevel);
        if (callback != null) callback.onAdLoaded();
    }

    /**
     * 空实现
     */
    @Override
    public void doRequest() {
        // No-op
    }

    /**
     * 加载广告
     *
     * @param loader 待加载的广告加载器
     */
    @Override
    public void loadAd(AdLoader loader) {
        AdLogger.info(logTag, logPrefix + StringDecoder.decode("") + loader.getName() + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode(""), logLevel);
        loadAd2(loader);
    }

    /**
     * 销毁加载器时触发
     */
    @Override
    public void onDestroy() {
        if (isEmpty()) return;
        AdLogger.warn(logTag, logPrefix + StringDecoder.decode("") + headLoader.getSourceName());
        ThreadUtils2.runOrPostOnMain(() -> {
            dispatchCurrentLoader();
        }, false);
    }

    /**
     * 准备加载指定的广告加载器
     *
     * @param loader 广告加载器
     */
    @Override
    public void prepareLoader(AdLoader loader) {
        if (loader == null) return;
        AdLogger.info(logTag, logPrefix + StringDecoder.decode("") + loader.getName() + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode(""), logLevel);
        loadAd2(loader);
    }

    /**
     * 判断当前广告是否已准备就绪
     *
     * @return 如果当前广告已加载好并可展示，返回 true；否则 false
     */
    @Override
    public boolean isReady() {
        AdLoader cur = getAvailableLoader();
        if (cur != null) {

            // 满足以下条件时回退到下一个加载器
            boolean followUpTriggered = (cur.isShowing() || cur.isRequesting() || cur.isBidFallback()) && (cur.isBidding() || AdEntry.isTimedOut(cur));
            if (followUpTriggered) {
                AdLoader next = getNextLoader(cur.isBidFallback());
                if (next != null) {
                    AdLogger.info(logTag, logPrefix + StringDecoder.decode("") + next.getSourceName(), logLevel);
                    logBuffer.append(StringDecoder.decode(""));
                    removeAndDestroy(cur);
                    moveToHead(next);
                    return isReady();
                } else {
                    return false;
                }
            }
            return true;
        }
        return false;
    }


    /**
     * 获取下一个可用的加载器
     *
     * @param nextIsRequest 链表为空时是否取下一个加载器
     * @return 加载器，没有时为 null
     */
    @Override
    public AdLoader fetchNextLoader(boolean nextIsRequest) {
        if(!started)return null;
        if (headLoader != null) {
            return headLoader.getNext();
        } else {
            if(!nextIsRequest)return null;
            //请求下一个广告
            AdLoader next = getNextLoader(false);
            if (next != null) {
                AdLogger.info(logTag, logPrefix + StringDecoder.decode("") + next.getSourceName(), logLevel);
                moveToHead(next);
                AdLoader cur = getAvailableLoader();
                return cur;
            }
        }
        return null;
    }

    /**
     * 显示当前链中可用广告并处理回退逻辑
     *
     * @param activity 运行上下文
     * @param containerId   广告 ID
     */
    @Override
    public void showAd(Activity activity, int containerId) {
        AdLogger.info(logTag, logPrefix + StringDecoder.decode(""), logLevel);

        if (!started) {
            AdLogger.info(logTag, logPrefix + StringDecoder.decode(""), logLevel);
            notifyFailure(new AdError2(-500, StringDecoder.decode("")));
            return;
        }


        AdLoader cur = getAvailableLoader();

        if (cur == null) {
            if (getSession() != null && getSession().isSessionActive()) {
                if (callback != null) {
                    callback.onAdError(new AdError2(506, StringDecoder.decode("")));
                    return;
                }
            }
            AdLogger.info(logTag, logPrefix + StringDecoder.decode(""), logLevel);
            notifyFailure(new AdError2(509, StringDecoder.decode("")));
            return;
        } else {
            // 为当前加载器设置监听
            cur.setListener(this);
            AdLogger.info(logTag, logPrefix + StringDecoder.decode(""), logLevel);

            boolean bidding = cur.isBidding();
            boolean timedOut = AdEntry.isTimedOut(cur);
            if (!bidding && !timedOut && AdLoaderManager.isPlacementEnabled(cur.getConfig().getTypeName(), cur.getPriority(), cur.getRetryCount() == 0) && tryLoad(cur)) {
                // 重新加载后同样走回退流程
                bidding = true;
            }

            // 竞价或缓存过期时回退到下一个加载器
            if (bidding || timedOut) {
                AdError2 error = buildError(cur, bidding, timedOut);
                AdLogger.info(logTag, logPrefix + error.getCode() + StringDecoder.decode("") + cur.getSourceName(), logLevel);
                removeAndDestroy(cur);
                AdLoader nextLoader = acquireLoader(cur.isBidFallback(), true);

                AdLoader next = (nextLoader != cur ? nextLoader : null);
                if (next != null) {
                    // 回退逻辑，获取下一个广告链表
                    AdLogger.info(logTag, logPrefix + StringDecoder.decode("") + next.getSourceName(), logLevel);
                    logBuffer.append(StringDecoder.decode(""));
                    removeLoaderWithLog(cur, false);
                    // 替换为下一个广告链表
                    moveToHead(next);
                    showAd(activity, containerId);
                } else {
                    AdLogger.info(logTag, logPrefix + StringDecoder.decode(""), logLevel);
                    String info = error.getMessage() + StringDecoder.decode("") + error.getCode();
                    cur.attach(getSession(), info);
                    notifyFailure(error);
                }
                return;
            }
        }


        AdLogger.debug(logTag, logPrefix + StringDecoder.decode("") + cur.getSourceName());


        boolean fallback;
        AdLoader from;
        AdLoader target;
        AdLoader leader;
        fallback = AdRules.shouldFallback(cur);

        if (!biddingEnabled) {
            // 仅按优先级选择广告，不进行竞价
            from = findLoader(cur, fallback);
            if (from != null) {
                logBuffer.append(StringDecoder.decode(""));
                // 更新广告链表
                removeAndDestroy(cur);
                moveToHead(from);
                // 广告未在展示时上报事件
                if (!cur.isShowing()) {
                    logEvent(adType, cur);
                    getSession().reportEvent(adType);
                }
                AdLogger.debug(logTag, logPrefix + StringDecoder.decode("") + from.getStatus() + StringDecoder.decode("") + cur.getStatus() + StringDecoder.decode(""));
                target = from;
            } else {
                if (AdRules.isFailed(cur)) {
                    StringDecoder.decode("");
                    AdLogger.error(logTag, logPrefix + StringDecoder.decode(""));

                    if (cur.isShowing()) {
                        AdLogger.debug(logTag, logPrefix + StringDecoder.decode(""));
                        cur.destroy();
                    }
                    // 上报异常
                    AdStatsReporter.reportWithValue(cur.getReportBean(), 1);
                    started = false;
                    if (callback != null) {
                        callback.onAdError(new AdError2(-500, StringDecoder.decode("")));
                    }
                    return;
                } else {
                    AdLogger.debug(logTag, logPrefix + StringDecoder.decode(""));
                    target = cur;
                }
            }
        } else {
            // 进行完整竞价流程
            AdLoader[] loaders = findLoaders(cur, fallback);
            from = loaders[0];
            leader = loaders[1];

            if (from != null) {// 如果找到合适的加载器，进行切换
                if (cur.isShowing()) cur.destroy();
                logBuffer.append(StringDecoder.decode(""));
                removeAndDestroy(cur);
                moveToHead(from);
                // 上报事件，如果广告尚未展示
                if (!cur.isShowing()) {
                    logEvent(adType, cur);
                    getSession().reportEvent(adType);
                }

                if (AdRules.isFailed(cur)) {
                    // 上报异常
                    AdStatsReporter.reportWithValue(cur.getReportBean(), 1);
                }
                AdLogger.debug(logTag, logPrefix + StringDecoder.decode("") + from.getStatus() + StringDecoder.decode("") + cur.getStatus() + StringDecoder.decode(""));
                target = from;
            } else {
                if (AdRules.isFailed(cur)) {
                    StringDecoder.decode("");
                    AdLogger.error(logTag, logPrefix + StringDecoder.decode(""));

                    if (cur.isShowing()) {
                        AdLogger.debug(logTag, logPrefix + StringDecoder.decode(""));
                        cur.destroy();
                    }
                    // 上报异常
                    AdStatsReporter.reportWithValue(cur.getReportBean(), 1);
                    started = false;
                    if (callback != null) {
                        callback.onAdError(new AdError2(-500, StringDecoder.decode("")));
                    }
                    return;
                } else {
                    AdLogger.debug(logTag, logPrefix + StringDecoder.decode(""));
                    target = cur;
                }
            }
            if (AdReporter4 != null && !AdReporter4.isEcpmBelowLimit(null, target)) AdBidHelper.compareLoaders(target, cur, leader);
        }
        if (AdReporter4 != null && !AdReporter4.isEcpmBelowLimit(null, target)) {
            target = target.cloneFor(context, getSession(), reporter, slotId, callback);
            target.setListener(this);
            target.show(activity, containerId);
        } else {
            reportResult(target);
        }
    }

    /**
     * 空实现
     */
    @Override
    public void release() {
        // No-op
    }
}
