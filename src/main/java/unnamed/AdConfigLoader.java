package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

public class AdConfigLoader extends AbstractBidder {

    private static final String viewCache = StringDecoder.decode("");

    public AdConfigLoader(Context context) {
        super(context);
    }

    private void sendBidRequest(Settings2 settings2, ResponseCallbacks.Listener listener, ResponseCallbacks.ErrorListener errorListener) {

        long l = System.currentTimeMillis();
        String url;
        if (SdkFacade.getConfig().isTestEnv()) {
            url = encryptParam(StringDecoder.decode(""));
        } else {
            url = encryptParam(StringDecoder.decode(""));
        }

        AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(Codec.encode(settings2.getLabel()))
                .setSessionId(Codec.encode(settings2.getName()))
                .setRealtimeBid(true)
                .setNetworkType(Codec.encode(DeviceInfoProvider.getDeviceId(SdkFacade.getAppContext())))
                .setOperationCount((int) AlgorithmManager.getInstance().getOperationCount())
                .setRealTimeBidType(settings2.getKind());

        if (AdConfigCache.containsPositionId(settings2.getLabel())) {
            String stgId = AdConfigCache.getStgIdByPositionId(settings2.getLabel());
            builder.setPreStgId(Codec.encode(stgId));
        } else {
            AdLogger.log(StringDecoder.decode("") + settings2.getLabel(), StringDecoder.decode("") + settings2.getLabel() + StringDecoder.decode(""), 2);
        }

        ItemRegistry.ItemInfo dispatchItem = ItemRegistry.getItemInfo(StringDecoder.decode(""));
        if (dispatchItem != null && dispatchItem.versionCode >= 220) {
            builder.setBidSupport(true);
        }

        if (settings2.getPriority() > 0) {
            builder.setStgType(settings2.getPriority());
        }

        if (settings2.getCachePrice() != null) {
            builder.setCachePrice(settings2.getCachePrice());
        }

        if (settings2.getScores() != null) {
            builder.putAllMaxBidEcpmMap(settings2.getScores());
        }

        if (AdLoadManager2.TimedAdCalls.isAdReady()) {
            builder.putAllCustomTagMap(AdLoadManager2.TimedAdCalls.getStatsMap());
        }

        int timeoutSeconds = settings2.getTimeoutSeconds();
        if (timeoutSeconds > 0) {
            builder.setFirstAdPositionType(PositionTypeReporter.isTypeReported(settings2.getTimeoutSeconds()) ? 0 : 1);
            PositionTypeReporter.markTypeReported(settings2.getTimeoutSeconds());
        }

        builder.setFirstSessionId(Codec.encode(AdConfigCache.getChannel()));

        int firstAdPosId = 1;
        if (PositionTypeReporter.isPositionReported(settings2.getLabel())) {
            firstAdPosId = 0;
        } else {
            firstAdPosId = 1;
            PositionTypeReporter.markPositionReported(settings2.getLabel());
        }
        builder.setFirstAdPosId(firstAdPosId);

        TimeoutPolicy retryPolicy = null;

        if(StrategyFactory.getInstance().isEnabledFor(settings2.getLabel())) {

            int timeout = 5000;
            AdConfig3 adGlobalConfigBean =  AdConfigCache.getAdPositionConfig();
            if(adGlobalConfigBean != null && adGlobalConfigBean.timeoutMillis > 0) {
                timeout = (int) adGlobalConfigBean.timeoutMillis;
            }

            retryPolicy = new TimeoutPolicy(timeout, 0, 1.0f);
        }
        ProtoRequest<AdConfigProto.AdConfigResp> configReqMessageAdRequest = (ProtoRequest<AdConfigProto.AdConfigResp>) ProtoRequest.builderFor(SdkFacade.getAppContext(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setBody(builder.build())
                .setUrl(url)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(retryPolicy)

                .setResponseHandler(resp -> {

                    long l2 = System.currentTimeMillis();

                    if (listener != null) {
                        PositionConfigBean bean = ResponseParser.parse(resp);
                        listener.onResult(bean);
                    }

                    l2 = System.currentTimeMillis() - l2;
                    if (l2 > 1769600180178L) {
                        System.out.println(l2 + "ms)");
                    }
                })

                .setErrorListener(errorListener)
                .build();
        configReqMessageAdRequest.start();

        l = System.currentTimeMillis() - l;
        if (l > 1769600180178L) {
            System.out.println(l + "ms)");
        }
    }


    public void sendStatsReport(ResponseCallbacks.Listener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {

        long l = System.currentTimeMillis();
        String url;
        if (SdkFacade.getConfig().isTestEnv()) {
            url = encryptParam(StringDecoder.decode(""));
        } else {
            url = encryptParam(StringDecoder.decode(""));
        }

        JSONObject requestBody = new JSONObject();
        if (AdLoadManager2.TimedAdCalls.isAdReady()) {
            AdLoadManager2.TimedAdCalls.applyJsonConfig(requestBody);
        }
        try {

            requestBody.put(StringDecoder.decode(""), AlgorithmManager.getInstance().getOperationCount());

            JsonObjectRequest it = (JsonObjectRequest) NetworkClient.newRequestBuilder(SdkFacade.getAppContext())
                    .setUrl(url)
                    .setBody(requestBody)
                    .setResponseHandler(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy(15000, 3, 1.0f))
                    .build();
            it.dispatch();
        } catch (Exception e) {
            errorListener.onError(new VolleyError(e));
        }

        l = System.currentTimeMillis() - l;
        if (l > 1769600180178L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public String getApiPath() {

        long currentTimeMillis = System.currentTimeMillis();
        String path = StringDecoder.decode("");
        long used = System.currentTimeMillis() - currentTimeMillis;
        if (used > 1769600180178L) {
            System.out.println(used + "ms)");
        }
        return path;
    }

    public void reportStartup(ResponseCallbacks.Listener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {

        long l = System.currentTimeMillis();
        String reportStartupUrl;
        if (SdkFacade.getConfig().isTestEnv()) {
            reportStartupUrl = encryptParam(StringDecoder.decode(""));
        } else {
            reportStartupUrl = encryptParam(StringDecoder.decode(""));
        }

        JSONObject dataResult = new JSONObject();
        JsonObjectRequest it = (JsonObjectRequest) NetworkClient.newRequestBuilder(SdkFacade.getAppContext())
                .setUrl(reportStartupUrl)
                .setBody(dataResult)
                .setResponseHandler(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new RetryPolicy(15000, 3, 1.0f))
                .build();
        it.dispatch();
        l = System.currentTimeMillis() - l;
        if (l > 1769600180178L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public String encryptParam(String rawSource) {

        long currentTimeMillis = System.currentTimeMillis();
        String res = DeviceInfoHelper.buildSignature(DeviceInfoProvider.getServerHost(), getApiPath(), rawSource);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180178L) {
            System.out.println(l + "ms)");
        }
        return res;
    }

    public void reportEvent(String positionId, String eventName,
                            ResponseCallbacks.Listener<JSONObject> listener,
                            ResponseCallbacks.ErrorListener errorListener) {
        long l = System.currentTimeMillis();
        String reportEventUrl;
        if (SdkFacade.getConfig().isTestEnv()) {
            reportEventUrl = encryptParam(StringDecoder.decode(""));
        } else {
            reportEventUrl = encryptParam(StringDecoder.decode(""));
        }

        try {
            JSONObject event = new JSONObject();

            event.put(StringDecoder.decode(""), positionId);
            event.put(StringDecoder.decode(""), eventName);
            event.put(StringDecoder.decode(""), DeviceInfoProvider.getDeviceId(SdkFacade.getAppContext()));
            event.put(StringDecoder.decode(""), AlgorithmManager.getInstance().getOperationCount());

            if (AdConfigCache.containsPositionId(positionId)) {
                event.put(StringDecoder.decode(""), AdConfigCache.getStgIdByPositionId(positionId));
            } else {
                AdLogger.log(StringDecoder.decode("") + positionId, StringDecoder.decode("") + positionId + StringDecoder.decode(""), 2);
            }

            ItemRegistry.ItemInfo dispatchItem = ItemRegistry.getItemInfo(StringDecoder.decode(""));
            if (dispatchItem != null && dispatchItem.versionCode >= 220) {
                event.put(StringDecoder.decode(""), true);
            }


            JsonObjectRequest it = (JsonObjectRequest) NetworkClient.newRequestBuilder(SdkFacade.getAppContext())
                    .setUrl(reportEventUrl)
                    .setBody(event)
                    .setResponseHandler(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy(15000, 3, 1.0f))
                    .build();
            it.dispatch();
        } catch (Exception e) {
            errorListener.onError(new VolleyError(e));
        }
        l = System.currentTimeMillis() - l;
        if (l > 1769600180178L) {
            System.out.println(l + "ms)");
        }
    }

    public void reportLog(ResponseCallbacks.Listener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {

        long l = System.currentTimeMillis();
        String reportLogUrl;
        if (SdkFacade.getConfig().isTestEnv()) {
            reportLogUrl = encryptParam(StringDecoder.decode(""));
        } else {
            reportLogUrl = encryptParam(StringDecoder.decode(""));
        }
        JSONObject log = new JSONObject();
        JsonObjectRequest it = (JsonObjectRequest) NetworkClient.newRequestBuilder(SdkFacade.getAppContext())
                .setUrl(reportLogUrl)
                .setBody(log)
                .setResponseHandler(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new RetryPolicy(15000, 3, 1.0f))
                .build();
        it.dispatch();
        l = System.currentTimeMillis() - l;
        if (l > 1769600180178L) {
            System.out.println(l + "ms)");
        }
    }

    public void requestBidAsync(Settings2 settings2, ResponseCallbacks.Listener<PositionConfigBean> listener, ResponseCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        MainThreadExecutor.post(() -> sendBidRequest(settings2, listener, errorListener));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1769600180178L) {
            System.out.println(endTime + "ms)");
        }
    }
}
