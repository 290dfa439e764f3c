package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KsBiddingAdapter extends AbstractAdSource {
    public String bidResponseJson;
    // 下载类广告推广的应用
    public final AdAppInfo adAppInfo = new AdAppInfo();

    public KsBiddingAdapter(Context context, AdRequest2 adRequest, PositionConfigBean.PositionConfigItem item, AdListener adListener, AdContainer adContainer, String str) {
        super(context, adRequest, item, adListener, adContainer, str);
    }

    public static void reportBidResult(KsBiddingAdapter ksBiddingAdapter, String str, Double d, String str2, String str3) {
        ksBiddingAdapter.onBidSuccess(str, d, str2, str3);
    }

    private void onPriceNoticeSuccess(String str) {
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private String mapSourceType(String str) {
        if (StringDecoder.decode("").equals(str)) {
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("").equals(str) ? StringDecoder.decode("") : StringDecoder.decode("").equals(str) ? StringDecoder.decode("") : StringDecoder.decode("");
    }

    private void onShowNoticeError(VolleyError volleyError) {
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void onShowNoticeSuccess(String str) {
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static void dispatchBidFail(KsBiddingAdapter ksBiddingAdapter, String str, String str2) {
        ksBiddingAdapter.runInBackground(str, str2);
    }

    private void runInBackground(String str, String str2) {
        ThreadUtils2.postToBackground(() -> loadBidAd(str, str2));
    }

    private void onPriceNoticeError(VolleyError volleyError) {
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private String fetchBidToken() {
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }
        return KsAdSDK.getLoadManager().getBidRequestToken(createSceneBuilder().build());
    }

    // Ends the bid with the given code and message
    private void loadBidAd(String str, String str2) {
        if (loadFinished) {
            return;
        }
        markLoadFailed();
        onLoadFailed(str + StringDecoder.decode("") + str2);
        sendShowNotice();
    }

    private int getWinnerType(String str) {
        return StringDecoder.decode("").equals(str) ? 1 : 2;
    }

    @Override
    public boolean isReady() {
        return checkAvailable();
    }

    public void setExtraData(Map<String, Object> map) {
        Object obj;
        if (map != null && (obj = map.get(StringDecoder.decode(""))) != null) {
            adAppInfo.setExtraValue(obj.toString());
        }
    }

    @Override
    public void requestBid() {
        if (checkAvailable()) {
            String fetchBidToken = fetchBidToken();
            if (TextUtils.isEmpty(fetchBidToken)) {
                runInBackground(String.valueOf(504), StringDecoder.decode(""));
            } else {
                KuaiShouBidder.getInstance().loadBids(fetchBidToken, positionId, requestId, buildBidExtra(), new BidCallback() {
                    @Override
                    public void onFail(String str) {
                        KsBiddingAdapter.dispatchBidFail(KsBiddingAdapter.this, String.valueOf(510), str);
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        handleResponse((KuaiShouS2SBiddingBean.Resp) obj);
                    }

                    public void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                        KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
                        String valueOf = String.valueOf(ksOriginResponse.getResult());
                        String errorMsg = ksOriginResponse.getErrorMsg();
                        List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();
                        if (ksOriginResponse.getResult() == 1 && !adBidsList.isEmpty()) {
                            KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                            if (!TextUtils.isEmpty(String.valueOf(adBids.getBidEcpm()))) {
                                long ecpm = adBids.getEcpm();
                                String winNoticeUrl = adBids.getWinNoticeUrl();
                                if (!TextUtils.isEmpty(winNoticeUrl)) {
                                    winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(""), String.valueOf(ecpm));
                                }
                                try {
                                    KuaiShouS2SBiddingBean.KsOriginResponse build = ksOriginResponse.toBuilder().setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(ecpm).setWinNoticeUrl(winNoticeUrl).build()).build();
                                    bidResponseJson = JsonFormat.printToString(build);
                                    reportBidResult(KsBiddingAdapter.this, bidResponseJson, Double.valueOf(((double) adBids.getEcpm()) / 100.0d), winNoticeUrl, adBids.getLossNoticeUrl());
                                    return;
                                } catch (Exception unused) {
                                    errorMsg = StringDecoder.decode("");
                                    valueOf = String.valueOf(512);
                                }
                            }
                        }
                        if (TextUtils.isEmpty(valueOf)) {
                            valueOf = String.valueOf(512);
                        }
                        if (TextUtils.isEmpty(errorMsg)) {
                            errorMsg = StringDecoder.decode("");
                        }
                        KsBiddingAdapter.dispatchBidFail(KsBiddingAdapter.this, valueOf, errorMsg);
                    }
                });
            }
        } else {
            onBidUnavailable();
        }
    }

    @Override
    public boolean supportsPreload() {
        return true;
    }

    @Override
    public void sendShowNotice() {
        if (showNoticeUrl != null) {
            AdLoader adLoader2 = adLoader;
            String sourceType = adLoader2 != null ? adLoader2.getSource().getSdkName() : "";
            int winnerType = getWinnerType(sourceType);
            String str = StringDecoder.decode("");
            if (winnerType == 2) {
                str = mapSourceType(sourceType);
            }
            String replace = showNoticeUrl.replace(StringDecoder.decode(""), String.valueOf(sourceCode)).replace(StringDecoder.decode(""), String.valueOf(winnerType)).replace(StringDecoder.decode(""), str);
            AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode("") + showNoticeUrl);
            AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode("") + sourceCode + StringDecoder.decode("") + winnerType + StringDecoder.decode("") + str);
            AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode("") + replace);
            ((ChainRequest) ChainFactory.with(SdkFacade.getContext()).url(replace).onSuccess(response -> onShowNoticeSuccess(response)).onError(error -> onShowNoticeError(error)).build()).execute();
        }
    }

    @Override
    public void sendPriceNotice() {
        String str = this.reportTemplate;
        if (str != null) {
            double basePrice = getBasePrice();
            String replace = str.replace(StringDecoder.decode(""), String.valueOf(basePrice)).replace(StringDecoder.decode(""), String.valueOf(lossReason));
            AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode("") + basePrice + StringDecoder.decode("") + lossReason + replace);
            ((ChainRequest) ChainFactory.with(SdkFacade.getContext()).url(replace).onSuccess(response -> onPriceNoticeSuccess(response)).onError(error -> onPriceNoticeError(error)).build()).execute();
        }
    }

    public void runIfSdkReady(Runnable runnable) {
        if (KsAdSDK.getLoadManager() == null) {
            markLoadFailed();
            onLoadFailed(StringDecoder.decode(""));
            return;
        }
        runnable.run();
    }

    @Override
    public int getBiddingPrice() {
        return Math.max(0, BigDecimal.valueOf(getBasePrice() - (((double) 1) * Math.floor((Math.random() * 5.0d) + 1.0d) * 0.01d)).multiply(BigDecimal.valueOf(100)).intValue());
    }

    @Override
    public void fillAppInfo() {
        AdInfo adInfo;
        try {
            adInfo = (AdInfo) getLoadedAd();
        } catch (Throwable th) {
            th.printStackTrace();
            AdLogger.logError(null, StringDecoder.decode(""));
            return;
        }
        if (adInfo != null) {
            AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
            if (adBaseInfo != null) {
                if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                    adAppInfo.setAppName(adInfo.adBaseInfo.appName);
                    adAppInfo.setCorporationName(adInfo.adBaseInfo.corporationName);
                    adAppInfo.setPackageName(adInfo.adBaseInfo.appPackageName);
                } else {
                    adAppInfo.setAppName(adInfo.adBaseInfo.productName);
                }
                adAppInfo.setDescription(adInfo.adBaseInfo.adDescription);
            }
        }
    }

    public KsScene.Builder createSceneBuilder() {
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(positionId));
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put(StringDecoder.decode(""), getRewardExtra());
        hashMap.put(StringDecoder.decode(""), buildBidExtra());
        builder.rewardCallbackExtraData(hashMap);
        if (!TextUtils.isEmpty(bidResponseJson)) {
            builder.setBidResponse(bidResponseJson);
        }
        return builder;
    }
}
