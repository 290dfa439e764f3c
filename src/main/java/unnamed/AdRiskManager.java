package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.AbnormalParamResp;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AdRiskManager {
    public static final String TAG = StringDecoder.decode("");
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    static {
        LogTagRegistry.register(StringDecoder.decode(""), 2);
    }

    /**
     * 根据风控平台名单筛选广告加载器并发起请求
     *
     * @param context 用于创建请求
     * @param ecpm    收到的广告价格
     */
    public static void start(Context context, double ecpm) {
        long s = System.currentTimeMillis();
        try {
            if (loading.get()) {
                AdLogger.debug(TAG, StringDecoder.decode(""));
                return;
            }

            loading.set(true);
            AdLogger.debug(TAG, StringDecoder.decode(""));

            double minLimit = 500;
            AdConfig3.FloorConfig config = AdPositionConfigManager.getInstance().getAdConfigExtra();
            if (config != null) {
                minLimit = config.floor;
                AdLogger.debug(TAG, StringDecoder.decode("") + minLimit);
            }

            if (ecpm < minLimit) {
                AdLogger.debug(TAG, StringDecoder.decode("") + ecpm + StringDecoder.decode("") + minLimit);
                loading.set(false);
                return;
            }

            fetchRiskPlatforms(new Observer<List<AbnormalParamResp.AbnormalParam>>() {
                @Override
                public void onChanged(List<AbnormalParamResp.AbnormalParam> params) {
                    long s = System.currentTimeMillis();
                    try {
                        if (params == null || params.size() < 1) {
                            AdLogger.debug(TAG, StringDecoder.decode(""));
                            loading.set(false);
                            return;
                        }

                        ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap = toPlatformMap(params);
                        if (SdkFacade.isFeatureEnabled()) {
                            AdLogger.debug(TAG, StringDecoder.decode("") + JSON.toJSONString(platformMap));
                        }

                        //广告加载器列表
                        ArrayMap<String, AdLoader> loaderMap = new ArrayMap<>();

                        selectLoaders(AdLoaderPool.getCacheSource().getLoaderSets(), platformMap, loaderMap, StringDecoder.decode(""));
                        selectLoaders(AdLoaderPool.getSourceBuilder().getLoaderSets(), platformMap, loaderMap, StringDecoder.decode(""));
                        selectLoaders(AdLoaderPool.getSettings().getLoaderSets(), platformMap, loaderMap, StringDecoder.decode(""));
                        selectLoaders(AdLoaderPool.getLoaderFactory().getLoaderSets(), platformMap, loaderMap, StringDecoder.decode(""));

                        startLoaders(context, loaderMap);
                        loading.set(false);
                        AdLogger.debug(TAG, StringDecoder.decode(""));
                    } finally {
                        long t = System.currentTimeMillis() - s;
                        if (t > 1769600180429L) {
                            System.out.println(t + "ms)");
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            loading.set(false);
            throw e;
        } finally {
            long t = System.currentTimeMillis() - s;
            if (t > 1769600180428L) {
                System.out.println(t + "ms)");
            }
        }

    }

    private static void fetchRiskPlatforms(final Observer<List<AbnormalParamResp.AbnormalParam>> observer) {
        long s = System.currentTimeMillis();
        try {
            String hostStr = StringDecoder.decode(ServiceLocator.get(AppConfig2.class).getMode() == 0 ? "" : "");

            String url = DeviceInfoHelper.buildSignature(hostStr, StringDecoder.decode(""), StringDecoder.decode(""));

            BaseRequest req = NetworkClient.getClient(SdkFacade.getAppContext()).newRequest(url)
                    .onSuccess(new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject resp) {
                            long s = System.currentTimeMillis();
                            try {
                                List<AbnormalParamResp.AbnormalParam> params = null;

                                if (resp != null) {
                                    if (SdkFacade.isFeatureEnabled()) {
                                        AdLogger.debug(TAG, StringDecoder.decode("") + resp.toString());
                                    }

                                    AbnormalParamResp r2 = JSON.parseObject(resp.toString(), AbnormalParamResp.class);
                                    if (r2 != null) {
                                        params = r2.getRiskPlatforms();
                                    }

                                }

                                if (observer != null) {
                                    observer.onChanged(params);
                                }
                            } finally {
                                loading.set(false);
                                long t = System.currentTimeMillis() - s;
                                if (t > 1769600180429L) {
                                    System.out.println(t + "ms)");
                                }
                            }
                        }
                    })
                    .onError(new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            long s = System.currentTimeMillis();
                            try {
                                if (observer != null) {
                                    observer.onChanged(null);
                                }
                            } finally {
                                long t = System.currentTimeMillis() - s;
                                if (t > 1769600180429L) {
                                    System.out.println(t + "ms)");
                                }
                            }

                        }
                    })
                    .setMethod(1)
                    .setRetryPolicy(new RequestRetryPolicy(15 * 1000, 3, 1.0f))
                    .build();
            req.dispatch();
        } finally {
            long t = System.currentTimeMillis() - s;
            if (t > 1769600180428L) {
                System.out.println(t + "ms)");
            }
        }

    }

    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> toPlatformMap(List<AbnormalParamResp.AbnormalParam> params) {
        long s = System.currentTimeMillis();
        try {
            ArrayMap<String, AbnormalParamResp.AbnormalParam> map = new ArrayMap<>();

            for (AbnormalParamResp.AbnormalParam p : params) {
                map.put(p.getPlatform().toLowerCase(), p);
            }

            return map;
        } finally {
            long t = System.currentTimeMillis() - s;
            if (t > 1769600180428L) {
                System.out.println(t + "ms)");
            }
        }
    }

    private static void selectLoaders(Collection<? extends SortedSet<AdEntry>> sets, ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap, ArrayMap<String, AdLoader> loaderMap, String sourceName) {
        long s = System.currentTimeMillis();
        try {
            if (sets == null || sets.isEmpty()) {
                AdLogger.debug(TAG, StringDecoder.decode("") + sourceName + StringDecoder.decode(""));
                return;
            }

            for (SortedSet<AdEntry> set : sets) {
                if (set == null) {
                    continue;
                }

                for (AdEntry entry : set) {
                    if (entry == null || entry.loader == null) {
                        continue;
                    }

                    AdLoader loader = entry.loader;

                    if (AdLogger.isDebugEnabled()) {
                        AdLogger.debug(TAG, StringDecoder.decode("") + sourceName + StringDecoder.decode("") + entry.toString());
                    }

                    String provider = loader.getSource() != null ? loader.getSource().getPlatform() : StringDecoder.decode("");
                    if (!platformMap.containsKey(provider.toLowerCase())) {
                        if (AdLogger.isDebugEnabled()) {
                            AdLogger.debug(TAG, StringDecoder.decode("") + platformMap.keySet().toString());
                        }
                        continue;
                    }

                    AbnormalParamResp.AbnormalParam abnormalParam = platformMap.get(provider.toLowerCase());
                    if (abnormalParam == null) {
                        continue;
                    }

                    if (!abnormalParam.getAdIds().contains(StringDecoder.decode("")) && !abnormalParam.getAdIds().contains(loader.getAdId())) {
                        AdLogger.debug(TAG, StringDecoder.decode("") + sourceName + StringDecoder.decode("") + loader.getAdId());
                        continue;
                    }

                    //-99 匹配所有广告类型
                    if (!abnormalParam.getAdPosTypes().contains(-99) && !abnormalParam.getAdPosTypes().contains(loader.getAdPosType())) {
                        AdLogger.debug(TAG, StringDecoder.decode("") + sourceName + StringDecoder.decode("") + loader.getAdPosType());
                        continue;
                    }

                    if (abnormalParam.getEcpm() >= loader.getEcpm()) {
                        AdLogger.debug(TAG, StringDecoder.decode("") + sourceName + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("") + abnormalParam.getEcpm());
                        continue;
                    }

                    if (!abnormalParam.isIncludeBid() && (loader.isBidding() || loader.isServerBidding())) {
                        AdLogger.debug(TAG, StringDecoder.decode("") + sourceName + StringDecoder.decode(""));
                        continue;
                    }

                    String key = TextUtils.isEmpty(loader.getLoaderKey()) ? loader.getPositionId() : loader.getLoaderKey();
                    AdLogger.log(TAG, StringDecoder.decode("") + sourceName + StringDecoder.decode("") + key, 1);

                    loader.setRiskMatched(true);
                    loader.setLoadMode(2);

                    loaderMap.put(key, loader);
                }
            }
        } finally {
            long t = System.currentTimeMillis() - s;
            if (t > 1769600180428L) {
                System.out.println(t + "ms)");
            }
        }
    }

    private static void startLoaders(Context context, ArrayMap<String, AdLoader> loaderMap) {
        long s = System.currentTimeMillis();
        try {
            if (loaderMap == null || loaderMap.isEmpty()) {
                return;
            }

            Collection<String> keys = loaderMap.keySet();
            for (String key : keys) {
                AdLoader loader = loaderMap.get(key);
                if (loader == null) {
                    continue;
                }


                if (canLoad(loader)) {//需要并且可以请求
                    startLoader(context, loader);
                }

            }
        } finally {
            long t = System.currentTimeMillis() - s;
            if (t > 1769600180428L) {
                System.out.println(t + "ms)");
            }
        }

    }

    private static boolean canLoad(AdLoader loader) {
        long s = System.currentTimeMillis();
        try {
            if (loader == null || loader.getLoadManager() == null) {
                return false;
            }


            AdLoadManager2 manager = loader.getLoadManager();
            if (manager.isDisabled()) {
                AdLogger.debug(TAG, StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
                return false;
            }

            if (manager.isShowing()) {
                AdLogger.debug(TAG, StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
                return false;
            }

            if (manager.isLoading()) {
                AdLogger.debug(TAG, StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
                return false;
            }

            //是否在缓存池中
            if (AdLoaderPool.getCacheSource().findLoader(manager.getPositionId()) != null) {
                AdLogger.debug(TAG, StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
                return false;
            }


            if (!(manager.getParams() != null && manager.getParams().isForceLoad()) && AdLoaderPool.getSourceBuilder().findByKey(manager.getSourceKey(), true) != null) {
                AdLogger.debug(TAG, StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
                return false;
            }

            if (AdLoaderPool.getSettings().findByPosition(manager.getPositionType(), manager.getAdStyle(), manager.getSubType(), true) != null) {
                AdLogger.debug(TAG, StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
                return false;
            }

            if (AdLoaderPool.getLoaderFactory().findByFlags(manager.getFlowId()) != null) {
                AdLogger.debug(TAG, StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
                return false;
            }

            return true;
        } finally {
            long t = System.currentTimeMillis() - s;
            if (t > 1769600180428L) {
                System.out.println(t + "ms)");
            }
        }
    }

    private static void startLoader(Context context, AdLoader loader) {
        long s = System.currentTimeMillis();
        try {
            if (context == null || loader == null) {
                return;
            }

            AdLogger.debug(TAG, StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""));
            AdEventListener2 listener = new AdEventListener2(loader.getPositionId());
            AdLoadManager2 adLoadManager = new AdLoadManager2(
                    context,
                    listener, null);

            adLoadManager.markClosed();
        } finally {
            long t = System.currentTimeMillis() - s;
            if (t > 1769600180429L) {
                System.out.println(t + "ms)");
            }
        }
    }
}
