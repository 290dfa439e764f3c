package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.yao.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 位置配置门面：拉取广告位配置、高 ecpm 配置、预加载配置及 adProdId 映射，
 * 并在请求失败时回退到本地缓存或预置配置。
 */
public class PositionConfigManager {

    private static volatile PositionConfigManager instance;
    private static final String TAG = StringDecoder.decode("");
    private final Context appContext;
    private final AdConfigLoader configRepository;
    private final RequestGate requestGate;

    private PositionConfigManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.configRepository = new AdConfigLoader(appContext);
        this.requestGate = new RequestGate();
    }

    public static boolean checkStrategyTimed(PositionConfigManager manager, Settings2 settings, PositionConfigBean strategy) {
        return manager.canUseStrategy(settings, strategy);
    }

    public static PositionConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PositionConfigManager.class) {
                if (instance == null) {
                    instance = new PositionConfigManager(context);
                }
            }
        }
        return instance;
    }

    public void requestPositionAd(Settings2 settings) {
        ResponseCallbacks.SuccessListener<PositionConfigBean> success = PositionConfigBean -> loadFromStrategy(settings, PositionConfigBean);
        ResponseCallbacks.ErrorListener error = volleyError -> handleLoadError(settings, volleyError);
        PositionConfigHolder holder = StrategyFactory
                .getInstance()
                .getHolder(settings.getLabel(), settings.isEnabled());

        // 有可用的预置配置时直接使用，否则向服务端请求
        if (holder.enabled) {
            PositionConfigBean bean = holder.getConfig();
            if (bean != null) {
                AdLogger.logInfo(StringDecoder.decode(""),
                        StringDecoder.decode("") + settings.getLabel() + StringDecoder.decode(
                                ""));
                bean.setUseLocalStgReason(StringDecoder.decode(""));
                bean.setUsePresetCache(true);
                success.onSuccess(bean);
                return;
            }
        }
        configRepository.requestBidAsync(settings, success, error);
    }

    private void loadFromStrategy(Settings2 settings, PositionConfigBean data) {
        AdConfigCache.addPositionId(settings.getLabel());
        if (data.getAdPositionType() > 0) {
            PositionTypeReporter.report(data.getAdPositionType());
        }
        PositionConfigBean cachedConfig = null;
        data.setLocalCacheConfig(false);
        if (data.isUsePreStg()) {
            AdLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode("") + settings.getLabel(),
                    2);
            cachedConfig = AdConfigCache.getPositionConfig(settings.getLabel());
            if (cachedConfig != null) {
                if (SdkFacade.isFeatureEnabled()) {
                    AdLogger.log(StringDecoder.decode(""),
                            StringDecoder.decode("") + JSON.toJSONString(cachedConfig),
                            2);
                }
                cachedConfig.setUseLocalStgReason(
                        StringDecoder.decode(""));
            }
        }
        deliverConfig(settings, new AdLoadListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                if (settings.getAttachment() != null) {
                    settings.getAttachment().onError(errCode, errMsg);
                }
            }

            @Override
            public void onLoaded(PositionConfigBean data) {
                if (data != null) {
                    if (checkStrategyTimed(PositionConfigManager.this, settings, data)) {
                        AdLogger.log(StringDecoder.decode(""),
                                StringDecoder.decode("") + settings.getLabel()
                                        + StringDecoder.decode(""),
                                2);
                        AdConfigCache.savePositionConfig(settings.getLabel(), data);
                    } else {
                        AdConfigCache.putMemoryPositionConfig(settings.getLabel(), data);
                    }
                }
                if (settings.getAttachment() != null) {
                    settings.getAttachment().onLoaded(data);
                }
            }
        }, cachedConfig != null ? cachedConfig : data);
    }

    private boolean canUseStrategy(Settings2 settings, PositionConfigBean strategy) {
        boolean disabledByScore = strategy.isBidStrategy() && (settings.getScores() == null || settings.getScores().size() == 0);
        boolean serverBaseConfig = strategy.isUsePreStg();
        boolean preCacheConfig = strategy.isUsePresetCache();
        boolean result = !serverBaseConfig && !disabledByScore && !preCacheConfig;
        if (AdLogger.isDebugEnabled() && !result) {
            if (serverBaseConfig) {
                AdLogger.logInfo(StringDecoder.decode(""),
                        StringDecoder.decode("") + settings.getLabel()
                                + StringDecoder.decode(""));
            } else if (disabledByScore) {
                AdLogger.logInfo(StringDecoder.decode(""),
                        StringDecoder.decode("") + settings.getLabel()
                                + StringDecoder.decode(""));
            }
        }
        return result;
    }

    private void handleLoadError(Settings2 settings, VolleyError error) {
        PositionConfigBean defaultCfg = null;
        if (!(error instanceof NoConnectionError)) {
            if (!settings.hasSingleScores()) {
                defaultCfg = AdConfigCache.getPositionConfig(settings.getLabel());
                if (defaultCfg == null) {
                    AdLogger.logInfo(StringDecoder.decode(""),
                            StringDecoder.decode("")
                                    + error.getClass().getSimpleName());
                    defaultCfg = StrategyFactory.getInstance().createHolder(settings.getLabel(), 0).getConfig();
                    if (defaultCfg == null) {
                        AdLogger.logInfo(StringDecoder.decode(""),
                                StringDecoder.decode("") + settings.getLabel()
                                        + StringDecoder.decode(""));
                    }
                } else {
                    AdLogger.logInfo(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
            } else {
                AdLogger.logError(StringDecoder.decode(""),
                        StringDecoder.decode("")
                                + error);
            }
        }

        Pair<Integer, String> errorInfo = buildErrorInfo(error);

        if (defaultCfg != null) {
            defaultCfg.setLocalCacheConfig(true);
            defaultCfg.setUseLocalStgReason(errorInfo.first + StringDecoder.decode("") + errorInfo.second);
            deliverConfig(settings, settings.getAttachment(), defaultCfg);
            AdConfigCache.putMemoryPositionConfig(settings.getLabel(), defaultCfg);
        } else if (settings.getAttachment() != null) {
            settings.getAttachment().onError(errorInfo.first, errorInfo.second);
        }
    }

    private Pair<Integer, String> buildErrorInfo(VolleyError error) {
        int code = -500;
        String msg = error.getClass().getSimpleName() + StringDecoder.decode("") + error.getMessage();
        if (error instanceof YGServerError) {
            msg = StringDecoder.decode("") + msg;
            code = ((YGServerError) error).getErrorCode();
        } else if (error instanceof ParseError) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            for (StackTraceElement ele : error.getStackTrace()) {
                sb.append(StringDecoder.decode(""));
                sb.append(ele.toString());
            }
            msg += sb.toString();
        } else if (error instanceof TimeoutError) {
            code = 500;
            msg = StringDecoder.decode("");
        } else if (error instanceof NoConnectionError) {
            msg = StringDecoder.decode("");
        } else {
            code = -1;
        }
        return new Pair<>(code, msg);
    }

    private void deliverConfig(Settings2 settings, AdLoadListener callback, PositionConfigBean cfg) {
        if (cfg != null && cfg.isAlgStrategy()) {
            PrefetchManager.getInstance().prefetch();
        }
        if (callback == null) {
            return;
        }
        if (cfg != null && !cfg.isEmpty()) {
            if (TextUtils.isEmpty(cfg.getIp())) {
                cfg.setIp(AdPositionConfigManager.getInstance().getConfigTag());
            }
            propagateToItems(settings.getDescription(), settings.getLabel(),
                    cfg, cfg.getAdConfig());
            propagateToItems(settings.getDescription(), settings.getLabel(),
                    cfg, cfg.getBidConfigs());
            callback.onLoaded(cfg);
        } else {
            callback.onError(-1, StringDecoder.decode(""));
        }
    }

    /**
     * 把广告位配置上的公共字段复制到每个配置项中。
     */
    private void propagateToItems(String adProdId, String posId, PositionConfigBean bean, ArrayList<PositionConfigBean.PositionConfigItem> config) {
        if (config == null) {
            return;
        }
        for (PositionConfigBean.PositionConfigItem item : config) {
            item.setVAdPosId(bean.getVAdPosId());
            item.setVadPosName(bean.getVadPosName());
            item.setAdProductID(adProdId);
            item.setAdPositionID(posId);
            item.setStgId(bean.getStgId());
            item.setStgName(bean.getStgName());
            item.setCrowdId(bean.getCrowdId());
            item.setModuleId(bean.getModuleId());
            item.setModuleName(bean.getModuleName());
            item.setCpAdPosId(bean.getCpAdPosId());
            item.setAdPosName(bean.getAdPosName());
            item.setAdPositionType(bean.getAdPositionType());
            item.setAdPositionTypeName(bean.getAdPositionTypeName());
            item.setMaxShowCount(bean.getShowLimit());
            item.setEcpmLimit(bean.getEcpmLimit());
            item.setMuted(bean.getMuted());
            item.setIp(bean.getIp());
            item.setAutoStrategyId(bean.getAutoStrategyId());
            item.setAutoStrategyType(bean.getAutoStrategyType());
            item.setBidStrategyType(bean.getBidStrategyType());
            item.setUsePresetCache(bean.isUsePresetCache());
            item.setUseLocalStgReason(bean.getUseLocalStgReason());
        }
    }

    private void parseHighEcpmConfig(JSONObject response, BidCallback<HighEcpmPositionConfigBean> callback) {
        HighEcpmPositionConfigBean bean = JSON.parseObject(
                response.toString(), HighEcpmPositionConfigBean.class);
        if (bean != null) {
            prepareBeanConfigs(bean.poolConfigs);
            prepareBeanConfigs(bean.errorPoolConfigs);
            prepareBeanConfigs(bean.bottomAdPoolConfigs);
            prepareBeanConfigs(bean.errorBottomAdPoolConfigs);
        }
        ThreadUtils2.postToMain(() -> callback.onSuccess(bean));
    }

    private void parseHighEcpmAsync(BidCallback<HighEcpmPositionConfigBean> callback, JSONObject data) {
        ThreadUtils2.postToBackground(() -> parseHighEcpmConfig(data, callback));
    }

    /**
     * 拉取预加载配置，在后台线程解析后切回主线程回调。
     */
    public void fetchPreLoadConfig(BidCallback<PreLoadBean> callback) {
        configRepository.reportLog(response -> {
            ThreadUtils2.postToBackground(() -> {
                PreLoadBean data = JSON.parseObject(
                        response.toString(), PreLoadBean.class);
                ThreadUtils2.postToMain(() -> {
                    if (data != null) {
                        callback.onSuccess(data);
                    } else {
                        callback.onFail(StringDecoder.decode(""));
                    }
                });
            });
        }, error -> callback.onFail(error.getMessage()));
    }

    /**
     * 拉取高 ecpm 配置。
     */
    public void fetchHighEcpmConfig(BidCallback<HighEcpmPositionConfigBean> callback) {
        configRepository.sendStatsReport(
                response -> parseHighEcpmAsync(callback, response),
                error -> callback.onFail(error.getMessage())
        );
    }

    /**
     * 拉取 adProdId 到 posAdId 的映射。
     */
    public void fetchAdProdIdMappings(BidCallback<List<AdProdID2PosAdIDBean>> callback) {
        configRepository.reportStartup(
                response -> {
                    JSONArray jsonArray = response.optJSONArray(StringDecoder.decode(""));
                    if (jsonArray == null) {
                        callback.onFail(null);
                        return;
                    }
                    callback.onSuccess(JSON.parseArray(jsonArray.toString(), AdProdID2PosAdIDBean.class));
                },
                error -> callback.onFail(null)
        );
    }

    /**
     * 用广告池信息补全每个配置 bean，并把公共字段复制到其配置项。
     */
    private void prepareBeanConfigs(List<? extends PositionConfigBean> beans) {
        if (beans == null) return;
        for (PositionConfigBean bean : beans) {
            bean.setCpAdPosId(bean.getAdPoolId());
            bean.setVAdPosId(bean.getAdPoolId());
            bean.setAdPosName(bean.getAdPoolName());
            propagateToItems(null, bean.getAdPoolId(), bean, bean.getAdConfig());
            propagateToItems(null, bean.getAdPoolId(), bean, bean.getBidConfigs());
        }
    }


}
