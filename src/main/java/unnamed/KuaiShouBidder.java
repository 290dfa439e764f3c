package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class KuaiShouBidder extends AbstractBidder{

    public KuaiShouBidder() {
        super(SdkFacade.getContext());
    }

    public static KuaiShouBidder getInstance() {
        long startTime = System.currentTimeMillis();
        KuaiShouBidder instance = SingletonHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172126L) {
            System.out.println(elapsed + "ms)");
        }
        return instance;
    }

    public static class SingletonHolder {
        private static final KuaiShouBidder INSTANCE = new KuaiShouBidder();

        private SingletonHolder() {}

        public static KuaiShouBidder get() {
            long startTime = System.currentTimeMillis();
            KuaiShouBidder instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600172125L) {
                System.out.println(elapsed + "ms)");
            }
            return instance;
        }

    }


    /**
     * Sends the bidding request as a protobuf message.
     */
    private void requestBiddingLegacy(String token, String duanId, String requestId, BidCallback<KuaiShouS2SBiddingBean.Resp> listener){
        long startTime = System.currentTimeMillis();
        ((ProtoRequest) ProtoRequest.builderFor(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .withBody(KuaiShouS2SBiddingBean.Req.newBuilder()
                        .setSdkToken(Codec.encode(token))
                        .setSessionId(Codec.encode(requestId))
                        .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                                .setPosId(Long.parseLong(duanId))
                                .build())

                        .build())
                .withUrlParam(DeviceInfoProvider.buildSignature(DeviceInfoProvider.getServerHost(),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")))
                .setMethod(1)
                .onResponse(bidding -> {
                    long callbackStart = System.currentTimeMillis();
                    if (AdLogger.isDebug()) {
                        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("")+JsonFormat.printToString(bidding));
                    }
                    listener.onSuccess(bidding);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1769600172127L) {
                        System.out.println(callbackElapsed + "ms)");
                    }
                }).onFailure(error -> {
                    long callbackStart = System.currentTimeMillis();
                    listener.onFail(error.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1769600172127L) {
                        System.out.println(callbackElapsed + "ms)");
                    }
                }).build()).start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172126L) {
            System.out.println(elapsed + "ms)");
        }
    }


    private final void requestBidding(String token, String duanId, String requestId, String avatar, BidCallback<KuaiShouS2SBiddingBean.Resp> listener) {
        long startTime = System.currentTimeMillis();
        String posUrl = StringDecoder.decode("");
        try {
            JSONObject bodyObj = new JSONObject();
            bodyObj.put(StringDecoder.decode(""), requestId);
            bodyObj.put(StringDecoder.decode(""), avatar);
            bodyObj.put(StringDecoder.decode(""), token);
            JSONArray adImpInfoObj = new JSONArray();
            JSONObject posIdObj = new JSONObject();
            posIdObj.put(StringDecoder.decode(""), duanId);
            posIdObj.put(StringDecoder.decode(""),1);
            adImpInfoObj.put(0, posIdObj);
            bodyObj.put(StringDecoder.decode(""), adImpInfoObj);

            ((JsonPostRequest) ((NetworkClient.Builder) ((NetworkClient.Builder) ((NetworkClient.Builder) NetworkClient.create(SdkFacade.getContext())
                    .newBuilder())
                    .withTimeout())
                    .withRetry())
                    .setUrl(posUrl)
                    .setMethod(1)
                    .setBody(bodyObj)
                    .onResponse(data -> {
                        long callbackStart = System.currentTimeMillis();
                        try {
                            long result = data.optLong(StringDecoder.decode(""), -1);
                            String errorMsg = data.optString(StringDecoder.decode(""), "");
                            long llsid = data.optLong(StringDecoder.decode(""), -1);
                            String egid = data.optString(StringDecoder.decode(""), "");
                            String cookie = data.optString(StringDecoder.decode(""), "");
                            String impAdInfo = data.optString(StringDecoder.decode(""), "");
                            String extra = data.optString(StringDecoder.decode(""), "");
                            
                            KuaiShouS2SBiddingBean.KsOriginResponse.Builder ksOriginResponseBuilder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                                    .setResult(result)
                                    .setErrorMsg(errorMsg)
                                    .setLlsid(llsid)
                                    .setEgid(egid)
                                    .setCookie(cookie)
                                    .setImpAdInfo(impAdInfo)
                                    .setExtra(extra);

                            JSONArray bidInfo = data.optJSONArray(StringDecoder.decode(""));
                            if (bidInfo != null && bidInfo.length() > 0) {
                                for (int i = 0; i < bidInfo.length(); i++) {
                                    JSONObject bidObj = bidInfo.optJSONObject(i);
                                    if (bidObj != null) {
                                        KuaiShouS2SBiddingBean.AdBids bid = KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                                .setCreativeId(bidObj.optLong(StringDecoder.decode(""), -1))
                                                .setEcpm(bidObj.optLong(StringDecoder.decode(""), 0))
                                                .setBidEcpm(bidObj.optLong(StringDecoder.decode(""), 0))
                                                .setWinNoticeUrl(bidObj.optString(StringDecoder.decode(""), ""))
                                                .setLossNoticeUrl(bidObj.optString(StringDecoder.decode(""), ""))
                                                .build();
                                        ksOriginResponseBuilder.addAdBids(bid);
                                    }
                                }
                            }
                            
                            KuaiShouS2SBiddingBean.Resp resp = KuaiShouS2SBiddingBean.Resp.newBuilder()
                                    .setRequestId(llsid + "")
                                    .setKsOriginResponse(ksOriginResponseBuilder.build())
                                    .build();
                            listener.onSuccess(resp);
                        } catch (Exception e) {
                            listener.onFail(e.getMessage());
                        }
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1769600172127L) {
                            System.out.println(callbackElapsed + "ms)");
                        }
                    }).onFailure(error -> {
                        long callbackStart = System.currentTimeMillis();
                        String defaultMessage = StringDecoder.decode("");
                        listener.onFail(error != null ? error.getMessage() : defaultMessage);
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1769600172127L) {
                            System.out.println(callbackElapsed + "ms)");
                        }
                    }).build()).dispatch();
        } catch (Exception e) {
            listener.onFail(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172127L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public String getAdSourceName() {
        long startTime = System.currentTimeMillis();
        String name = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172127L) {
            System.out.println(elapsed + "ms)");
        }
        return name;
    }

    public final void loadBids(String token, String requestId, String avatar, String extra, BidCallback<KuaiShouS2SBiddingBean.Resp> listener){
        long startTime = System.currentTimeMillis();
        boolean enableSignatureAuth = SdkFacade.getVersionCode() >= 30500 ?
                AdPositionConfigManager.getInstance().isAllowedIgnoreCase(StringDecoder.decode("")) :
                AdPositionConfigManager.getInstance().isDefaultEnabled();

        if (enableSignatureAuth) {
            String duanId = AdPositionConfigManager.getInstance().getConfigKey();
            requestBidding(token, requestId, duanId, avatar, listener);
        }else{
            requestBiddingLegacy(token, requestId, extra, listener);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172126L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public String getSdkVersion() {
        long startTime = System.currentTimeMillis();
        String version = DeviceInfoProvider.getServerHost();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600172127L) {
            System.out.println(elapsed + "ms)");
        }
        return version;
    }
}
