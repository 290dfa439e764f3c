package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告服务，用于管理广告配置的请求和解析
 */
public class AdService {
    private static final String sBeanHolder = StringDecoder.decode("");

    private final Set<String> positions = new HashSet<>();

    private final List<PreLoadBean.AdConfigBean> autoLoading = new CopyOnWriteArrayList<>();

    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();
    private final AtomicBoolean preloadStarted = new AtomicBoolean(false);
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    private final AtomicBoolean autoBidStarted = new AtomicBoolean(false);

    private PreLoadBean preLoadBean;
    private int loadLimit = 3;

    public static AdService getInstance() {
        return SingletonHolder.getInstance();
    }

    public void init() {
        startPreloading();
    }

    public void loadCache(final AdLoadManager2 controller) {
        if (null == controller) {
            return;
        }
        final String positionName = controller.getAdPositionName();
        final PositionConfigBean config = AdConfigCache.findPositionConfig(positionName);
        if (null != config) {
            if (config.isCacheNotEmptyAutoBidding()) {
                AdLoader loader;
                loader = AdLoaderPool.getSettings()
                        .acquireLoader(controller.flagsToString(), controller.getAdPositionName(), controller.getSceneId(), false);
                if (null == loader) {
                    loader = AdLoaderPool.getCacheSource().findLoader(controller.getSlotId());
                }
                if (null != loader) {
                    String adType = StringDecoder.decode(loader.isBidding() ? "" : "");
                    AdLogger.i(StringDecoder.decode("") + positionName, StringDecoder.decode("") + adType + StringDecoder.decode("") + loader.getSource().getSourceType() + StringDecoder.decode("") + loader.getRequestId() + StringDecoder.decode("") + loader.getPlaceId());
                    AdLoadManager2 controller2 = AdLoadManager2.cloneController(controller);
                    TimeTracker statsListener = new TimeTracker();
                    statsListener.setRequestId(loader.getRequestId());
                    statsListener.setAdSource(loader.getSource().getSourceType());
                    statsListener.setPlaceId(loader.getPlaceId());
                    statsListener.setSession(loader.getStatisticsBean().getSessionId());
                    statsListener.setStartTime(loader.getStartTime());
                    controller2.setListener(statsListener);
                } else {
                    AdLogger.d(sBeanHolder, StringDecoder.decode(""));
                }
            } else {
                AdLogger.d(sBeanHolder, StringDecoder.decode(""));
            }
        }
    }

    public boolean isLoading() {
        return preloadStarted.get();
    }

    public String getVAdPosId(String adPosId) {
        if (null == preLoadBean || null == preLoadBean.positionList
                || preLoadBean.positionList.isEmpty()
                || TextUtils.isEmpty(adPosId)) {
            return null;
        }
        PreLoadBean.AdConfigBean config;
        for (int i = 0; i < preLoadBean.positionList.size(); i++) {
            config = preLoadBean.positionList.get(i);
            if (adPosId.equals(config.adPosId)) {
                return config.vAdPosId;
            }
        }
        return null;
    }

    public void preload() {
        requestConfig(true);
    }

    public void showAdInternal(final AdLoaderChain loaderChain, final boolean forcePreload) {
        if (null == loaderChain) {
            AdLogger.e(sBeanHolder, StringDecoder.decode(""));
            return;
        }
        final String adPositionName = loaderChain.getPlaceId();
        final String positionId = loaderChain.adType;
        if (forcePreload) {
            AdLogger.log(StringDecoder.decode("") + positionId, loaderChain.logPrefix + StringDecoder.decode(""), 2);
            PositionConfigBean config = AdConfigCache.findPositionConfig(adPositionName);
            if (null != config) {
                if (!config.isCacheEmptyAutoPush()) {
                    AdLogger.i(StringDecoder.decode("") + positionId, loaderChain.logPrefix + StringDecoder.decode(""));
                    return;
                }
                if (!loaderChain.checkLoaderChain()) {
                    AdLogger.i(StringDecoder.decode("") + positionId, loaderChain.logPrefix + StringDecoder.decode(""));
                    return;
                }
            } else {
                AdLogger.i(StringDecoder.decode("") + positionId, loaderChain.logPrefix + StringDecoder.decode(""));
            }
        } else {
            AdLogger.i(StringDecoder.decode("") + positionId, loaderChain.logPrefix + StringDecoder.decode(""));
        }
        if (containsPosition(positionId)) {
            AdLogger.i(StringDecoder.decode("") + positionId, loaderChain.logPrefix + StringDecoder.decode(""));
        } else {
            addPosition(positionId);
            AdLogger.i(StringDecoder.decode("") + positionId, loaderChain.logPrefix + StringDecoder.decode(""));
            AdLoadManager2 loadManager = loaderChain.getOwner();
            AdLoadManager2 controller = AdLoadManager2.cloneController(loadManager);
            controller.bindListener(new AdCallback() {
                @Override
                public void onAdFailed(String message) {
                    super.onAdFailed(message);
                    releasePosition(positionId);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    releasePosition(positionId);
                }
            });
            if (loadManager.isFlagBit8()) {
                if (forcePreload) {
                    controller.clearState();
                } else {
                    controller.clearSkipped();
                }
            } else {
                if (forcePreload) {
                    controller.reloadAd();
                } else {
                    controller.refreshAd();
                }
            }
        }

    }

    public void showAdDefault(AdLoaderChain loaderChain) {
        showAdInternal(loaderChain, true);
    }

    private void retryLoad(boolean forcePreload) {
        if (forcePreload && autoLoading.isEmpty()) {
            startPreloading();
        } else {
            if (forcePreload) {
                AdLogger.d(sBeanHolder, StringDecoder.decode(""));
            } else {
                AdLogger.d(sBeanHolder, StringDecoder.decode(""));
            }
        }
    }

    public void requestConfig(boolean forcePreload) {
        if (requesting.compareAndSet(false, true)) {
            AdReporter3.reportStart();
            PositionConfigManager.getInstance(SdkFacade.getContext()).fetchPreLoadConfig(new BidCallback() {
                @Override
                public void onSuccess(Object bean) {
                    handleConfig((PreLoadBean) bean);
                }

                @Override
                public void onFail(String message) {
                    getRequestingFlag().set(false);
                }

                public void handleConfig(PreLoadBean bean) {
                    setBean(bean);
                    handleBean(bean, forcePreload);
                }
            });
        } else {
            AdLogger.e(sBeanHolder, StringDecoder.decode(""));
        }
    }

    public boolean isRequesting() {
        return requesting.get();
    }

    /** 预加载已开始 */
    public boolean isRunning() {
        return preloadStarted.get();
    }

    public static class SingletonHolder {
        private static final AdService instance = new AdService();

        private SingletonHolder() {
            // No Construct
        }

        public static AdService getInstance() {
            return instance;
        }
    }

    private void addPosition(String adPositionId) {
        rwLock.writeLock().lock();
        try {
            positions.add(adPositionId);
        } finally {
            rwLock.writeLock().unlock();
        }
    }

    private void releasePosition(String positionId) {
        removePosition(positionId);
    }

    private void removePosition(String adPositionId) {
        rwLock.writeLock().lock();
        try {
            positions.remove(adPositionId);
        } finally {
            rwLock.writeLock().unlock();
        }
    }

    private boolean containsPosition(String adPositionId) {
        rwLock.readLock().lock();
        try {
            return positions.contains(adPositionId);
        } finally {
            rwLock.readLock().unlock();
        }
    }

    private void loadPositionList(List<PreLoadBean.AdConfigBean> spareList, boolean forcePreload) {
        if (!spareList.isEmpty()) {
            loadPosition(spareList, spareList.get(0), forcePreload);
        }
    }

    private void loadPosition(final List<PreLoadBean.AdConfigBean> spareList, final PreLoadBean.AdConfigBean config, final boolean forcePreload) {
        final String adPositionId = config.adPosId;
        final String vAdPositionId = config.vAdPosId;
        // 如果virtual adPositionId为空,使用adPositionId
        final String positionId = TextUtils.isEmpty(vAdPositionId) ? adPositionId : vAdPositionId;
        if (AdLoaderPool.getCacheSource().removeFromCache(positionId)) {
            AdLogger.i(sBeanHolder, StringDecoder.decode("") + adPositionId + StringDecoder.decode("") + vAdPositionId);
            spareList.remove(config);
            loadPositionList(spareList, forcePreload);
            return;
        }
        if (containsPosition(positionId)) {
            AdLogger.i(sBeanHolder, StringDecoder.decode("") + adPositionId + StringDecoder.decode("") + vAdPositionId);
            spareList.remove(config);
            loadPositionList(spareList, forcePreload);
        } else {
            addPosition(positionId);
            final AdEventListener2 listener = new AdEventListener2(adPositionId);
            final AdContainer container = new AdContainer();
            final AdLoadManager2 controller = new AdLoadManager2(SdkFacade.getContext(), listener, container, new AdCallback() {
                @Override
                public void onAdFailed(String message) {
                    super.onAdFailed(message);
                    releasePosition(positionId);
                    getPendingList().remove(config);
                    AdLogger.i(sBeanHolder, StringDecoder.decode("") + adPositionId + StringDecoder.decode("") + vAdPositionId);
                    AdLogger.i(sBeanHolder, StringDecoder.decode("") + getPendingList().size() + StringDecoder.decode("") + getPendingList().toString());
                    loadPositions(spareList, forcePreload);
                    scheduleLoad(forcePreload);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    releasePosition(positionId);
                    getPendingList().remove(config);
                    AdLogger.i(sBeanHolder, StringDecoder.decode("") + adPositionId + StringDecoder.decode("") + vAdPositionId);
                    AdLogger.i(sBeanHolder, StringDecoder.decode("") + getPendingList().size() + StringDecoder.decode("") + getPendingList().toString());
                    loadPositions(spareList, forcePreload);
                    scheduleLoad(forcePreload);
                }
            });
            spareList.remove(config);
            autoLoading.add(config);
            if (!TextUtils.isEmpty(vAdPositionId)) {
                controller.resetPending();
            } else {
                controller.refreshState();
            }
            AdLogger.i(sBeanHolder, StringDecoder.decode("") + adPositionId + StringDecoder.decode("") + vAdPositionId);
            AdLogger.i(sBeanHolder, StringDecoder.decode("") + autoLoading.size() + StringDecoder.decode("") + autoLoading.toString());
        }
    }

    private void startPreloading() {
        if (preloadStarted.compareAndSet(false, true)) {
            AdLogger.i(sBeanHolder, StringDecoder.decode(""));
            HighEcpmPositionManager.getInstance().startLoading(loadLimit);
        }
    }

    public void startAutoBidding() {
        if (autoBidStarted.compareAndSet(false, true)) {
            AdLogger.i(sBeanHolder, StringDecoder.decode(""));
            BottomAdPoolManager.getInstance().refresh();
        }
    }

    private void loadFromBean(PreLoadBean positionBean, final boolean forcePreload) {
        if (!SdkFacade.isInitialized()) {
            AdLogger.e(null, StringDecoder.decode(""));
            return;
        }
        loadLimit = positionBean.adLoadQueueSize;
        AdLogger.log(sBeanHolder, StringDecoder.decode("") + loadLimit, 2);
        List<PreLoadBean.AdConfigBean> spareList = null == positionBean.positionList
                ? null : new CopyOnWriteArrayList<>(positionBean.positionList);
        if (AdLogger.isDebug()) AdLogger.i(sBeanHolder,StringDecoder.decode("") + spareList);
        if (null == spareList || spareList.isEmpty()) {
            AdLogger.i(sBeanHolder, StringDecoder.decode(""));
            retryLoad(forcePreload);
            return;
        }
        int startGroupNum = spareList.size() < loadLimit ? spareList.size() : loadLimit;
        for (int i = 0; i < startGroupNum; i++) {
            if (spareList.isEmpty()) {
                return;
            }
            PreLoadBean.AdConfigBean adConfigBean = spareList.get(0);
            loadPosition(spareList, adConfigBean, forcePreload);
        }
    }

    private void loadPositions(List<PreLoadBean.AdConfigBean> spareList, boolean forcePreload) {
        loadPositionList(spareList, forcePreload);
    }

    public void handleBean(PreLoadBean bean, boolean forcePreload) {
        loadFromBean(bean, forcePreload);
    }

    private List<PreLoadBean.AdConfigBean> getPendingList() {
        return autoLoading;
    }

    private void scheduleLoad(boolean forcePreload) {
        retryLoad(forcePreload);
    }

    private AtomicBoolean getRequestingFlag() {
        return requesting;
    }

    private PreLoadBean setBean(PreLoadBean preLoadBean) {
        this.preLoadBean = preLoadBean;
        return preLoadBean;
    }
}
