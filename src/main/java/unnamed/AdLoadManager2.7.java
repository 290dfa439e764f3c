package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager2 {

    @Deprecated
    public static final String TAG = StringDecoder.decode("");

    private static final int FLAG_2 = 2;

    private static final int FLAG_1 = 1;

    private static final int FLAG_4 = 4;

    private static final int FLAG_32 = 32;

    private static final AdLoaderRegistry loaderRegistry = new AdLoaderRegistry();


    private List<AdListener> listeners = new CopyOnWriteArrayList<>();

    private Context context;
    public String positionId2;
    private final String adPosKey;

    private final AtomicBoolean loading = new AtomicBoolean();

    private int stateFlags = 0;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    private AdLoadListener listener;

    private AdCallbackTask adCallback;

    private String adSlotId;
    private String adSource;

    private String logTag;

    private TimeTracker configManager;

    private final AdLoadManager adManager;
    private AdContainer container;
    private final AtomicBoolean closed;
    private AdStrategy adStrategy;

    private AdEventListener2 adConfig2;

    private AdLoader adLoader;

    private AdReporter2 adReporter;

    public volatile boolean noFill;
    private int adPositionType;
    private boolean autoRefresh;

    private final String positionId;

    private final Handler mainHandler;

    private StringBuilder logBuilder;

    public String getSlotId() {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(this.adSource)) {
            String adPosKey = this.adPosKey;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180496L) {
                System.out.println(l + "ms)");
            }
            return adPosKey;
        }
        String adSource2 = this.adSource;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180496L) {
            System.out.println(l + "ms)");
        }
        return adSource2;
    }

    public Double getBidLimitEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = this.highEcpmItem;
        if (item == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180496L) {
                System.out.println(l + "ms)");
            }
            return null;
        }
        Double d = item.bidLimitEcpm;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180496L) {
            System.out.println(l + "ms)");
        }
        return d;
    }

    public String getSlotKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.positionId2;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180496L) {
            System.out.println(l + "ms)");
        }
        return str;
    }

    public void increaseRequestCount(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCacheEntry configFor = getConfigFor(str);
        configFor.setRequestCount(configFor.getRequestCount() + 1);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180497L) {
            System.out.println(l + "ms)");
        }
    }

    public boolean isAutoReload() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.loading.get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180498L) {
            System.out.println(l + "ms)");
        }
        return z;
    }

    @Deprecated
    public void showToastAndReport() {
        long currentTimeMillis = System.currentTimeMillis();
        if (SdkFacade.isFeatureEnabled()) {
            Toast.makeText(this.context, StringDecoder.decode(""), 0).show();
        }
        AdLoadManager adLoadManager = this.adManager;
        AdContainer adContainer = this.container;
        adLoadManager.onAdFailed(adContainer != null ? adContainer.getId() : null);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180498L) {
            System.out.println(l + "ms)");
        }
    }

    public void increaseShowCount(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCacheEntry configFor = getConfigFor(str);
        configFor.setShowCount(configFor.getShowCount() + 1);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180497L) {
            System.out.println(l + "ms)");
        }
    }

    public boolean isReady(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = getConfigFor(str).isValid();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180496L) {
            System.out.println(l + "ms)");
        }
        return z;
    }

    public Double getEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        TimeTracker timeTracker = this.configManager;
        if (timeTracker == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180496L) {
                System.out.println(l + "ms)");
            }
            return null;
        }
        Double d = timeTracker.getValue();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180496L) {
            System.out.println(l + "ms)");
        }
        return d;
    }

    public void applyExtraConfig(String str,
                              ZoneLookup.Zone zone) {
        long currentTimeMillis = System.currentTimeMillis();
        if (zone == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180497L) {
                System.out.println(l + "ms)");
            }
            return;
        }
        AdCacheEntry configFor = getConfigFor(str);
        AdPositionConfig positionConfig = configFor.getPositionConfig();
        if (positionConfig != null) {
            positionConfig.setHost(zone.code);
            positionConfig.setAlias2(zone.label);
            positionConfig.setAmount(zone.offset);
            positionConfig.setWeight(zone.lower);
            positionConfig.setKey2(zone.key);
            positionConfig.setScrollOffset(2);
            if (positionConfig.getSortOrder() > 0) {
                positionConfig.setScrollOffset(positionConfig.getSortOrder());
            } else {
                positionConfig.setScrollOffset(2);
            }
            if (zone.group != null) {
                positionConfig.setMaxRetries(zone.group.getTotal());
                positionConfig.updateRangeLabel(zone.group.getLevel(), zone.group.getDepth());
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180497L) {
            System.out.println(l + "ms)");
        }
    }

    public void addListener(AdListener adListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listeners.add(adListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180497L) {
            System.out.println(l + "ms)");
        }
    }

    public void requestAd(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!isAutoReload() && this.stateFlags != 0) {
            PositionConfigBean findPositionConfig = AdConfigCache.findPositionConfig(this.adPosKey);
            if (findPositionConfig == null) {
                // No cached config yet: load the ad once the config arrives
                this.listener = new AdLoadListener() {
                    @Override
                    public void onAdError(int i, String str) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (AdLoadManager2.getAdCallback(AdLoadManager2.this) != null) {
                            AdError2 adError2 = new AdError2();
                            adError2.setCode(i);
                            adError2.setMessage(str);
                            AdLoadManager2.getAdCallback(AdLoadManager2.this).onError(adError2);
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1769600180493L) {
                            System.out.println(l + "ms)");
                        }
                    }

                    @Override
                    public void onConfigLoaded(PositionConfigBean positionConfigBean) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLoadManager2.timedShowAd(AdLoadManager2.this, activity, i, positionConfigBean);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1769600180493L) {
                            System.out.println(l + "ms)");
                        }
                    }
                };
                if (this.autoRefresh) {
                    AdLogger.log(this.logTag, StringDecoder.decode("") + this.adPosKey);
                    this.listener.onAdError(701, StringDecoder.decode(""));
                } else {
                    AdLogger.log(this.logTag, StringDecoder.decode("") + this.adPosKey);
                }
            } else {
                AdLogger.log(this.logTag, StringDecoder.decode("") + this.adPosKey);
                loadAd(activity, i, findPositionConfig);
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180497L) {
                System.out.println(l + "ms)");
            }
            return;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180497L) {
            System.out.println(l + "ms)");
        }
    }

    public void refreshAd() {
        long currentTimeMillis = System.currentTimeMillis();
        resetStateFlags();
        addStateFlag(2);
        dispatchLoad();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180497L) {
            System.out.println(l + "ms)");
        }
    }

    public void reloadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        resetStateFlags();
        addStateFlag(512);
        addStateFlag(2);
        dispatchLoad();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180497L) {
            System.out.println(l + "ms)");
        }
    }

    public void bindLoaderConfig(String str, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCacheEntry configFor = getConfigFor(str);
        AdPositionConfig positionConfig = adLoader2.getPositionConfig();
        AdPositionConfig positionConfig2 = configFor.getPositionConfig();
        if (positionConfig2 != null) {
            positionConfig2.setLegacyKey(positionConfig.getLegacyKey());
            positionConfig2.setKeyword(positionConfig.getDescription2());
            positionConfig2.setSourceName(positionConfig.getTarget());
            positionConfig2.setAlternateText(positionConfig.getFlag());
            positionConfig2.setScale(positionConfig.getProgress2());
            positionConfig2.setWeight3(positionConfig.getFlag2());
            positionConfig2.setInitialized(positionConfig.getReady());
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180497L) {
            System.out.println(l + "ms)");
        }
    }

    public AdStrategy getAdStrategy() {
        long currentTimeMillis = System.currentTimeMillis();
        AdStrategy adStrategy2 = this.adStrategy;
        if (adStrategy2 != null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180497L) {
                System.out.println(l + "ms)");
            }
            return adStrategy2;
        }
        if (isPreloadEnabled()) {
            this.adStrategy = AdLoaderPool.createSource(this.positionId2);
        } else if (isFallbackAllowed()) {
            this.adStrategy = AdLoaderPool.createAltSource(this.positionId2);
        } else {
            this.adStrategy = AdLoaderPool.createSettingsSource(this.positionId2);
        }
        AdStrategy adStrategy3 = this.adStrategy;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180497L) {
            System.out.println(l + "ms)");
        }
        return adStrategy3;
    }

    public String getRequestId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.adSlotId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180498L) {
            System.out.println(l + "ms)");
        }
        return str;
    }

    public void resetAndLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.log(this.logTag, this + StringDecoder.decode(""));
        resetStateFlags();
        addStateFlag(1);
        dispatchLoad();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180497L) {
            System.out.println(l + "ms)");
        }
    }

    public boolean hasValidLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = getLoader() != null && getLoader().isLoaded();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180498L) {
            System.out.println(l + "ms)");
        }
        return z;
    }

    public void dispatchLoader(String str, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        getAdStrategy().dispatch(str, adLoader2);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180497L) {
            System.out.println(l + "ms)");
        }
    }

    public void setAllowFlag(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        getConfigFor(str).getPositionConfig().setPending(z);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180497L) {
            System.out.println(l + "ms)");
        }
    }

    public void onAdClosed2() {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallbackTask adCallbackTask = this.adCallback;
        if (adCallbackTask != null) {
            adCallbackTask.onAdClosed();
        }
        AdLoader loader = getLoader();
        if (loader != null && loader.needsDestroy()) {
            destroyLoader(loader);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180498L) {
            System.out.println(l + "ms)");
        }
    }

    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        showAdInternal(activity, -1, null);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180497L) {
            System.out.println(l + "ms)");
        }
    }

    public AdLoadManager2(Context context2, @NonNull AdEventListener2 adEventListener2, AdContainer adContainer) {
        this(context2, adEventListener2, adContainer, null);
    }

    public AdLoadManager2(Context context2, @NonNull AdEventListener2 adEventListener2, AdContainer adContainer, AdListener adListener) {
        this.context = context2;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Known positions are mapped to the id used for loading
        if (AdPositionConfigManager.getInstance().hasPosition(adEventListener2.getPositionId())) {
            String originalId = this.positionId = adEventListener2.getPositionId();
            this.adPosKey = AdPositionConfigManager.getInstance().getPositionId(originalId);
        } else {
            this.positionId = null;
            this.adPosKey = adEventListener2.getPositionId();
        }
        this.container = adContainer;
        bindListener(adListener);
        this.adConfig2 = adEventListener2;
        this.logTag = StringDecoder.decode("") + this.adPosKey;
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        this.closed = atomicBoolean;
        this.adManager = new AdLoadManager(this.adPosKey);
        this.noFill = false;
    }
}
