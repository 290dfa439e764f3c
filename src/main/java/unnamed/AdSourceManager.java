package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 广告源管理器，负责适配器的注册和初始化
 */
public class AdSourceManager {

    private static final Map<String, Class<? extends AdRequest2>> adapterClasses = new HashMap();
    private Map<String, AdRequest2> adapters;
    private AdConfig4 settings;
    private Set<String> loadedSourceIds;
    private final String[] defaultSourceIds = {StringDecoder.decode("")};
    private boolean initialized = false;

    private static AdSourceManager instance;
    private static final Map<String, MethodSignature> sourceConfigs = new HashMap();

    private void instantiateAdapter(String sourceId, Class<? extends AdRequest2> adapterClass) {
        long startTime = System.currentTimeMillis();
        AdRequest2 adapter = null;
        try {
            adapter = adapterClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter != null) {
            adapters.put(adapter.getKey(), adapter);
            loadedSourceIds.add(sourceId.toUpperCase());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180490L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private boolean registerAdapter(String sourceId) {
        long startTime = System.currentTimeMillis();
        AdRequest2 adapter = getOrCreateAdapter(sourceId);
        adapters.put(sourceId, adapter);
        boolean b = !(adapter instanceof EmptyPlatform);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180490L) {
            System.out.println(elapsed + "ms)");
        }
        return b;
    }

    private void loadAdapter(String sourceId, String... params) {
        long startTime = System.currentTimeMillis();
        Class<? extends AdRequest2> adapterClass = adapterClasses.get(sourceId);
        if (adapterClass == null) {
            IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180490L) {
                System.out.println(elapsed + "ms)");
            }
            throw e;
        }
        if (!hasEmptyArg(params)) {
            AdRequest2 adapter = null;
            try {
                adapter = adapterClass.newInstance();
            } catch (Exception e2) {
                e2.printStackTrace();
                AdLogger.info(null, adapterClass.getSimpleName() + StringDecoder.decode(""));
            }
            if (adapter != null) {
                adapters.put(adapter.getKey(), adapter);
                loadedSourceIds.add(sourceId.toUpperCase());
                AdLogger.log(null, StringDecoder.decode("") + adapter.getClass().getSimpleName(), 2);
            }
        } else {
            AdLogger.info(null, StringDecoder.decode("") + adapterClass.getSimpleName() + StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180490L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private boolean hasEmptyArg(String... strArr) {
        long startTime = System.currentTimeMillis();
        boolean z = false;
        if (strArr != null && strArr.length != 0) {
            int length = strArr.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                String str = strArr[i];
                if (TextUtils.isEmpty(str)) {
                    z = true;
                    break;
                }
                i++;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180490L) {
                System.out.println(elapsed + "ms)");
            }
            return z;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180490L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    public static AdSourceManager getInstance() {
        long startTime = System.currentTimeMillis();
        AdSourceManager adSourceManager = instance;
        if (adSourceManager == null) {
            RuntimeException runtimeException = new RuntimeException(StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180490L) {
                System.out.println(elapsed + "ms)");
            }
            throw runtimeException;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180490L) {
            System.out.println(elapsed + "ms)");
        }
        return adSourceManager;
    }

    private void notifyCallback(EventRule eventRule, boolean z, String str) {
        long startTime = System.currentTimeMillis();
        if (eventRule == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180490L) {
                System.out.println(elapsed + "ms)");
            }
        } else {
            eventRule.dispatch(z, str);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180490L) {
                System.out.println(elapsed + "ms)");
            }
        }
    }

    private void loadAdapterSources() {
        long startTime = System.currentTimeMillis();
        for (SourceEntry entry : SourceRegistry.getAllSources()) {
            String sourceId = entry.getSourceId();
            if (!TextUtils.isEmpty(sourceId)) {
                if (!this.loadedSourceIds.contains(sourceId.toUpperCase())) {
                    addSource(sourceId, StringDecoder.decode(""));
                } else {
                    AdLogger.info(StringDecoder.decode(""), "");
                }
            } else {
                AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + entry.getClass().getCanonicalName() + StringDecoder.decode(""));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180490L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private boolean checkVersion(String str) {
        long startTime = System.currentTimeMillis();
        boolean z = true;
        if (SdkFacade.isFeatureEnabled()) {
            ItemRegistry.Item find = ItemRegistry.find(str);
            ItemRegistry.Item findLatest = ItemRegistry.findLatest(str);
            if (find != null && find.getVersion() < findLatest.getVersion()) {
                RuntimeException runtimeException = new RuntimeException(StringDecoder.decode("") + str + StringDecoder.decode("") + findLatest.getLabel());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1769600180490L) {
                    System.out.println(elapsed + "ms)");
                }
                throw runtimeException;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180490L) {
                System.out.println(elapsed + "ms)");
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180490L) {
            System.out.println(elapsed + "ms)");
        }
        return z;
    }

    private boolean canInitialize() {
        long startTime = System.currentTimeMillis();
        if (SdkFacade.getConfig() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180490L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        } else if (SessionManager2.getInstance().isEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180490L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        } else {
            boolean can = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180490L) {
                System.out.println(elapsed + "ms)");
            }
            return can;
        }
    }

    public static AdSourceManager createInstance(AdConfig4 config) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(config);
                }
            }
        }
        AdSourceManager instance2 = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180490L) {
            System.out.println(elapsed + "ms)");
        }
        return instance2;
    }

    public static void registerConfig(MethodSignature signature) {
        long startTime = System.currentTimeMillis();
        if (signature == null || TextUtils.isEmpty(signature.name)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180490L) {
                System.out.println(elapsed + "ms)");
            }
        } else {
            sourceConfigs.put(signature.name, signature);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180490L) {
                System.out.println(elapsed + "ms)");
            }
        }
    }

    @Nullable
    public static MethodSignature getConfig(String str) {
        long startTime = System.currentTimeMillis();
        MethodSignature signature = sourceConfigs.get(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180490L) {
            System.out.println(elapsed + "ms)");
        }
        return signature;
    }

    private boolean addSource(String id, String... strings) {
        long startTime = System.currentTimeMillis();
        if (!hasEmptyArg(strings)) {
            boolean registered = registerAdapter(id);
            if (registered && checkVersion(id)) {
                this.loadedSourceIds.add(id.toUpperCase());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180490L) {
                System.out.println(elapsed + "ms)");
            }
            return registered;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180490L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    private AdSourceManager(AdConfig4 config) {
        this.settings = config;
        this.loadedSourceIds = new HashSet();
        initAdapters();
    }

    private void initAdapters() {
        long startTime = System.currentTimeMillis();
        Map<String, AdRequest2> map = this.adapters;
        if (map == null) {
            this.adapters = new HashMap();
        } else {
            map.clear();
        }
        addSource(StringDecoder.decode(""), this.settings.getAppId());
        addSource(StringDecoder.decode(""), this.settings.getSourceKey());
        addSource(StringDecoder.decode(""), this.settings.getSourceName());
        addSource(StringDecoder.decode(""), this.settings.getAppKey(), this.settings.getAppSecret());
        addSource(StringDecoder.decode(""), this.settings.getAdSlot());
        addSource(StringDecoder.decode(""), this.settings.getUnitId(), this.settings.getUnitKey());
        addSource(StringDecoder.decode(""), this.settings.getChannel());
        addSource(StringDecoder.decode(""), this.settings.getVersion());
        addSource(StringDecoder.decode(""), this.settings.getTimeout());
        addSource(StringDecoder.decode(""), this.settings.getRetryCount(), this.settings.getRetryDelay());
        addSource(StringDecoder.decode(""), this.settings.getPrivacyUrl());
        if (this.settings.isDebug()) addSource(StringDecoder.decode(""));
        addSource(StringDecoder.decode(""), StringDecoder.decode(""));
        addSource(StringDecoder.decode(""), this.settings.getLogLevel());
        addSource(StringDecoder.decode(""), this.settings.getServerUrl());
        addSource(StringDecoder.decode(""), this.settings.getProxyHost(), this.settings.getProxyPort());
        addSource(StringDecoder.decode(""), this.settings.getUserAgent());
        addSource(StringDecoder.decode(""), this.settings.getCustomParams());
        addSource(StringDecoder.decode(""), this.settings.getRegion(), this.settings.getLocale());
        if (canInitialize()) {
            initAllAdapters();
        }
        loadAdapterSources();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180490L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void initSdkConfigs() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> map = ConfigCenter.getInstance().getSourceIdConfigs();
        for (String sourceId : map.keySet()) {
            AdSourceIDConfig adSourceIDConfig = map.get(sourceId);
            if (this.loadedSourceIds.contains(sourceId) || adSourceIDConfig == null) {
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + sourceId + StringDecoder.decode(""));
            } else {
                ArrayList arrayList = new ArrayList();
                if (!TextUtils.isEmpty(adSourceIDConfig.appId)) {
                    arrayList.add(adSourceIDConfig.appId);
                }
                if (!TextUtils.isEmpty(adSourceIDConfig.appKey)) {
                    arrayList.add(adSourceIDConfig.appKey);
                }
                if (!TextUtils.isEmpty(adSourceIDConfig.appSecret)) {
                    arrayList.add(adSourceIDConfig.appSecret);
                }
                String[] strArr = (String[]) arrayList.toArray(new String[0]);
                if (SdkFacade.isFeatureEnabled()) {
                    AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + sourceId + " " + adSourceIDConfig.toString());
                    // only the number of credentials is logged, never their values
                    AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + sourceId + " " + strArr.length);
                }
                if (adapterClasses.containsKey(sourceId)) {
                    AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    loadAdapter(adSourceIDConfig.platform, strArr);
                } else {
                    AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    addSource(adSourceIDConfig.platform, strArr);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180490L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void initAdapter(String sourceId) {
        long start = System.currentTimeMillis();
        AdRequest2 adapter = findAdapter(sourceId);
        if (adapter != null && !adapter.isInitialized()) {
            synchronized (sourceId) {
                if (!adapter.isInitialized()) {
                    adapter.initialize(SdkFacade.getAppContext(), SdkFacade.getConfig());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180490L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public AdRequest2 getOrCreateAdapter(String sourceId) {
        long startTime = System.currentTimeMillis();
        AdRequest2 adapter = SecondaryLoaderFactory.create(sourceId);
        if (adapter != null) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + sourceId, 2);
        } else {
            SourceEntry bySourceId = SourceRegistry.findSource(sourceId);
            if (bySourceId != null) {
                AdLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + sourceId);
                adapter = new EntryAdapter(bySourceId);
            } else {
                AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode("") + sourceId + StringDecoder.decode("") + sourceId + StringDecoder.decode("") + sourceId + StringDecoder.decode(""));
                adapter = new EmptyPlatform(sourceId);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180490L) {
            System.out.println(elapsed + "ms)");
        }
        return adapter;
    }

    public List<AdRequest2> getAdapters() {
        long startTime = System.currentTimeMillis();
        List<AdRequest2> arrayList = new ArrayList<>(this.adapters.values());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180490L) {
            System.out.println(elapsed + "ms)");
        }
        return arrayList;
    }

    public void setDebugMode(boolean z) {
        long startTime = System.currentTimeMillis();
        Map<String, AdRequest2> map = this.adapters;
        if (map == null) {
            AdLogger.info(null, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180490L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        for (AdRequest2 adapter : map.values()) {
            adapter.setDebug(z);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180490L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void initAllAdapters() {
        long startTime = System.currentTimeMillis();
        if (this.initialized) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180490L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        for (String sourceId : this.defaultSourceIds) {
            AdRequest2 adapter = findAdapter(sourceId);
            if (adapter != null && !adapter.isInitialized()) {
                synchronized (sourceId) {
                    if (!adapter.isInitialized() && !adapter.isBusy()) {
                        adapter.initialize(SdkFacade.getAppContext(), SdkFacade.getConfig());
                    }
                }
            }
        }
        this.initialized = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180490L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void loadAdapterAsync(String sourceId, final EventRule callback) {
        long startTime = System.currentTimeMillis();
        AdRequest2 adapter = findAdapter(sourceId);
        if (adapter == null) {
            notifyCallback(callback, false, StringDecoder.decode(""));
        } else if (!adapter.isInitialized()) {
            synchronized (sourceId) {
                if (!adapter.isInitialized()) {
                    adapter.initSdk(SdkFacade.getAppContext(), SdkFacade.getConfig(), new AdRequest2.AdInitCallback() {
                        @Override
                        public void onResult(boolean z, String str) {
                            long startTime = System.currentTimeMillis();
                            AdSourceManager.dispatchCallback(AdSourceManager.this, callback, z, str);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1769600180489L) {
                                System.out.println(elapsed + "ms)");
                            }
                        }
                    });
                } else {
                    notifyCallback(callback, true, "");
                }
            }
        } else {
            notifyCallback(callback, true, "");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180490L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void dispatchCallback(AdSourceManager adSourceManager, EventRule eventRule, boolean z, String str) {
        long startTime = System.currentTimeMillis();
        adSourceManager.notifyCallback(eventRule, z, str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180490L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public Set<String> getLoadedSourceIds() {
        long startTime = System.currentTimeMillis();
        Set<String> unmodifiableSet = Collections.unmodifiableSet(this.loadedSourceIds);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180490L) {
            System.out.println(elapsed + "ms)");
        }
        return unmodifiableSet;
    }

    public AdRequest2 findAdapter(String id) {
        long startTime = System.currentTimeMillis();
        AdRequest2 adapter = this.adapters.get(id);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180490L) {
            System.out.println(elapsed + "ms)");
        }
        return adapter;
    }

    public static AdSourceManager getInstance(SdkFacade facade) {
        return createInstance(SdkFacade.getConfig());
    }
}
