package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

public final class CsjBidClient extends AbstractBidder {
    private CsjBidClient() {
        super(SdkFacade.getApplication());
    }

    public static CsjBidClient getInstance() {
        long startTime = System.currentTimeMillis();
        CsjBidClient instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600179510L) {
            System.out.println(elapsed + "ms)");
        }
        return instance;
    }

    /**
     * 原竞价接口请求
     */
    private void requestBid(String token, String positionId, String adStyle, String sessionId, BidCallback<CSJS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        ProtoRequest.builderFor(context, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .body(CSJS2SBiddingBean.Req.newBuilder()
                        .setToken(Codec.encode(token))
                        .setSessionId(Codec.encode(sessionId))
                        .addAdsLots(StringDecoder.decode("")  + SdkFacade.getAppKey()  + StringDecoder.decode("")  + positionId  + StringDecoder.decode("")  + adStyle)
                        .build())
                .url(DeviceInfoProvider.buildSignature(DeviceInfoProvider.getServerHost(),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")))
                .method(1)
                .success(
                        respPb -> {
                            long callbackStart = System.currentTimeMillis();
                            if (AdLogger.isDebugEnabled()) {
                                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + JsonFormat.printToString(respPb));
                            }
                            callback.onSuccess(respPb);
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1769600179511L) {
                                System.out.println(callbackElapsed + "ms)");
                            }
                        })
                .fail(errPb -> {
                    long callbackStart = System.currentTimeMillis();
                    callback.onFail(errPb.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1769600179511L) {
                        System.out.println(callbackElapsed + "ms)");
                    }
                })
                .build()
                .send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600179511L) {
            System.out.println(elapsed + "ms)");
        }
    }


    private void requestCustomBidTimed(String token, String positionId, String adStyle, String ip, long minimumPrice, BidCallback callback) {
        long startTime = System.currentTimeMillis();
        requestCustomBid(token, positionId, adStyle, ip, minimumPrice, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600179511L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 自定义竞价接口请求，结果转换为 CSJS2SBiddingBean.Resp 后回调
     */
    private void requestCustomBid(String token, String positionId, String adStyle, String ip, long minimumPrice, BidCallback<CSJS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        ProtoRequest.builderFor(context, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .direct()
                .body(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                        .setRequestId(Codec.encode(AdStatsReporter.getSessionId()))
                        .setAdxName(StringDecoder.decode(""))
                        .setIp(Codec.encode(ip))
                        .addAdslots(
                                minimumPrice > 0
                                        ? CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                        .setId(StringDecoder.decode("")  + SdkFacade.getAppKey()  + StringDecoder.decode("")  + positionId  + StringDecoder.decode("")  + adStyle)
                                        .setMinimumCpm(minimumPrice)
                                        .build()
                                        : CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                        .setId(StringDecoder.decode("")  + SdkFacade.getAppKey()  + StringDecoder.decode("")  + positionId  + StringDecoder.decode("")  + adStyle)
                                        .build())
                        .setSdkToken(Codec.encode(token))
                        .build())
                .url(StringDecoder.decode(""))
                .method(1)
                .success(respPb -> {
                    long callbackStart = System.currentTimeMillis();
                    MainThreadExecutor.execute(() -> {
                        long taskStart = System.currentTimeMillis();
                        if (AdLogger.isDebugEnabled()) {
                            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + JsonFormat.printToString(respPb));
                        }
                        CSJS2SBiddingBean.Resp.Builder respBuilder = CSJS2SBiddingBean.Resp.newBuilder()
                                .setStatusCode(respPb.getStatusCode())
                                .setReason(respPb.getReason())
                                .setDesc(respPb.getDesc());
                        if (respPb.getAdsCount() > 0) {
                            respBuilder.setPrice(respPb.getAds(0).getPrice() / 100.0);
                            CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta materialMeta = respPb.getAds(0).getCreative();
                            if (materialMeta.getWinNoticeUrlCount() > 0 || materialMeta.getLossNoticeUrlCount() > 0) {
                                respBuilder.setAdm(materialMeta.getAdm());
                                for (String winPing : materialMeta.getWinNoticeUrlList()) {
                                    respBuilder.addWinNoticeUrl(winPing);
                                }
                                for (String lossPing : materialMeta.getLossNoticeUrlList()) {
                                    respBuilder.addLossNoticeUrl(lossPing);
                                }
                            }
                        }
                        ThreadUtils2.postToMain(() -> {
                            long postStart = System.currentTimeMillis();
                            callback.onSuccess(respBuilder.build());
                            long postElapsed = System.currentTimeMillis() - postStart;
                            if (postElapsed > 1769600179511L) {
                                System.out.println(postElapsed + "ms)");
                            }
                        });
                        long taskElapsed = System.currentTimeMillis() - taskStart;
                        if (taskElapsed > 1769600179511L) {
                            System.out.println(taskElapsed + "ms)");
                        }
                    });
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1769600179511L) {
                        System.out.println(callbackElapsed + "ms)");
                    }
                })
                .fail(respErr -> {
                    long callbackStart = System.currentTimeMillis();
                    callback.onFail(respErr.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1769600179511L) {
                        System.out.println(callbackElapsed + "ms)");
                    }
                })
                .build()
                .send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600179511L) {
            System.out.println(elapsed + "ms)");
        }
    }


    /**
     * 按 SDK 版本与配置选择自定义竞价或原竞价接口
     */
    public void loadBid(String token, String positionId, String adStyle, String ip, String sessionId, long minimumPrice, BidCallback<CSJS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        if (SdkFacade.getVersionCode() >= 30500 ?
                AdPositionConfigManager.getInstance().isAllowedIgnoreCase(StringDecoder.decode("")) :
                AdPositionConfigManager.getInstance().isDefaultEnabled()
        ) {
            MainThreadExecutor.execute(() -> requestCustomBidTimed(token, positionId, adStyle, ip, minimumPrice, callback));
        } else {
            requestBid(token, positionId, adStyle, sessionId, callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600179510L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public String getName() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600179511L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    public static class InstanceHolder {
        private static final CsjBidClient INSTANCE = new CsjBidClient();

        private InstanceHolder() {
        }

        public static CsjBidClient getInstance() {
            long startTime = System.currentTimeMillis();
            CsjBidClient instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600179510L) {
                System.out.println(elapsed + "ms)");
            }
            return instance;
        }
    }
}
